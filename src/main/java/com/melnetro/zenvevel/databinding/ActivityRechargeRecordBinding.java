/*
 * Holds typed references to the recharge record screen's RecyclerView, its SwipeLoadLayout and its
 * ToolbarView, all found under a LinearLayout root. inflate creates the layout and forwards the
 * root to bind. bind fetches the three children by id in order and throws on the first one that is
 * absent, so the constructor only receives views that were found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityRechargeRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final SwipeLoadLayout swipeLoadLayout;

    @NonNull
    public final ToolbarView toolbar;

    private ActivityRechargeRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
            @NonNull SwipeLoadLayout swipeLoadLayout, @NonNull ToolbarView toolbar) {
        this.rootView = rootView;
        this.rcv = rcv;
        this.swipeLoadLayout = swipeLoadLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching happens through
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recharge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the id of the failed lookup, so the error reports the first
        // missing view in the order rcv, swipe_load_layout, toolbar.
        missingId: {
            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout;
            SwipeLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if bind receives something other than
            // a LinearLayout.
            return new ActivityRechargeRecordBinding((LinearLayout) rootView, rcv, swipeLoadLayout,
                    toolbar);
        }
        // The package:type/name form makes the message say which id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
