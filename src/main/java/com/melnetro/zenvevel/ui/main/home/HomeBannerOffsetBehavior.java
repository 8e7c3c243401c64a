/*
 * An AppBarLayout behavior that keeps the header's relative scroll position when a relayout
 * changes where the tab pins or how far the bar can scroll. onLayoutChild records the offset held
 * before layout and exposes the bar in layoutBar only while the superclass lays it out. Offsets
 * set during that window are rescaled by HomeBannerOffsetPolicy.afterLayout from the last recorded
 * pin and range to the new ones. If a layout yields unusable geometry after a usable one, the old
 * offset is kept and remapped at the next usable layout.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetro.zenvevel.R;

/** Keeps the home tab on a stable pin point while the header geometry changes. */
public final class HomeBannerOffsetBehavior extends AppBarLayout.Behavior {

    /**
     * The pin distance and scroll range from the last layout whose geometry was ready; valid only
     * while hasGeometry is true.
     */
    private int previousPin;
    private int previousRange;
    private boolean hasGeometry;
    /**
     * Set when a layout after a ready one produced unready geometry, so the next ready layout must
     * remap retainedOffset.
     */
    private boolean awaitingGeometry;
    private int retainedOffset;
    private int offsetBeforeLayout;
    private AppBarLayout layoutBar;

    public HomeBannerOffsetBehavior() {
    }

    public HomeBannerOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        // While awaiting geometry the remap starts from the offset saved before the unready pass,
        // not from whatever offset that pass left behind.
        offsetBeforeLayout = awaitingGeometry ? retainedOffset : getTopAndBottomOffset();
        // Non-null only during super.onLayoutChild, which is the only window in which
        // setTopAndBottomOffset remaps offsets.
        layoutBar = child;
        try {
            boolean laidOut = super.onLayoutChild(parent, child, layoutDirection);
            int pin = pinDistance(child);
            int range = child.getTotalScrollRange();
            if (HomeBannerOffsetPolicy.isReady(pin, range)) {
                previousPin = pin;
                previousRange = range;
                hasGeometry = true;
                awaitingGeometry = false;
            } else if (hasGeometry) {
                retainedOffset = offsetBeforeLayout;
                awaitingGeometry = true;
            }
            return laidOut;
        } finally {
            // Cleared even if layout throws, so later scroll-driven offset changes pass through
            // unchanged.
            layoutBar = null;
        }
    }

    @Override
    public boolean setTopAndBottomOffset(int requestedOffset) {
        int offsetToApply = requestedOffset;
        // Outside layout, or before any ready geometry, the requested offset is applied as is.
        if (layoutBar != null && hasGeometry) {
            int pin = pinDistance(layoutBar);
            int range = layoutBar.getTotalScrollRange();
            // A remap is needed only when pin or range differ from the recorded ones, or a
            // retained offset is pending.
            boolean geometryChanged = awaitingGeometry || pin != previousPin || range != previousRange;
            if (HomeBannerOffsetPolicy.isReady(pin, range) && geometryChanged) {
                offsetToApply = HomeBannerOffsetPolicy.afterLayout(
                        previousPin, previousRange, offsetBeforeLayout, pin, range);
            }
        }
        return super.setTopAndBottomOffset(offsetToApply);
    }

    /** Scroll distance at which the tab pins; 0 while the tab is missing or not measured. */
    static int pinDistance(AppBarLayout bar) {
        View static_content = bar.findViewById(R.id.home_header_content);
        View pinnedTab = bar.findViewById(R.id.lyt_tab);
        // The tab's top is offset by its container's top, giving the distance from the bar's top;
        // for example, content at 0 and tab at 300 give 300.
        return static_content != null && pinnedTab != null && pinnedTab.getHeight() > 0
                ? static_content.getTop() + pinnedTab.getTop() : 0;
    }

    /** Forgets all recorded geometry. */
    void clearGeometry() {
        hasGeometry = false;
        awaitingGeometry = false;
        layoutBar = null;
        retainedOffset = 0;
        offsetBeforeLayout = 0;
        previousRange = 0;
        previousPin = 0;
    }

    @Override
    public void onDetachedFromLayoutParams() {
        // Recorded geometry belongs to one attachment; clearing it stops stale pin and range
        // values from rescaling a later layout.
        clearGeometry();
        super.onDetachedFromLayoutParams();
    }
}
