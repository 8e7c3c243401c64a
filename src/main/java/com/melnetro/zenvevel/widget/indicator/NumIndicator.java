/*
 * Banner indicator of fixed size, 40 by 20 dp. It reads the page count and position from the
 * banner's config on each draw, and with one page or none it draws nothing.
 */
package com.melnetro.zenvevel.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows the page as "current/count" in a small dark pill.
 */
public class NumIndicator extends BaseIndicator {

    private final RectF mRect = new RectF();
    private final int mWidth;
    private final int mHeight;

    public NumIndicator(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mWidth = (int) (40 * density);
        mHeight = (int) (20 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(0x66000000);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, getHeight() / 2f, getHeight() / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is 0-based, so page index 1 of 5 shows as "2/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        // Centers the text vertically. Ascent is negative, so the midpoint of ascent and descent
        // lies above the baseline. Example: height 40, ascent -28 and descent 8 give 20 - (-20 /
        // 2) = 30.
        float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
    }
}
