/*
 * One repeating animator, created by start() and cancelled on detach, moves a shared phase from 0
 * to 1 and asks for a redraw each frame. onDraw turns that phase into three staggered filled
 * circles that grow from the edge of the largest visible child out to half the layout's shorter
 * side. No ripple is drawn while no animator runs.
 */
package com.melnetro.zenvevel.widget.WaterWave.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Container that, once started, sends filled ripples out from behind what it holds (the caller's
 * avatar during a call), each growing to the container's edge as it fades.
 */
public class WaveLayout extends FrameLayout {

    private static final int RIPPLE_COLOR = 0x66FFFFFF;
    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION = 2400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mPhase;

    public WaveLayout(Context context) {
        this(context, null);
    }

    public WaveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default; without this line the ripples would never paint.
        setWillNotDraw(false);
        mPaint.setColor(RIPPLE_COLOR);
    }

    public void start() {
        // Calling start() again while running keeps the current animation instead of stacking a
        // second animator.
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(RIPPLE_DURATION);
        // Linear and endless, so the phase climbs steadily from 0 to 1 every 2400 ms and wraps
        // back to 0.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before start() or after detachment nothing is drawn, so a leftover mPhase never shows.
        if (mAnimator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // The ripples start at the edge of the largest child, so they come out from behind it.
        float minRadius = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                minRadius = Math.max(minRadius, Math.min(child.getWidth(), child.getHeight()) / 2f);
            }
        }
        // Without this cap, a child larger than the layout's short side would give ripples that
        // shrink as they fade.
        minRadius = Math.min(minRadius, maxRadius);
        // The ripple color's top byte, 0x66 (102), is the opacity each ripple starts from before
        // fading to 0.
        int baseAlpha = RIPPLE_COLOR >>> 24;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Ripples are a third of a cycle apart: at phase 0.5, ripple 2 has progress (0.5 +
            // 0.667) % 1 ≈ 0.167, so it sits just past the child's edge with alpha about 85.
            float progress = (mPhase + i / (float) RIPPLE_COUNT) % 1f;
            mPaint.setAlpha((int) (baseAlpha * (1f - progress)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * progress, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the animator from invalidating a detached view; start() must be
        // called again after the layout is attached anew.
        stop();
        super.onDetachedFromWindow();
    }
}
