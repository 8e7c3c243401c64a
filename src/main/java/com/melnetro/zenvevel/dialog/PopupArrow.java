/*
 * Transparent, non-focusable popup that inflates popup_arrow and is shown relative to an anchor
 * view. Tapping anywhere in its content dismisses it, then passes 0 to the optional
 * BanDialog.OnClickListener. Touches outside also dismiss it.
 */
package com.melnetro.zenvevel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.LogUtils;

public class PopupArrow extends PopupWindow implements View.OnClickListener{

        private View rootView;
        private BanDialog.OnClickListener onClickListener;
        private ImageView ivArrow;

        public PopupArrow(final Context context) {
            super(context);
            rootView = LayoutInflater.from(context).inflate(R.layout.popup_arrow, null);
            setContentView(rootView);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not focusable, so the window underneath keeps focus and key input.
            setFocusable(false);
            setTouchable(true);
            setOutsideTouchable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(onClickListener!=null){
                        onClickListener.onClick(0);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if(onClickListener!=null){
                onClickListener.onClick(0);
                dismiss();
            }
        }

        public PopupArrow setOnClickListener(BanDialog.OnClickListener onClickListener){
            this.onClickListener=onClickListener;
            return  this;
        }

        /**
         * 显示弹框
         */
        public void showOnMsgView(View anchor) {
            if (anchor != null) {
                // showAsDropDown puts the popup's top at the anchor's bottom; an offset of minus
                // twice the anchor height lifts it to one anchor height above the anchor. For a 50
                // px anchor the offset is −100 px, so the popup starts 50 px above the anchor's
                // top. An anchor not yet laid out has height 0 and gets no lift.
                int distance = -(int) (anchor.getHeight() * 2);
                showAsDropDown(anchor, 0, distance);
            } else {
                LogUtils.e("ChatMsgPopupWindow", "showOnMsgView(view) view is null");
            }
        }
    }
