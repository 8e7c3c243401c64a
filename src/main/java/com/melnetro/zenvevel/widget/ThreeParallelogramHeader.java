/*
 * Wraps a ThreeParallelogramLoadView as a SmartRefreshLayout pull-down header. onMoving drives the
 * view's show, hide, start and cancel from the drag state and the pull percent.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class ThreeParallelogramHeader extends InternalAbstract implements RefreshHeader {

    private ThreeParallelogramLoadView mThreeParallelogramLoadView;

    public ThreeParallelogramHeader(Context context) {
        this(context, null);
    }

    public ThreeParallelogramHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeParallelogramHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translate style moves the header along with the pulled content.
        mSpinnerStyle = SpinnerStyle.Translate;
        mThreeParallelogramLoadView = new ThreeParallelogramLoadView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mThreeParallelogramLoadView.setLayoutParams(lp);
        addView(mThreeParallelogramLoadView);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // During a drag, reaching the full header height slides the loader in, and dropping below
        // it hides the loader again. showInAnimation ignores repeat calls while the loader is
        // already out.
        if (isDragging) {
            if (percent >= 1) {
                mThreeParallelogramLoadView.showInAnimation();
            } else if (percent < 1) {
                mThreeParallelogramLoadView.hide();
            }
        } else {
            // After release, only a percent of exactly 1 starts the loop. Below 1 the loop stops
            // and the loader hides, and above 1 nothing changes.
            if (percent == 1) {
                mThreeParallelogramLoadView.start();
            } else if (percent < 1) {
                mThreeParallelogramLoadView.cancel();
                mThreeParallelogramLoadView.hide();
            }
        }


    }

}
