/*
 * Draws a full-circle ring stroked with a sweep gradient of four chat exposure border colours.
 * Stroke width and colours are fixed in init. onMeasure takes the width as the ring's diameter,
 * and onSizeChanged, which runs after measuring, uses it to build inset drawing bounds and a
 * gradient centred on the ring. onDraw then strokes a 360 degree arc within those bounds.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public class ChatExposureBGView extends View {
    private Paint mPaint;
    private RectF mRectF;
    private int mStrokeWidth;
    private int mSize;
    private int mRadius;
    private int[] mColors;

    public ChatExposureBGView(Context context) {
        this(context, null);
    }

    public ChatExposureBGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExposureBGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is read, so a view with a different height still gets a ring whose
        // diameter equals its width, set in the top-left square.
        mSize = MeasureSpec.getSize(widthMeasureSpec);
        mRadius = mSize/2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke straddles its path, so insetting by half its width keeps the ring inside the
        // view: width 100 and stroke 4 give bounds 2..98 and a ring covering 0..100.
        int padding = mStrokeWidth/2;
        mRectF = new RectF(padding,padding,mSize-padding,mSize-padding);
        // Rebuilt here because init ran while mRadius was still 0, which left that gradient
        // centred on the top-left corner.
        mPaint.setShader(new SweepGradient(mRadius,mRadius,mColors,null));
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mStrokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l);
        mPaint.setStrokeWidth(mStrokeWidth);
        // With null positions the four colours are spaced evenly around the sweep, starting at the
        // positive x axis, where the arc also starts.
        int[] colors = new int[]{
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_0),
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_1),
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_2),
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_3)
        };
        mColors = colors;
        SweepGradient sweepGradient = new SweepGradient(mRadius,mRadius,colors,null);
        mPaint.setShader(sweepGradient);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF,0, 360, false, mPaint);
    }

}
