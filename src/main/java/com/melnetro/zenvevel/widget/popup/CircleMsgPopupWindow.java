/*
 * A small wrap-content menu for a circle message with a reply button and a translate button. The
 * translate label reads "see original" or "translate" depending on the showTrans flag given at
 * construction. A tap reports 0 for reply or 1 for translate to the listener, and then the menu
 * dismisses.
 */
package com.melnetro.zenvevel.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

public class CircleMsgPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnCircleMsgActionListener {
        void onCircleMsgSelected(int index);
    }

    /**
     * Fixed for the popup's lifetime; init reads it once to choose the translate button's label.
     */
    private boolean showTrans;

    private TextView tvReply;
    private TextView tvTrans;

    private OnCircleMsgActionListener mOnCircleMsgActionListener;


    public CircleMsgPopupWindow(Context context, boolean showTrans, OnCircleMsgActionListener listener) {
        super(context);
        mOnCircleMsgActionListener = listener;
        this.showTrans = showTrans;
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_circle_msg, null);

        tvReply =  rootView.findViewById(R.id.tv_popup_circle_msg_comment);
        tvTrans = rootView.findViewById(R.id.tv_popup_circle_msg_trans);

        tvReply.setOnClickListener(this);
        tvTrans.setOnClickListener(this);

        // When the text is already shown translated, the button offers the original instead.
        tvTrans.setText(showTrans ? R.string.circle_message_see_origin : R.string.circle_message_translate);

        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    /**
     * Changes the host window's alpha and adds FLAG_DIM_BEHIND; it does nothing when the context
     * is not an Activity.
     */
    private void backgroundAlpha(Context context, float bgAlpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public void showBelow(View anchor) {
        // Opens with the popup's top-left corner directly below the anchor's bottom-left.
        showAsDropDown(anchor);

    }

    @Override
    public void onClick(View v) {
        // Stays -1 when neither button matched; the listener is called with it anyway.
        int index = -1;
        if (v == tvReply) {
            index = 0;
        } else if (v == tvTrans) {
            index = 1;
        }

        if (mOnCircleMsgActionListener != null) {
            mOnCircleMsgActionListener.onCircleMsgSelected(index);
        }

        dismiss();
    }

}
