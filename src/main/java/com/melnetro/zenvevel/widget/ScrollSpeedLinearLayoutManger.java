package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose smooth scrolls run at a set pace: the speed factor is the time in
 * milliseconds per dp scrolled, so a larger factor scrolls slower.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private final float mMillisecondsPerDp;

    public ScrollSpeedLinearLayoutManger(Context context, float millisecondsPerDp) {
        super(context);
        mMillisecondsPerDp = millisecondsPerDp;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return mMillisecondsPerDp / displayMetrics.density;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
