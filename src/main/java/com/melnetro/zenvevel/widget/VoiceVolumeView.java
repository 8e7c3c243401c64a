/*
 * Draws a column of seven filled bars, each wider than the one below, to show a voice volume.
 * Measuring sizes everything from the height and builds one Path per bar. setVolumeLevel clamps a
 * volume to 50..90 and maps it to a bar index. onDraw fills every bar from the bottom up to that
 * index, using the paths built during measuring.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;

public class VoiceVolumeView extends View {

    private Paint mPaint;
    private Path[] mAllVolumePath;
    private Context mContext;
    //最小音量
    private final int MIN_VOLUME = 50;
    //最大音量
    private final int MAX_VOLUME = 90;
    //最大音量条数
    private final int MAX_LEVEL_COUNT = 7;
    //待显示的最高一条音量条的索引
    private double mVolumeLevel = 0;

    //每一条音量的阈值  index = 0 在最底下（即音量的起始值），index = 6 在最上边（即音量的终止值）
    private double[] mAllVolumeLevel;
    //整个view的宽 第一条音量线条长度为宽的一半
    private int mWidth;
    //  整个view的高度 每一条音量线条的高度 = 高的十分之一
    private int mHeight;
    //每一条音量的高
    private int mOneLevelHeight;
    //每一条音量之间的间隔
    private int mGapHeight;


    public VoiceVolumeView(Context context) {
        this(context, null);
    }

    public VoiceVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mAllVolumeLevel = new double[MAX_LEVEL_COUNT];
        mAllVolumePath = new Path[MAX_LEVEL_COUNT];
        //初始化每一条音量的阈值，等分50~90，音量小于第几条的阈值就显示到第几条
        for (int i = 0; i < MAX_LEVEL_COUNT; i++) {
            // Integer division makes the step (90 - 50) / 7 = 5, so the thresholds are 55, 60, …
            // 85.
            mAllVolumeLevel[i] = MIN_VOLUME + (MAX_VOLUME - MIN_VOLUME) / MAX_LEVEL_COUNT * (i + 1);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(ContextCompat.getColor(context, R.color.chat_voice_level_content));
    }

    private int mFirstHeight = -1;

    private void fillVolumeLevelConfig() {
        for (int i = 0; i < MAX_LEVEL_COUNT; i++) {
            // Bar 0 sits at the bottom, and each higher bar moves up one bar height plus one gap;
            // with height 100 (bar 10, gap 5), bar 0's top is 90 and bar 1's is 75.
            float top = mHeight - mOneLevelHeight - mOneLevelHeight * i - mGapHeight * i;
            // With width 30 this gives 15 + (15 / 7 = 2) * i, so the bars grow from 15 to 27.
            float width = mWidth / 2 + (mWidth / 2 / MAX_LEVEL_COUNT) * i;
            Path path = new Path();
            path.moveTo(0,  top);
            path.rLineTo(width, 0);
            // The bottom edge ends one gap short of the top edge, which slants the bar's right
            // end.
            path.lineTo(width-mGapHeight, top + mOneLevelHeight);
            path.lineTo(0, top + mOneLevelHeight);
            path.close();
            mAllVolumePath[i] = path;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //  第一次测量只记录标志位，不计算尺寸
        if (mFirstHeight == -1) {
            mFirstHeight = heightMeasureSpec;
            setMeasuredDimension(0, 0);
            return;
        }

        // Sizes and paths are computed only once, so later height changes are not picked up.
        if (mHeight == 0) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
            mOneLevelHeight = (int) (mHeight / 1.0f / 10);
            mGapHeight = mOneLevelHeight / 2;
            // The width is three bar heights, which leaves room for the widest bar.
            mWidth = mOneLevelHeight * 3;
            fillVolumeLevelConfig();
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bound is inclusive, so bar 0 is drawn even at the lowest level.
        for (int i = 0; i <= mVolumeLevel; i++) {
            canvas.drawPath(mAllVolumePath[i], mPaint);
        }
    }

    public void setVolumeLevel(double volumeLevel) {
        if (volumeLevel > MAX_VOLUME) volumeLevel = MAX_VOLUME;
        if (volumeLevel < MIN_VOLUME) volumeLevel = MIN_VOLUME;

        for (int i = 0; i < mAllVolumeLevel.length; i++) {
            // This takes the first threshold above the volume, for example 62 gives index 2
            // (threshold 65). Volumes from 85 to 90 fall through to the top bar.
            if (volumeLevel < mAllVolumeLevel[i] || i == mAllVolumeLevel.length - 1) {
                if (i == volumeLevel) {
                    return;
                }
                mVolumeLevel = i;
                break;
            }
        }

        // This requests a redraw so onDraw uses the new index.
        invalidate();
    }

}
