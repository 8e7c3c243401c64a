package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Page dots of the home banner: one dot per page, the current one drawn as a wider bar.
 */
public class HomeIndicatorView extends View {

    private static final int COLOR_NORMAL = 0x80FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDotSize;
    private final float mSelectedWidth;
    private final float mGap;
    private int mCount;
    private int mSelected;

    public HomeIndicatorView(Context context) {
        this(context, null);
    }

    public HomeIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDotSize = 5 * density;
        mSelectedWidth = 12 * density;
        mGap = 4 * density;
    }

    public void setCount(int count) {
        mCount = Math.max(0, count);
        if (mSelected >= mCount) {
            mSelected = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentSelected(int position) {
        if (position >= 0 && position < mCount) {
            mSelected = position;
            invalidate();
        }
    }

    private float contentWidth() {
        return mCount == 0 ? 0 : (mCount - 1) * (mDotSize + mGap) + mSelectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) contentWidth() + getPaddingLeft() + getPaddingRight();
        int height = (int) mDotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - mDotSize) / 2f;
        float radius = mDotSize / 2f;
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == mSelected;
            float width = selected ? mSelectedWidth : mDotSize;
            mPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mRect.set(x, top, x + width, top + mDotSize);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            x += width + mGap;
        }
    }
}
