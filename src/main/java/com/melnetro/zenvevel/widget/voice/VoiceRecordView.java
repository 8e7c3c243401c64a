/*
 * Custom view that draws a filled background circle with a progress ring on top, sized from the
 * measured width and height. setDegrees takes a fraction, 0 to 1 when driven by VoiceInputView's
 * animator, and redraws. The ring grows from 12 o'clock in both directions at once, so at 1 the
 * two arcs of 180° each close into a full circle.
 */
package com.melnetro.zenvevel.widget.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melnetro.zenvevel.R;

public class VoiceRecordView extends View {

    private Paint mPaintBg;
    private Paint mPaintProgress;
    private float mProgressStrokeWidth;
    private RectF mRectProgress;
    private int mWidth, mHeight;
    private int mCenterX, mCenterY, mRadius;
    private int mColorBg;
    private int mColorProgress;
    private float mDegrees;

    public VoiceRecordView(Context context) {
        this(context, null);
    }

    public VoiceRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBg.setColor(getResources().getColor(R.color.chat_voice_input_bg));
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setColor(getResources().getColor(R.color.chat_exposure_process_4));
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are used, not getMeasuredWidth/Height, so the geometry follows
        // whatever size the parent offered.
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;

        // The radius is half the smaller side, so the circle fits the view. Example: 200×160 gives
        // a centre of (100, 80), a radius of 80 and a stroke of 8.8.
        mRadius = (mCenterX <= mCenterY ? mCenterX : mCenterY);
        mProgressStrokeWidth = mRadius * 0.11f;

        mPaintProgress.setStrokeWidth(mProgressStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaintBg);

        // Inset by half the stroke so the ring stays inside the view. The rect is built only once
        // and updated to the current measured circle on every draw.
        if (mRectProgress == null) {
            mRectProgress = new RectF();
        }
        mRectProgress.set(
                mCenterX - mRadius + mProgressStrokeWidth / 2,
                mCenterY - mRadius + mProgressStrokeWidth / 2,
                mCenterX + mRadius - mProgressStrokeWidth / 2,
                mCenterY + mRadius - mProgressStrokeWidth / 2);
        // An angle of -90 starts at the top. The positive sweep runs clockwise and the next,
        // negative sweep mirrors it counter-clockwise; at 0.5 each covers 90°, giving the upper
        // half of the ring.
        canvas.drawArc(mRectProgress, -90, 180 * mDegrees, false, mPaintProgress);
        canvas.drawArc(mRectProgress, -90, -180 * mDegrees, false, mPaintProgress);

    }

    public void setDegrees(float degrees) {
        mDegrees = degrees;
        // invalidate schedules onDraw, so each animator update redraws the ring at the new
        // fraction.
        invalidate();
    }
}
