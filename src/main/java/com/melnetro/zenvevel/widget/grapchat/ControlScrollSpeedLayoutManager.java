/*
 * A LinearLayoutManager whose smooth scrolls take a time per pixel set through the speed methods.
 * The stored value is multiplied by density here and divided by density in calculateSpeedPerPixel,
 * so the result is the chosen number of milliseconds per pixel on any screen.
 */
package com.melnetro.zenvevel.widget.grapchat;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ControlScrollSpeedLayoutManager extends LinearLayoutManager {

    private Context contxt;

    private float MILLISECONDS_PER_INCH = 0.03f;

    public ControlScrollSpeedLayoutManager(Context context) {
        super(context);
        this.contxt = context;
        // Each constructor starts at the slow speed of 5 ms per pixel.
        setSpeedSlow();
    }

    public ControlScrollSpeedLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.contxt = context;
        setSpeedSlow();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ControlScrollSpeedLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel, and LinearSmoothScroller multiplies it by the
                // distance, so at the slow setting a 200 px scroll takes about 1000 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setSpeedSlow() {
        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 5;
    }

    public void setSpeedFast() {
        // This gives 0.03 ms per pixel, so the same 200 px scroll takes about 6 ms.
        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.03f;
    }

    public void setSpeed(float speed) {
        // speed is in milliseconds per pixel. It applies from the next smoothScrollToPosition,
        // because each call builds a new scroller.
        MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * speed;
    }

}
