/*
 * Draws a countdown badge made of a filled circle, a gradient ring that sweeps round as progress
 * grows, and a number that counts down. A linear ValueAnimator drives mProcess from 0 to MAX_VALUE
 * over the duration, and every update calls setProcess and redraws. onSizeChanged must run before
 * drawing, since it builds the ring rectangle, gradient and text position from the width alone and
 * treats the view as square. Callers start it with a listener for the end and stop it with cancel
 * or by detaching the view.
 */
package com.melnetro.zenvevel.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public class SplashCountDownView extends View {

    private Paint mPaintText;
    private Paint mPaintCircle;
    private Paint mPaintRing;
    private RectF mRectfRing;
    private int mSize;
    private int mRadius;
    private float mProcess = 0f;
    private ValueAnimator mObjectAnimator;
    private static final int MAX_VALUE = 1000;
    private float mRingSize;

    private float mWidthSmallText;
    private float mBaseLineSmall;
    private float mStartSmall;

    private int mMaxCount = 5;
    private long mDuration = 2000;

    public SplashCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SplashCountDownView(Context context) {
        this(context, null);
    }

    public SplashCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //设置文字画笔
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_default_l));
        mPaintText.setColor(ContextCompat.getColor(context, R.color.text_mid_dark));
        //设置圆形画笔
        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setColor(ContextCompat.getColor(context, R.color.white_80));
        //设置外圆画笔
        mPaintRing = new Paint();
        mPaintRing.setAntiAlias(true);
        mPaintRing.setStrokeCap(Paint.Cap.ROUND);
        mPaintRing.setStyle(Paint.Style.STROKE);
        mRingSize = context.getResources().getDimensionPixelOffset(R.dimen.margin_mini);
        mPaintRing.setStrokeWidth(mRingSize);

        //设置动画
        initAnimator();
    }

    private void initAnimator() {

        // Progress runs on a fixed 0 to 1000 scale whatever the duration; drawRing and
        // drawCountDown divide it back into fractions.
        mObjectAnimator = ValueAnimator.ofFloat(0, MAX_VALUE);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setProcess(value);
            invalidate();
        });
        mObjectAnimator.setDuration(mDuration);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mSize = w;
        mRadius = mSize / 2;

        int colorRingEnd = ContextCompat.getColor(MyApp.getInstance(), R.color.splash_count_down_ring_end);
        int colorRingCenter = ContextCompat.getColor(MyApp.getInstance(), R.color.splash_count_down_ring_center);
        int colorRingStart = ContextCompat.getColor(MyApp.getInstance(), R.color.splash_count_down_ring_start);
        int[] colorSweepGradient = new int[]{colorRingEnd, colorRingCenter, colorRingStart};
        SweepGradient sweepGradient = new SweepGradient(mRadius, mRadius, colorSweepGradient, null);
        mPaintRing.setShader(sweepGradient);

        mWidthSmallText = mPaintText.measureText("5");
        Paint.FontMetricsInt fontMetricsInt = mPaintText.getFontMetricsInt();
        // Centres the text vertically. top is negative, so the baseline is the centre plus the gap
        // between |top| and half the glyph box; with top -30 and bottom 8, the baseline lies 11 px
        // below the centre.
        mBaseLineSmall = (mSize >> 1) + (Math.abs(fontMetricsInt.top) -
                ((Math.abs(fontMetricsInt.top) + Math.abs(fontMetricsInt.bottom)) >> 1));
        // The horizontal start uses the width of one digit, "5", for every count.
        mStartSmall = (mSize >> 1) - mWidthSmallText / 2;
        // Inset by half the stroke width so the whole ring stroke stays inside the view bounds.
        mRectfRing = new RectF(mRingSize / 2, mRingSize / 2, w - mRingSize / 2, h - mRingSize / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        drawRing(canvas);
        drawCountDown(canvas);
    }

    private void drawRing(Canvas canvas) {
        // The negative sweep runs counterclockwise, growing from nothing at progress 0 to 360 plus
        // mRingSize degrees at MAX_VALUE; the start angle also uses mRingSize.
        canvas.drawArc(mRectfRing, -mRingSize, (-360 - mRingSize) * mProcess / MAX_VALUE, false, mPaintRing);
    }

    private void drawCircle(Canvas canvas) {
        // The circle radius leaves a ring-width gap inside the edge for the arc.
        canvas.drawCircle(mRadius, mRadius, mRadius - mRingSize, mPaintCircle);
    }

    private void drawCountDown(Canvas canvas) {
        //剩余进度按 mMaxCount 分段，显示的数字从 mMaxCount + 1 递减到 1
        int delta = (int) (Math.ceil(MAX_VALUE - mProcess) / 1 / (MAX_VALUE / mMaxCount));

        int count = delta + 1;
        canvas.drawText(String.valueOf(count), mStartSmall, mBaseLineSmall, mPaintText);
    }

    public synchronized void setProcess(float process) {
        this.mProcess = process;
        invalidate();
    }

    public void setDuration(long duration) {
        if (mObjectAnimator == null) {
            this.mDuration = duration;
            return;
        }
        // Once the animator exists, the new duration goes straight to it and mDuration keeps its
        // old value.
        mObjectAnimator.setDuration(duration);
    }

    public void setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
    }

    public void start(AnimatorListenerAdapter animatorListenerAdapter) {
        if (mObjectAnimator == null) {
            initAnimator();
        }
        // removeAllListeners drops the previous caller's AnimatorListener but not the update
        // listener, so progress still redraws and only the newest callback hears of the end.
        mObjectAnimator.removeAllListeners();
        mObjectAnimator.addListener(animatorListenerAdapter);
        mObjectAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mObjectAnimator != null && mObjectAnimator.isRunning()) {
            // Listeners are removed first, so cancelling does not deliver onAnimationCancel or
            // onAnimationEnd to the caller.
            mObjectAnimator.removeAllListeners();
            mObjectAnimator.cancel();
        }
    }

    public void cancel() {
        if (mObjectAnimator != null && mObjectAnimator.isRunning()) {
            mObjectAnimator.removeAllListeners();
            mObjectAnimator.cancel();
        }
    }
}
