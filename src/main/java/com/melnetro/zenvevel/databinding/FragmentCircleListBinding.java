/*
 * Wraps the fragment_circle_list layout, whose ConstraintLayout root holds a RecyclerView, a
 * SwipeLoadLayout and an ImageView. inflate reads the layout and passes the tree to bind, which
 * finds the three views by id in that order. The first missing id ends the search and is reported
 * by resource name in a NullPointerException, so an instance always has all three fields set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 *  Path : com.melnetro.zenvevel.databinding.FragmentCircleListBinding
 */
public final class FragmentCircleListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView rvFragmentCircle;

    public final SwipeLoadLayout swipeLoadFragmentCircle;

    public final ImageView topView;

    private FragmentCircleListBinding(ConstraintLayout rootView, RecyclerView rvFragmentCircle,
            SwipeLoadLayout swipeLoadFragmentCircle, ImageView topView) {
        this.rootView = rootView;
        this.rvFragmentCircle = rvFragmentCircle;
        this.swipeLoadFragmentCircle = swipeLoadFragmentCircle;
        this.topView = topView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCircleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null. The root is inflated unattached and
     * then added by addView, so bind receives the new root rather than the parent.
     */
    public static FragmentCircleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCircleListBinding bind(View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // A failed lookup leaves this labeled block with id set to that view's id; only a complete
        // set of views returns from inside it.
        missingId: {
            id = R.id.rv_fragment_circle;
            // The variable's type drives the inferred result, so a view with this id but of
            // another class fails with ClassCastException here.
            RecyclerView rvFragmentCircle = ViewBindings.findChildViewById(rootView, id);
            if (rvFragmentCircle == null) {
                break missingId;
            }

            id = R.id.swipe_load_fragment_circle;
            SwipeLoadLayout swipeLoadFragmentCircle = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadFragmentCircle == null) {
                break missingId;
            }

            id = R.id.topView;
            ImageView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after all lookups pass. A root of another
            // type that still contains all three ids therefore fails here with ClassCastException
            // rather than with the missing-view message.
            return new FragmentCircleListBinding((ConstraintLayout) rootView, rvFragmentCircle,
                    swipeLoadFragmentCircle, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
