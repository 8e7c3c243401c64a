/*
 * Builds a wrap-content action menu for one comment, with delete, report, translate, copy and
 * delete-all entries, each paired with a divider view. The constructor decides whether delete and
 * report are shown, using the current user's talk id. Callers then adjust the other entries with
 * the show methods before displaying the menu through showOnMsgView. A click maps the tapped view
 * to one of the ACTION_ constants, passes it to the listener set through
 * setOnCommentActionListener, and closes the popup.
 */
package com.melnetro.zenvevel.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.utils.LogUtils;

/**
 * 评论操作弹窗
 */
public class CommentPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Action codes handed to onCommentAction; onClick sends 0 instead if the clicked view matches
     * none of the five entries.
     */
    public static final int ACTION_DELETE = 11;
    public static final int ACTION_REPORT = 12;
    public static final int ACTION_TRANS = 13;
    public static final int ACTION_COPY = 14;
    public static final int ACTION_DELETE_ALL = 15;

    private TextView tvDelete;
    private TextView tvReport;
    private TextView tvTrans;
    private TextView tvCopy;
    private TextView tvDeleteAll;
    private View lineTrans;
    private View lineCopy;
    private View lineDelete;
    private View lineDeleteAll;

    private OnCommentActionListener mOnCommentActionListener;
    /**
     * Talk id compared with the current user's id to decide whether delete is offered.
     */
    private String mUpOwnerID;
    private CommentInfo mCommentInfo;

    public CommentPopupWindow(Context context, String upOwnerID, CommentInfo commentInfo) {
        super(context);
        mUpOwnerID = upOwnerID;
        mCommentInfo = commentInfo;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_comment, null);
        tvDelete = contentView.findViewById(R.id.tv_popup_comment_delete);
        tvReport = contentView.findViewById(R.id.tv_popup_comment_report);
        tvTrans = contentView.findViewById(R.id.tv_popup_comment_trans);
        tvCopy = contentView.findViewById(R.id.tv_popup_comment_copy);
        tvDeleteAll = contentView.findViewById(R.id.tv_popup_delete_all);
        lineTrans = contentView.findViewById(R.id.view_popup_comment_line_trans);
        lineCopy = contentView.findViewById(R.id.view_popup_comment_line_copy);
        lineDelete = contentView.findViewById(R.id.view_popup_comment_line_delete);
        lineDeleteAll = contentView.findViewById(R.id.view_popup_delete_all_line);
        tvDelete.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvTrans.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvDeleteAll.setOnClickListener(this);

        // The current user's talk id, taken from the application singleton and used below to grant
        // delete.
        String talkId = MyApp.getInstance().getTalkId();
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // With no comment, every entry keeps the visibility given in the layout XML and none of
        // the checks below run.
        if (mCommentInfo == null) {
            return;
        } else {
            // Delete is offered when the current user matches mUpOwnerID or wrote this comment.
            showDeleteButton(
                    TextUtils.equals(mUpOwnerID, talkId) || TextUtils.equals(mCommentInfo.getTalkId(), talkId)
            );

            // Status 4 hides only the report entry; any other status keeps the layout's visibility
            // for it.
            if (mCommentInfo.getStatus() == 4) {
                tvReport.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields. The listener is called even
        // when action stays 0, and the popup then closes.
        int action = 0;
        if (v == tvDelete) action = ACTION_DELETE;
        else if (v == tvReport) action = ACTION_REPORT;
        else if (v == tvTrans) action = ACTION_TRANS;
        else if (v == tvCopy) action = ACTION_COPY;
        else if (v == tvDeleteAll) action = ACTION_DELETE_ALL;
        if (mOnCommentActionListener != null)
            mOnCommentActionListener.onCommentAction(action);
        dismiss();
    }

    public void showCopyButton(boolean isShow) {
        tvCopy.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lineCopy.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * hasShowTras picks the label: see-original while the translation is shown, see-translation
     * otherwise. isBan forces delete visible, overriding a false from the constructor's ownership
     * check, and it is the only switch for delete-all. A false isBan hides delete-all but leaves
     * delete as it was.
     */
    public void showTransButton(boolean isShow, boolean hasShowTras, boolean isBan) {
        tvTrans.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lineTrans.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvTrans.setText(hasShowTras ? R.string.circle_item_see_original : R.string.circle_item_see_translation);
        if (isBan) {
            tvDelete.setVisibility(View.VISIBLE);
            lineDelete.setVisibility(View.VISIBLE);
        }
        tvDeleteAll.setVisibility(isBan ? View.VISIBLE : View.GONE);
        lineDeleteAll.setVisibility(isBan ? View.VISIBLE : View.GONE);
    }

    public void showDeleteButton(boolean isShow) {
        tvDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lineDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Reduces the menu to the translate entry without its divider; delete-all is not touched, so
     * it keeps whatever visibility it had.
     */
    public void showOnlyTransButton(boolean hasShowTras) {
        tvTrans.setVisibility(View.VISIBLE);
        lineTrans.setVisibility(View.GONE);
        tvTrans.setText(hasShowTras ? R.string.circle_item_see_original : R.string.circle_item_see_translation);

        tvReport.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);

        lineTrans.setVisibility(View.GONE);
        lineDelete.setVisibility(View.GONE);
        lineCopy.setVisibility(View.GONE);
    }

    /**
     * Leaves copy as the only one of these four entries shown, without its divider; delete-all
     * keeps its current visibility.
     */
    public void showOnlyCopyButton() {
        tvReport.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvTrans.setVisibility(View.GONE);

        lineTrans.setVisibility(View.GONE);
        lineDelete.setVisibility(View.GONE);
        lineCopy.setVisibility(View.GONE);

        tvCopy.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the popup below the anchor, then lifts it by half the anchor's height so it overlaps
     * the anchor's lower half. Example: an 80 px anchor gives a y offset of -40. A null anchor
     * only logs an error, and nothing is shown.
     */
    public void showOnMsgView(View anchorView) {
        if (anchorView != null)
            showAsDropDown(anchorView, 0, -anchorView.getHeight() / 2);
        else LogUtils.e(CommentPopupWindow.class.getSimpleName(), "showOnMsgView(view) view is null");
    }

    public void setOnCommentActionListener(OnCommentActionListener onCommentActionListener) {
        mOnCommentActionListener = onCommentActionListener;
    }

    public interface OnCommentActionListener {
        void onCommentAction(int action);
    }

}
