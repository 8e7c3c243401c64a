/*
 * Draws three filled dots in a row whose vertical offsets follow a sine wave. A repeating linear
 * animator moves a phase from 0 to 1 every 900 ms, and each update stores the phase and redraws.
 * The animator exists only while the view is attached and shown. The attach and visibility
 * callbacks both go through updateAnimation, which creates the animator or stops it, and detaching
 * stops it.
 */
package com.melnetro.zenvevel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading state: three dots that rise and fall one after another while the view is shown.
 */
public class LoadDataFlyView extends View {

    private static final int DOT_COLOR = 0xFFFF6B6B;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ValueAnimator mAnimator;
    private float mPhase;

    public LoadDataFlyView(Context context) {
        this(context, null);
    }

    public LoadDataFlyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(DOT_COLOR);
        // The dot radius is 5dp in pixels, and the gap between dots equals a diameter.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mGap = mRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is three diameters plus two gaps. With radius 10px and gap 20px the content is
        // 60 + 40 = 100px wide and 60px tall, which fits a dot moved a full radius up or down.
        int width = (int) (mRadius * 6 + mGap * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float totalWidth = mRadius * 6 + mGap * 2;
        // Centres the row in the actual width, which may differ from the measured wish; startX is
        // the first dot's centre.
        float startX = (getWidth() - totalWidth) / 2f + mRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // Each dot runs a third of a cycle behind the one before it.
            double angle = (mPhase - i / 3f) * 2 * Math.PI;
            // The offset runs from -radius to +radius, and subtracting it raises the dot because
            // canvas y grows downward. At phase 0.25 the first dot sits a radius high, while the
            // second gets angle (0.25 - 1/3) * 2π = -π/6, so it sits half a radius low.
            float offset = (float) Math.sin(angle) * mRadius;
            canvas.drawCircle(startX + i * (mRadius * 2 + mGap), centerY - offset, mRadius, mPaint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the superclass detaches, so no update invalidates a view that has left
        // its window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            // At most one animator runs; a repeated call while one exists leaves it running rather
            // than restarting it.
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0f, 1f);
                mAnimator.setDuration(900);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.addUpdateListener(animation -> {
                    mPhase = (float) animation.getAnimatedValue();
                    invalidate();
                });
                mAnimator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            // After cancel no update arrives, so mPhase keeps its last value until a new animator
            // sets it.
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
