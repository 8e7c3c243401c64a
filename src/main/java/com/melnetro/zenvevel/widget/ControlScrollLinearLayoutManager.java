/*
 * Lets a RecyclerView's vertical scrolling be switched off and on at runtime: after
 * setCanScroll(false), canScrollVertically reports false until setCanScroll(true) is called;
 * horizontal behaviour stays with the base class.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 *
 * Describe: LinearLayoutManager是否可以滚动
 */

public class ControlScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean mCanScroll = true;

    public ControlScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public boolean isCanScroll() {
        return mCanScroll;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return mCanScroll;
    }
}
