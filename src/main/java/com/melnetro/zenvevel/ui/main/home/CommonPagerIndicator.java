package com.melnetro.zenvevel.ui.main.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Indicator that draws a drawable under the selected title and slides it to the next title while
 * the pager scrolls. The mode sets its width: the title's width, the title text's width, or the
 * fixed drawable width. It sits drawableHeight tall, yOffset above the bottom edge.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    /** As wide as the title view. */
    private static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text. */
    private static final int MODE_WRAP_CONTENT = 1;
    /** As wide as setDrawableWidth, centred under the title. */
    private static final int MODE_EXACTLY = 2;

    private Drawable mIndicatorDrawable;
    private int mMode = MODE_MATCH_EDGE;
    private int mDrawableHeight;
    private int mDrawableWidth;
    private int mYOffset;
    private List<PositionData> mPositionDataList;
    private final Rect mDrawableRect = new Rect();

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    public void setYOffset(int yOffset) {
        mYOffset = yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicatorDrawable != null && !mDrawableRect.isEmpty()) {
            mIndicatorDrawable.setBounds(mDrawableRect);
            mIndicatorDrawable.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty() || position < 0) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(position, last));
        PositionData next = mPositionDataList.get(Math.min(position + 1, last));
        float left = edge(current, true) + (edge(next, true) - edge(current, true)) * positionOffset;
        float right = edge(current, false) + (edge(next, false) - edge(current, false)) * positionOffset;
        int height = mDrawableHeight > 0 ? mDrawableHeight
                : (mIndicatorDrawable == null ? 0 : mIndicatorDrawable.getIntrinsicHeight());
        int bottom = getHeight() - mYOffset;
        mDrawableRect.set((int) left, bottom - height, (int) right, bottom);
        invalidate();
    }

    private float edge(PositionData data, boolean left) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return left ? data.mContentLeft : data.mContentRight;
            case MODE_EXACTLY:
                return data.horizontalCenter() + (left ? -mDrawableWidth : mDrawableWidth) / 2f;
            case MODE_MATCH_EDGE:
            default:
                return left ? data.mLeft : data.mRight;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }
}
