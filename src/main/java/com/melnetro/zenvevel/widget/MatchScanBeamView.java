/*
 * Paints a circle with a sweep gradient that stays transparent for most of the turn and rises to
 * BEAM_COLOR at its end. An ObjectAnimator turns the whole view through its rotation property.
 * startScan, pauseScan and stopScan share the one animator field: start creates or resumes it,
 * pause keeps it, and stop cancels it, drops it and puts the rotation back to 0. Detaching calls
 * stopScan.
 */
package com.melnetro.zenvevel.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar beam of the match scanner: a fading sector that sweeps round once every two seconds while
 * it runs.
 */
public class MatchScanBeamView extends View {

    private static final int BEAM_COLOR = 0x99FF6B6B;
    private static final long TURN_DURATION = 2000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator mAnimator;

    public MatchScanBeamView(Context context) {
        super(context);
    }

    public MatchScanBeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchScanBeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Transparent behind the beam's edge, strongest at it.
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f,
                new int[]{0x00FFFFFF, 0x00FFFFFF, BEAM_COLOR}, new float[]{0f, 0.75f, 1f});
        // A sweep gradient begins at the 3 o'clock direction. Rotating its local matrix by -90
        // degrees about the centre moves the start to 12 o'clock, so the fade runs from 9 o'clock
        // up to the top.
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, w / 2f, h / 2f);
        gradient.setLocalMatrix(matrix);
        mPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }

    /** Starts sweeping, or resumes a paused sweep. */
    public void startScan() {
        // A running animator is left alone, so repeated startScan calls do not restart the turn.
        if (mAnimator == null) {
            // The beam turns because the view rotates, not the shader. A linear interpolator with
            // infinite repeat gives one even turn per TURN_DURATION.
            mAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            mAnimator.setDuration(TURN_DURATION);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();
        } else if (mAnimator.isPaused()) {
            mAnimator.resume();
        }
    }

    public void pauseScan() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void stopScan() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Cancel leaves the view at the angle it had reached, so the rotation is reset here, even
        // when no animator existed.
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }
}
