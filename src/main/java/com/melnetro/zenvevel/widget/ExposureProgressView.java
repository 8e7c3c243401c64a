/*
 * Draws a circular gauge made of an optional filled disc, an optional full background ring, a
 * progress arc and a multiplier label such as "3.7x", with an optional caption below it. start
 * builds two animators on first use. A linear ValueAnimator raises the progress by MAX_VALUE above
 * mStartProcess, and an ObjectAnimator drives setProcessMultiple from 0 to 100. onSizeChanged
 * derives the radius, ring width, arc bounds and text baselines from the width, and onDraw reads
 * them each frame. The end listener fires when the progress animator ends, including when it is
 * cancelled on detach.
 */
package com.melnetro.zenvevel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public class ExposureProgressView extends View {

    private Paint mPaintProgress; // 绘制进度Paint
    private Paint mPaintProgressBg; // 进度背景画笔
    private Paint mPaintTextSmall;
    private Paint mPaintTextBig;
    private ObjectAnimator mObjectAnimatorMultiple;
    private Paint mPaintCircle;

    private RectF mRectfRing; // 绘制进度RectF
    private int mRadius; // 圆弧半径
    private int mAngleStart; // 起始角度

    /**
     * Progress that gives a full 360° sweep; e.g. 250 sweeps 90°.
     */
    private static final int MAX_VALUE = 1000;
    /**
     * End value of the multiplier animation; the label divides it by 10, so it finishes at "10x".
     */
    private static final int MAX_VALUE_MULTIPLE = 100;

    /**
     * Caption from resources; when longer than six characters it becomes the first four plus
     * "...".
     */
    private String FIND;
    private float mRingSize; // 圆环宽度

    private boolean mShowFind = false; // 是否显示底部显示find

    private boolean mOnlyDrawStroke; // 是否只绘制环，不绘制圆
    private boolean mNotDrawProgressBG; // 是否不绘制进度背景
    private float mSize;
    private int[] mProgressColors; // 进度渐变颜色
    private float mStartSmall;

    private float mBaseLineSmall; // 底部显示find字体的baseLine
    private float mBaseLineBig;
    private float mBaseLineBigCenter; // 不显示find时 大字的baseLine
    private float mHeightSmallText; // 底部find字体的高度dp 默认12dp
    private float mHeightBigText; // 中心显示数字的字体高度dp 默认25dp
    private float mWidthSmallText;


    private float mProcess = 0; // 进度
    /**
     * Set only through setProcessMultiple, which does not invalidate, so the label changes on the
     * next redraw triggered by the progress animator.
     */
    private float mProcessMultiple = 0; // 倍数进度

    private ValueAnimator mObjectAnimator;

    private OnAnimatorEndListener mOnAnimatorEndListener;


    /**
     * Used as both the end value and the duration when the progress animator is created; later
     * setDuration calls change only the animator's duration.
     */
    private long mDuration = 2000;
    private long mDurationMultiple = 2000;
    private int mStartProcess = 0;

    public ExposureProgressView(Context context) {
        super(context);
        init(context, null);

    }

    public ExposureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void initAnimator() {
        // 属性动画

        mObjectAnimator = ValueAnimator.ofFloat(0, mDuration); //这样写才能匀速变化
        mObjectAnimator.setInterpolator(new LinearInterpolator());//设置为匀速
        mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((float) animation.getAnimatedValue());
                // The animator runs from 0 to mDuration, so dividing by mDuration gives a 0-to-1
                // fraction. With 2000 ms, a value of 500 gives 0.25 × 1000 = 250. The end value
                // and the divisor are fixed together, so the fraction stays 0 to 1 after
                // setDuration.
                float process = (value / mDuration) * MAX_VALUE;
                setProcess( mStartProcess + process); // 对View状态进行更新
                invalidate();
            }
        });
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Animator.cancel also reports an end, so this also runs when onDetachedFromWindow
                // cancels the animation.
                if (mOnAnimatorEndListener != null) {
                    mOnAnimatorEndListener.onAnimatorEnd();
                }
            }
        });
        mObjectAnimator.setDuration(mDuration);

        // The property name makes ObjectAnimator call setProcessMultiple on each frame.
        mObjectAnimatorMultiple = ObjectAnimator.ofFloat(this, "processMultiple", 0, MAX_VALUE_MULTIPLE);
        mObjectAnimatorMultiple.setDuration(mDurationMultiple);
    }

    /**
     * The value is stored and added to every progress update.
     */
    public void setStartProcess(int startProcess) {
        // A start of 500 makes the arc begin half full; updates then climb past MAX_VALUE, where
        // drawArc draws a full ring.
        mStartProcess = startProcess;
    }

    public void setDuration(long duration){
        if (mObjectAnimator == null) {
            mDuration = duration;
        }else{
            mObjectAnimator.setDuration(duration);
        }
    }

    public void setOnAnimatorEndListener(OnAnimatorEndListener listener) {
        this.mOnAnimatorEndListener = listener;
    }

    /**
     * Assumes a square view, because centers, radius and text come from the width. A width of 200
     * gives radius 100, ring 15, and an arc rectangle from 7.5 to 192.5, so the stroke, centered
     * on its path, stays inside the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mSize = w;
        mRadius = w / 2;
        mRingSize = mRadius * 0.15f;
        mPaintProgress.setStrokeWidth(mRingSize);
        mPaintProgressBg.setStrokeWidth(mRingSize);


        mRectfRing = new RectF(mRingSize / 2, mRingSize / 2, w - mRingSize / 2, h - mRingSize / 2);

        mWidthSmallText = mPaintTextSmall.measureText(FIND);
        Paint.FontMetricsInt fontMetricsInt = mPaintTextSmall.getFontMetricsInt();
        // Centers the caption on the line three quarters down: baseline is that line minus half
        // the text height minus top, which is negative.
        mBaseLineSmall = mSize / 2 + mSize / 4 - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.top;
        mStartSmall = mSize / 2 - mWidthSmallText / 2;


        Paint.FontMetricsInt fontMetricsInt2 = mPaintTextBig.getFontMetricsInt();
        // Baseline half the descent below the middle, so the number sits just above center when
        // the caption is shown.
        mBaseLineBig = mSize / 2 + fontMetricsInt2.bottom / 2;
        mBaseLineBigCenter = mSize / 2 + (-fontMetricsInt2.top - (fontMetricsInt2.bottom - fontMetricsInt2.top) / 2);

    }

    /**
     * The gradient is centered at (mRadius, mRadius) as it stands at this call, and mRadius is 0
     * before the first size change. SweepGradient needs at least two colors.
     */
    public void setProgressColors(int[] progressColors) {
        mProgressColors = progressColors;
        mPaintProgress.setShader(new SweepGradient(mRadius, mRadius, mProgressColors, null));
    }

    private void init(Context context, AttributeSet attrs) {

        float defaultSmallTextSize = dp2px(context, 12);
        float defaultBigTextSize = dp2px(context, 25);

        // Attribute sizes are read as pixels; 12dp and 25dp are the fallbacks.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExposureProgressView);
        defaultSmallTextSize = array.getDimensionPixelSize(R.styleable.ExposureProgressView_progress_find_text_size,
                (int)defaultSmallTextSize);
        defaultBigTextSize = array.getDimensionPixelSize(R.styleable.ExposureProgressView_progress_multiple_text_size,
                (int)defaultBigTextSize);
        mShowFind = array.getBoolean(R.styleable.ExposureProgressView_progress_show_find, false);
        mOnlyDrawStroke = array.getBoolean(R.styleable.ExposureProgressView_progress_only_draw_stroke, false);
        mNotDrawProgressBG = array.getBoolean(R.styleable.ExposureProgressView_progress_not_draw_progress_bg, false);
        array.recycle();

        FIND = context.getString(R.string.match_super_exposure_find);
        if (FIND.length() > 6) {
            FIND = FIND.substring(0, 4) + "...";
        }
        mHeightSmallText = defaultSmallTextSize;
        mHeightBigText = defaultBigTextSize;


        mPaintProgressBg = new Paint();
        mPaintProgressBg.setStyle(Paint.Style.STROKE);
        mPaintProgressBg.setAntiAlias(true);
        mPaintProgressBg.setColor(ContextCompat.getColor(context,R.color.me_card_two_bg));

        mPaintTextBig = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);//设置粗体
        mPaintTextBig.setAntiAlias(true);
        mPaintTextBig.setColor(ContextCompat.getColor(context,R.color.chat_voice_input_bg));
        mPaintTextBig.setTextSize(mHeightBigText);

        mPaintTextSmall = new Paint();
        mPaintTextSmall.setAntiAlias(true);    //设置抗锯齿
        mPaintTextSmall.setColor(ContextCompat.getColor(context,R.color.chat_voice_input_bg));
        mPaintTextSmall.setTextSize(mHeightSmallText);

        mPaintProgress = new Paint();
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        setProgressColors(new int[]{ContextCompat.getColor(MyApp.getInstance(),R.color.chat_voice_input_bg),
                ContextCompat.getColor(MyApp.getInstance(),R.color.chat_voice_input_bg)});


        mPaintCircle = new Paint();
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setColor(ContextCompat.getColor(context,R.color.me_card_two_bg));
    }


    /**
     * Draw order: disc filling up to the ring's inner edge, background ring, progress arc over it,
     * then the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mOnlyDrawStroke) {
            canvas.drawCircle(mSize / 2, mSize / 2, mRadius - mRingSize, mPaintCircle);
        }
        if (!mNotDrawProgressBG) {
            canvas.drawArc(mRectfRing, mAngleStart, 360, false, mPaintProgressBg);
        }
        // Sweep in degrees, clockwise from mAngleStart: progress × 360 / 1000.
        canvas.drawArc(mRectfRing, mAngleStart, (360f * mProcess) / MAX_VALUE, false, mPaintProgress);

        if (mShowFind) {
            canvas.drawText(FIND, mStartSmall, mBaseLineSmall, mPaintTextSmall);
        }
        String processStr = getProcessStr();

        float start = mSize / 2 - mPaintTextBig.measureText(processStr) / 2;

        if (mShowFind) {
            canvas.drawText(processStr,
                    start, mBaseLineBig,
                    mPaintTextBig);
        } else {
            canvas.drawText(processStr,
                    start, mBaseLineBigCenter,
                    mPaintTextBig);
        }

    }

    public synchronized void setProcess(float process) {
        this.mProcess = process;
        invalidate();
    }

    public synchronized void setProcessMultiple(float process) {
        this.mProcessMultiple = process;
    }

    public synchronized float getProcess() {
        return mProcess;
    }

    public String getProcessStr() {
        StringBuilder stringBuilder = new StringBuilder();
        // The exact comparison holds because the multiplier animator ends on exactly 100, showing
        // "10x" rather than "10.0x". Other values show tenths in the default locale's format; e.g.
        // 37.4 gives "3.7x".
        if (mProcessMultiple == 100) {
            stringBuilder
                    .append(String.format("%1$d", 10))
                    .append("x");
        } else {
            stringBuilder
                    .append(String.format("%.1f", mProcessMultiple / 10)).append("x");

        }

        return stringBuilder.toString();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling also delivers the end callback, so mOnAnimatorEndListener fires on detach.
        if (mObjectAnimator != null && mObjectAnimator.isRunning()) {
            mObjectAnimator.cancel();
        }

        if (mObjectAnimatorMultiple != null && mObjectAnimatorMultiple.isRunning()) {
            mObjectAnimatorMultiple.cancel();
        }
    }


    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Only the first call creates the animators, so setDuration values from before it are built
     * into them. Each call restarts both animations.
     */
    public void start() {
        if (mObjectAnimator == null) {
            initAnimator();
        }
        mObjectAnimatorMultiple.start();
        mObjectAnimator.start();
    }

    /**
     * False before the first start, when no animator exists.
     */
    public boolean isRunning() {
        if(mObjectAnimator == null){
            return false;
        }
        return mObjectAnimator.isRunning();
    }

    /**
     * Degrees for drawArc, measured clockwise from 3 o'clock; it applies to both the background
     * arc and the progress arc.
     */
    public void setAngleStart(int startAngle) {
        mAngleStart = startAngle;
    }

    public interface OnAnimatorEndListener {

        void onAnimatorEnd();
    }

    /**
     * Clearing the listener stops later end callbacks, including those from cancellation on
     * detach.
     */
    public void onDesytroy(){
        setOnAnimatorEndListener(null);
    }
}
