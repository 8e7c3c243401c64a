package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar of a home card, framed by a coloured ring.
 */
public class HomeAvatarView extends CircleImageView {

    private static final float RING_WIDTH_DP = 2f;

    public HomeAvatarView(Context context) {
        super(context);
    }

    public HomeAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRingColor(int color) {
        if (getBorderWidth() == 0) {
            setBorderWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RING_WIDTH_DP,
                    getResources().getDisplayMetrics()));
        }
        setBorderColor(color);
    }
}
