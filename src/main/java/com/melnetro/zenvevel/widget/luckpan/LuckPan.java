package com.melnetro.zenvevel.widget.luckpan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ring of lights around the lucky wheel, one light per slice of mAngle degrees. While the wheel
 * turns, the light of the slice under the pointer is lit; resetLight turns them all off.
 */
public class LuckPan extends FrameLayout {

    /** Degrees per light, so 8 lights round the wheel. */
    public static int mAngle = 45;

    private static final int COLOR_OFF = 0xFFFFF3C4;
    private static final int COLOR_ON = 0xFFFFC107;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLitIndex = -1;

    public LuckPan(Context context) {
        this(context, null);
    }

    public LuckPan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setLight(int index) {
        mLitIndex = index;
        invalidate();
    }

    public void resetLight() {
        mLitIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = 360 / mAngle;
        float size = Math.min(getWidth(), getHeight());
        float lightRadius = size / 40f;
        float ringRadius = size / 2f - lightRadius * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Light 0 sits at the top, where the pointer is, and they go round clockwise.
            double angle = Math.toRadians(i * mAngle + mAngle / 2.0 - 90);
            mPaint.setColor(i == mLitIndex ? COLOR_ON : COLOR_OFF);
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)), cy + (float) (ringRadius * Math.sin(angle)),
                    lightRadius, mPaint);
        }
    }
}
