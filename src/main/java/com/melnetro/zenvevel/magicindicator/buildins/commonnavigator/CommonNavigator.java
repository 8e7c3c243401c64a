/*
 * Builds the title row and the indicator from the adapter, then on every layout measures each
 * title into PositionData, which both the indicator and the scroll centring read. Pager callbacks
 * arrive through IPagerNavigator, while notifyDataSetChanged rebuilds the views and relies on the
 * next onLayout for fresh positions. mCurrentIndex and mScrollState are shared by the callbacks
 * and by layout. Layout only resets the indicator and the scroll position while the pager is idle,
 * so a layout pass in the middle of a swipe does not snap them back.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.magicindicator.abs.IPagerNavigator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator with a horizontally scrolling row of titles and an optional indicator drawn over the
 * row. Titles and the indicator come from the adapter. While the pager scrolls, the leaving title
 * gets onLeave and the entering one onEnter with the scrolled fraction; when a page is selected
 * the titles get onSelected or onDeselected, and the row scrolls so that the selected title is
 * centred where it can be.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /**
     * One entry per title child, in container order, refilled on every layout; it is empty from a
     * rebuild until the next layout.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Selected title index; a rebuild clamps it into 0..count-1, and it becomes 0 when there are
     * no titles.
     */
    private int mCurrentIndex;
    /**
     * Last state reported by onPageScrollStateChanged; onLayout uses it to tell a settled pager
     * from one that is moving.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Stretches mContent to at least the viewport width, so the MATCH_PARENT indicator spans
        // the whole bar even when the titles are narrower.
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Titles and indicator share mContent, and the title container sits at its origin, so
        // child bounds can be used by the indicator without any offset.
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Everything built from the old adapter is removed first, so a null adapter leaves an
        // empty bar with no indicator.
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        mPositionDataList.clear();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // Keeps the selection on a real title after the count shrinks, e.g. index 5 with 3 titles
        // becomes 2.
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped, so the child count can be below getCount();
            // every later loop counts the children instead.
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Added after the titles, so it draws above them; it may be null.
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Titles get their selected or deselected state now, but positions only arrive with the
        // layout requested next.
        applySelection();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout so every title already has its final bounds.
        collectPositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // While a swipe is running, the pager's own scroll callbacks drive the indicator, and
            // resetting it here would make it jump to the current index.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mIndicator.onPageSelected(mCurrentIndex);
                mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(mCurrentIndex, 0);
        }
    }

    /**
     * A measurable title reports content bounds relative to itself, so they are shifted by its
     * left and top; e.g. a title at left 120 with content left 18 gives mContentLeft 138.
     */
    private void collectPositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            if (child instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) child;
                data.mContentLeft = data.mLeft + measurable.getContentLeft();
                data.mContentTop = data.mTop + measurable.getContentTop();
                data.mContentRight = data.mLeft + measurable.getContentRight();
                data.mContentBottom = data.mTop + measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        if (position < 0 || position >= count) {
            return;
        }
        // An offset of 0 means the pager rests exactly on position, and the last title has no next
        // one, so in both cases nothing leaves or enters.
        if (positionOffset > 0 && position + 1 < count) {
            // Swiping toward the next page: the title at position leaves as the next one enters.
            titleAt(position).onLeave(position, count, positionOffset, true);
            titleAt(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
        // The scroll follows the fraction, so the centre glides from one title to the next during
        // a swipe.
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first, so that applySelection and later layouts use the new index.
        mCurrentIndex = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        applySelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept for onLayout, which only repositions while the pager is idle.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // A scroll may end between the callbacks' fractions; settle every title.
            applySelection();
        }
    }

    /**
     * Puts every title in its final state: the current one fully entered and selected, the
     * others fully left and deselected.
     */
    private void applySelection() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (i == mCurrentIndex) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
    }

    /**
     * The cast holds because only the adapter's IPagerTitleView instances are added to the
     * container.
     */
    private IPagerTitleView titleAt(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void scrollToTitle(int position, float positionOffset) {
        // Out-of-range positions, and any position before the first layout (when the list is
        // empty), do nothing.
        if (position < 0 || position >= mPositionDataList.size()) {
            return;
        }
        PositionData current = mPositionDataList.get(position);
        // For the last title, next is the same entry, so the centre stays put whatever the offset.
        PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
        // Linear interpolation between the two centres: centres 100 and 300 at offset 0.25 give
        // 150.
        float center = current.horizontalCenter()
                + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        // Puts that centre in the middle of the viewport, e.g. centre 150 in a 200 px view scrolls
        // to 50; HorizontalScrollView clamps the value, so titles at either end stay at the edge.
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    @Override
    public void onAttachToMagicIndicator() {
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
