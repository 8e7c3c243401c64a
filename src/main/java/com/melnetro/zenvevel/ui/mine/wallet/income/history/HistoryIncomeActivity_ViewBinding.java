/*
 * Binds a HistoryIncomeActivity's toolbar, list and swipe layout by id under a root view, which
 * defaults to the window's decor view; a missing or mistyped view fails at construction. No
 * listeners are attached, so unbind only clears the three fields, and calling it twice throws.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class HistoryIncomeActivity_ViewBinding implements Unbinder {
    private HistoryIncomeActivity target;

    @UiThread
    public HistoryIncomeActivity_ViewBinding(HistoryIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryIncomeActivity_ViewBinding(HistoryIncomeActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryIncomeActivity target = this.target;
        // A cleared target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the activity.
        this.target = null;
        target.mToolbar = null;
        target.mRcv = null;
        target.mSwipeLoadLayout = null;
    }
}
