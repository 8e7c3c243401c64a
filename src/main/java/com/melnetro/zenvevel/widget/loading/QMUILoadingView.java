/*
 * Spinner whose animator steps an index from 0 to 11 every 600 ms, forever. onDraw turns the whole
 * fan of spokes by that index times 30 degrees. mStarted records whether the caller wants it
 * running, so a detach cancels the animator but a later attach resumes it, while stop clears the
 * flag. start can be called repeatedly, because the animator is built once and started only when
 * it is not already running.
 */
package com.melnetro.zenvevel.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinner of twelve spokes, fading from dark to light, that turns one spoke at a time between
 * start and stop.
 */
public class QMUILoadingView extends View {

    private static final int LINE_COUNT = 12;
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;
    private static final int COLOR = 0xFF999999;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private int mAnimateValue;
    private boolean mStarted;

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(COLOR);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        mStarted = true;
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            mAnimator.setDuration(600);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mAnimateValue = (int) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        mStarted = false;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        // Spoke thickness and length scale with the smaller side; at size 120 they are 10 and 20
        // pixels.
        float width = size / 12f;
        float height = size / 6f;
        mPaint.setStrokeWidth(width);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(mAnimateValue * DEGREE_PER_LINE);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE);
            // Alpha steps from 21 for the first spoke to 255 for the twelfth.
            mPaint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            // Spokes begin half a stroke inside the edge because the round cap reaches that far
            // past the line's end, which keeps the cap within the view.
            canvas.drawLine(0, -size / 2f + width / 2f, 0, -size / 2f + width / 2f + height, mPaint);
        }
        canvas.restore();
    }
}
