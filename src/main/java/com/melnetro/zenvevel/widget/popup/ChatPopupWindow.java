/*
 * A full-width drop-down offering two entries, scan and add friend. It dims the host Activity
 * while it is open. Tapping an entry reports 0 or 1 to the listener and dismisses; tapping the
 * container area dismisses without any callback. showOnToolbarEnd positions the popup just under a
 * toolbar anchor and slides the container and its triangle pointer sideways, with different
 * offsets for right-to-left layouts.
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

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.RTLUtils;

public class ChatPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnChatAddListener {
        void onChatAdd(int addType);
    }

    private OnChatAddListener mOnChatAddListener;
    private View mView;
    private View mCytContainer;
    private View mImgTriangle;

    public ChatPopupWindow(Context context, OnChatAddListener listener) {
        super(context);
        mOnChatAddListener = listener;
        init(context);
    }

    private void init(Context context) {
        mView = View.inflate(context, R.layout.popup_chat_add, null);
        View viewScan = mView.findViewById(R.id.fl_popup_chat_scan);
        View viewAddFriend = mView.findViewById(R.id.fl_popup_chat_add);
        mImgTriangle = mView.findViewById(R.id.img);
        mCytContainer = mView.findViewById(R.id.cyt_container);

        // Taps on the two entries reach their own listeners first, so this handler only fires for
        // taps on the rest of the container.
        mCytContainer.setOnClickListener(v -> dismiss());
        viewScan.setOnClickListener(this);
        viewAddFriend.setOnClickListener(this);

        setContentView(mView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 加好友文字较长时调整 扫一扫 和 加好友 的宽度
        String strChatAddScan = context.getString(R.string.chat_add_scan);
        String strChatAddFriend = context.getString(R.string.chat_add_friends);
        // Compares the character counts of the two strings. When the add-friend text is longer,
        // scan stretches to MATCH_PARENT and add friend wraps its text. The casts assume both
        // views sit directly inside a LinearLayout.
        if (strChatAddFriend.length() > strChatAddScan.length()) {
            LinearLayout.LayoutParams layoutParamsScan = (LinearLayout.LayoutParams) viewScan.getLayoutParams();
            LinearLayout.LayoutParams layoutParamsFriend = (LinearLayout.LayoutParams) viewAddFriend.getLayoutParams();
            layoutParamsScan.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParamsFriend.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);


        setBackgroundDrawable(new ColorDrawable(0));
        // 参数是0-1.0 ，1为不透明。
        backgroundAlpha(context, 0.7f);
        // 添加pop窗口关闭事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });

    }

    /**
     * Does nothing unless the context is an Activity. It sets the window alpha and adds
     * FLAG_DIM_BEHIND; restoring alpha to 1 later does not clear that flag.
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public void showOnToolbarEnd(View anchor) {

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int heightView = anchor.getHeight();
        int defaultMargin = anchor.getResources().getDimensionPixelOffset(R.dimen.margin_default);

        int transX;
        // For example, with an anchor height of 56, margin_default 16 and margin_small 8: in LTR,
        // transX = -(28 - 16) = -12; in RTL, transX = 28 - 8 - 8 = 12. All divisions are integer.
        if (RTLUtils.isRight2Left()) {
            int marginStart = anchor.getResources().getDimensionPixelOffset(R.dimen.margin_small);
            transX = heightView / 2  - defaultMargin / 2 - marginStart;
        } else {
            transX = - (heightView / 2  - defaultMargin);
        }
        // The container and the triangle get the same shift, so the pointer stays lined up with
        // the box.
        mCytContainer.setTranslationX(transX);
        mImgTriangle.setTranslationX(transX);

        // x is 0 because the popup is full width. y is the anchor's screen top plus (height / 4) *
        // 3; for a 56 px anchor that is 14 * 3 = 42 px down.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + heightView/4 * 3);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // Stays -1 if the view is neither entry; the listener is still called with it.
        int addType = -1;
        if (v.getId() == R.id.fl_popup_chat_scan) {
            addType = 0;
        } else if (v.getId() == R.id.fl_popup_chat_add) {
            addType = 1;
        }
        if (mOnChatAddListener != null) {
            mOnChatAddListener.onChatAdd(addType);
        }
        dismiss();
    }
}
