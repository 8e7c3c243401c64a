/*
 * An animator started on attach and cancelled on detach moves a shared phase from 0 to 1 every
 * three seconds, and each redraw turns that phase into three stroked rings a third of a cycle
 * apart. Each ring grows from the centre to half the view's shorter side while its alpha drops
 * from 255 to 0.
 */
package com.melnetro.zenvevel.widget.WaterWave.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings that keep spreading out from the centre and fading, like waves on water, while the view
 * is shown.
 */
public class WaveView extends View {

    private static final int WAVE_COLOR = 0xFFFFFFFF;
    private static final int WAVE_COUNT = 3;
    private static final long WAVE_DURATION = 3000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mPhase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp wide, whatever the screen density.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(WAVE_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // At phase 0.9, ring 1 has progress (0.9 + 0.333) % 1 ≈ 0.233, so its radius is 0.233
            // of maxRadius and its alpha is 195.
            float progress = (mPhase + i / (float) WAVE_COUNT) % 1f;
            mPaint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, mPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach, because detach discards the old one, so the rings
        // start over after the view is re-attached.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(WAVE_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a view that is no longer on
        // screen.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
