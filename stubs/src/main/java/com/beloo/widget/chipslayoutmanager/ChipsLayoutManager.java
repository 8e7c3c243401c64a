// Stand-in for ChipsLayoutManager (not served): lays a RecyclerView's items out left to right in
// rows, starting a new row when the next item does not fit the width or the row already holds
// maxViewsInRow items; the rows scroll vertically unless scrolling is turned off.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each layout pass gets and attaches a view for every item, whether on screen or not, and
 * scrolling only shifts those children within the range 0 to contentHeight minus the view height;
 * the real ChipsLayoutManager fills and recycles views as they scroll in and out.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private int maxViewsInRow = Integer.MAX_VALUE;
    private boolean scrollingEnabled = true;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (inRow > 0 && (left + width > right || inRow >= maxViewsInRow)) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
                inRow = 0;
            }
            layoutDecoratedWithMargins(view, left, top - scrollOffset, left + width, top - scrollOffset + height);
            left += width;
            rowHeight = Math.max(rowHeight, height);
            inRow++;
        }
        contentHeight = top + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = Math.max(-scrollOffset, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scrollOffset));
        scrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }

    public class Builder {

        public Builder setMaxViewsInRow(int maxViewsInRow) {
            ChipsLayoutManager.this.maxViewsInRow = maxViewsInRow;
            return this;
        }

        public Builder setScrollingEnabled(boolean scrollingEnabled) {
            ChipsLayoutManager.this.scrollingEnabled = scrollingEnabled;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
