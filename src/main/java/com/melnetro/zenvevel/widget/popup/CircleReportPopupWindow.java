/*
 * Shows a full-width options popup for a moment, with two text options whose meaning depends on
 * the friend flag. For a non-friend (getIsFriend() == 0) the first option opens the report screen
 * and the second only closes the popup; otherwise the first calls the listener and the second
 * opens the report screen. The constructor builds everything through init, which also dims the
 * host activity's window at once, and the dismiss listener restores it. showOnToolbarRight places
 * the popup under a toolbar anchor, and every option click ends in dismiss().
 */
package com.melnetro.zenvevel.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.ui.report.ReportActivity;

public class CircleReportPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnCircleOptionClickListener mOnChatAddListener;
    private View mImgTriangle;
    private MomentInfo mMomentInfo;
    private boolean mFocus;
    private View mCytContainer;

    public CircleReportPopupWindow(Context context, MomentInfo momentInfo, OnCircleOptionClickListener onChatAddListener) {
        super(context);
        mOnChatAddListener = onChatAddListener;
        mMomentInfo = momentInfo;
        // Only used to pick the first option's label (focus or unfocus); the popup never toggles
        // it, so the listener alone decides what that click does.
        mFocus = momentInfo.isConcern();
        init(context);
    }

    private void init(Context context) {
        View contentView = View.inflate(context, R.layout.popup_circle, null);

        TextView tvConcern = contentView.findViewById(R.id.fl_popup_chat_scan);
        TextView tvReport = contentView.findViewById(R.id.fl_popup_chat_add);
        tvConcern.setOnClickListener(this);
        tvReport.setOnClickListener(this);

        mImgTriangle = contentView.findViewById(R.id.img);
        mCytContainer = contentView.findViewById(R.id.cyt_container);
        // Tapping the container around the options closes the popup without any action or
        // callback.
        mCytContainer.setOnClickListener(v -> dismiss());


        if (mMomentInfo.getIsFriend() == 0) {
            tvConcern.setText(R.string.share_report);
            tvReport.setText(R.string.cancel);
        } else {
            tvConcern.setText(mFocus ? R.string.share_un_focus : R.string.share_focus);
            tvReport.setText(R.string.share_report);
        }

        // the option with the longer text keeps its natural width, the other one fills the rest
        String concernText = tvConcern.getText().toString();
        String reportText = tvReport.getText().toString();
        // Lengths are compared by character count, not measured width; when the lengths are equal,
        // the layout params from the XML stay as they are.
        if (reportText.length() > concernText.length()) {
            LinearLayout.LayoutParams concernParams = (LinearLayout.LayoutParams) tvConcern.getLayoutParams();
            LinearLayout.LayoutParams reportParams = (LinearLayout.LayoutParams) tvReport.getLayoutParams();
            concernParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            reportParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }


        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The dim is applied here at construction rather than in showOnToolbarRight; only the
        // dismiss listener sets alpha back to 1.
        backgroundAlpha(context, 0.7f);
        setOnDismissListener(() -> {
            backgroundAlpha(context, 1f);
        });
    }

    /**
     * Sets the host window's alpha and adds FLAG_DIM_BEHIND. With a non-Activity context nothing
     * happens, so there is neither a dim nor a restore.
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }
    }

    public void showOnToolbarRight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The anchor's height drives both the horizontal shift and the vertical drop. Example: a
        // 48 px height and a margin_default of 16 px give horOffset -(24 - 16) = -8, moving the
        // container and the triangle 8 px left. The y is location[1] + 48 / 4 * 3 = location[1] +
        // 36. Because of integer division, a 50 px height also gives 36.
        int width = view.getHeight();
        int horOffset = -(width / 2 - view.getResources().getDimensionPixelOffset(R.dimen.margin_default));
        mCytContainer.setTranslationX(horOffset);
        mImgTriangle.setTranslationX(horOffset);
        // x is 0 with NO_GRAVITY because the popup is full width; horizontal placement comes only
        // from the translations above.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + width / 4 * 3);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_popup_chat_scan) {
            if (mMomentInfo.getIsFriend() == 0) {
                ReportActivity.report(v.getContext(), mMomentInfo.getTalkId(), mMomentInfo.getId());
            } else {
                if (mOnChatAddListener != null) {
                    mOnChatAddListener.onOptionClick();
                }
            }

        } else if (id == R.id.fl_popup_chat_add) {
            // For a non-friend this second option carries the cancel label, so it only reaches
            // dismiss().
            if (mMomentInfo.getIsFriend() != 0)
                ReportActivity.report(v.getContext(), mMomentInfo.getTalkId(), mMomentInfo.getId());
        }
        dismiss();
    }

    public interface OnCircleOptionClickListener {

        void onOptionClick();
    }
}
