/*
 * Binds the list and its refresh layout from a CircleListFragment's root view into the fragment's
 * two fields and clears them in unbind. Both lookups are required, so if either id is missing or
 * of another type, construction throws. Calling unbind twice throws, because the null target marks
 * bindings already cleared.
 */
package com.melnetro.zenvevel.ui.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class CircleListFragment_ViewBinding implements Unbinder {
    private CircleListFragment target;

    @UiThread
    public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_circle, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_fragment_circle, "field 'mRefreshLayout'", SwipeLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleListFragment circlelistfragment = target;
        // No listeners are bound here, so unbind only nulls the two fields.
        if (circlelistfragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            circlelistfragment.mRecyclerView = null;
            circlelistfragment.mRefreshLayout = null;
            return;
        }
    }
}
