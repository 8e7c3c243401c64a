/*
 * Draws a thin divider along the bottom edge of each visible RecyclerView child, on top of the
 * child's content and inset by optional start and end paddings. The line starts 0.5 dp thick with
 * a color taken from a resource. The setters change the paddings, thickness and color, and
 * setDrawLastItemLine decides whether the last visible child gets a line. No item offsets are
 * added, so each line covers the bottom pixels of its child.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_COLOR = 0xfff5f5f9;
    private static final float DEFAULT_LINE_WIDTH_DP = 0.5f;
    private Context mContext;
    private int mLineWidth;
    private int mPaddingStart;
    private int mPaddingEnd;

    private Paint mPaint;

    // Number of trailing children that get no divider line
    private int mBottomIgnoreCount = 1;

    public LineItemDecoration(Context context) {
        this.mContext = context;
        this.mLineWidth = dp2px(context, DEFAULT_LINE_WIDTH_DP);
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(mContext,R.color.complete_grey_bg));
    }

    public LineItemDecoration(Context context, int colorRes) {
        this.mContext = context;
        this.mLineWidth = dp2px(context, DEFAULT_LINE_WIDTH_DP);
        mPaint = new Paint();
        mPaint.setColor(this.mContext.getResources().getColor(colorRes));
    }

    /**
     * Both arguments are dimension resource ids, resolved to pixel sizes; setPadding takes raw
     * pixels instead.
     */
    public void setPaddingDp(int paddingStart,int paddingEnd){
        this.mPaddingStart = mContext.getResources().getDimensionPixelSize(paddingStart);
        this.mPaddingEnd = mContext.getResources().getDimensionPixelSize(paddingEnd);
    }

    public void setPadding(int paddingStart,int paddingEnd){
        this.mPaddingStart = paddingStart;
        this.mPaddingEnd = paddingEnd;
    }

    /**
     * Thickness and paddings are in pixels, and color is a packed ARGB value, not a resource id.
     */
    public void setLine(int lineWidth,int paddingStart,int paddingEnd,int color){
        this.mLineWidth = lineWidth;
        this.mPaddingStart = paddingStart;
        this.mPaddingEnd = paddingEnd;
        this.mPaint.setColor(color);
    }

    public void setDrawLastItemLine(boolean drawLastItemLine){
        this.mBottomIgnoreCount = drawLastItemLine ? 0 : 1;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        // Covers attached children only; with one child and the default ignore count of 1 no line
        // is drawn, and with no children the bound is negative, so the loop is skipped.
        for (int i=0;i<childCount - mBottomIgnoreCount;i++){
            View childAt = parent.getChildAt(i);
            int left = childAt.getLeft() + mPaddingStart;
            int right = childAt.getRight() - mPaddingEnd;
            int bottom = childAt.getBottom();
            int top = bottom - mLineWidth;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

    }

    /**
     * Rounds to the nearest pixel: 0.5 dp at density 3 gives 1.5 + 0.5 = 2 px, and at density 2
     * gives 1.5, truncated to 1 px.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
