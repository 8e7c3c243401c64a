/*
 * Lets the user choose between pink (type 1) and blue (type 2) diamonds in a full-width popup.
 * init inflates the layout and wires both rows, their text views and the background view to one
 * onClick, which branches on view id. The constructor ticks blue for type 2 and pink for any other
 * value, including 0 or unknown numbers. Choosing a row swaps the ticks and reports the type to
 * the listener, leaving the popup open; the background view closes it.
 */
package com.melnetro.zenvevel.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

/**
 * 钻石类型选择框
 */
public class DiamondTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;

    private RelativeLayout mLayoutPinkDia;
    private RelativeLayout mLayoutBlueDia;
    private TextView mTextPinkDia;
    private TextView mTextBlueDia;
    private ImageView mImageTickPink;
    private ImageView mImageTickBlue;



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * @param diamondType 1：粉色钻石   2：蓝色钻石
     */
    public DiamondTypePopupWindow(Context context, int diamondType) {
        super(context);
        init(context);
        if (diamondType == 2) {
            mImageTickBlue.setVisibility(View.VISIBLE);
        } else {
            mImageTickPink.setVisibility(View.VISIBLE);
        }
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_diamond_type, null);
        mTextPinkDia = contentView.findViewById(R.id.text_blue_diamond);
        mTextBlueDia = contentView.findViewById(R.id.text_pink_diamond);
        mImageTickBlue = contentView.findViewById(R.id.image_tick_blue);
        mImageTickPink = contentView.findViewById(R.id.image_tick_pink);
        mLayoutBlueDia = contentView.findViewById(R.id.rl_blue_diamond);
        mLayoutPinkDia = contentView.findViewById(R.id.rl_pink_diamond);
        // The text views get their own listeners as well as the rows, so a tap on either reaches
        // onClick; the id checks there accept the row id or the text id for each colour.
        mTextBlueDia.setOnClickListener(this::onClick);
        mTextPinkDia.setOnClickListener(this::onClick);
        mLayoutBlueDia.setOnClickListener(this::onClick);
        mLayoutPinkDia.setOnClickListener(this::onClick);
        contentView.findViewById(R.id.view_bg).setOnClickListener(this::onClick);

        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

    }

    /**
     * View点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Blue ids map to type 2 and pink ids to type 1. Each branch sets both ticks explicitly,
        // so exactly one is visible after any row or text tap.
        if(id == R.id.rl_blue_diamond || id == R.id.text_blue_diamond) {
            mImageTickBlue.setVisibility(View.VISIBLE);
            mImageTickPink.setVisibility(View.GONE);
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(2);
            }
        } else if(id == R.id.rl_pink_diamond || id == R.id.text_pink_diamond) {
            mImageTickBlue.setVisibility(View.GONE);
            mImageTickPink.setVisibility(View.VISIBLE);
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(1);
            }
        } else if(id == R.id.view_bg) {
            // The background is the only view here that dismisses; an unmatched id does nothing.
            dismiss();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
