/*
 * Wraps the fragment_home_content layout: a FrameLayout root with a RecyclerView and a
 * SwipeLoadLayout found below it by id. inflate reads the layout and passes it to bind, which
 * searches for the RecyclerView first and the SwipeLoadLayout second. bind throws a
 * NullPointerException naming the first id it cannot find, so a binding only exists with both
 * views present.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 *  Path : com.melnetro.zenvevel.databinding.FragmentHomeContentBinding
 */
public final class FragmentHomeContentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView rvHome;

    public final SwipeLoadLayout swipeLoadFragmentHome;

    private FragmentHomeContentBinding(FrameLayout rootView, RecyclerView rvHome,
            SwipeLoadLayout swipeLoadFragmentHome) {
        this.rootView = rootView;
        this.rvHome = rvHome;
        this.swipeLoadFragmentHome = swipeLoadFragmentHome;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The root is inflated unattached and then
     * added with addView, so bind receives the new root and not the parent.
     */
    public static FragmentHomeContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeContentBinding bind(View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks to the throw with id set to that view's id;
        // finding both views returns from inside.
        missingId: {
            id = R.id.rv_home;
            RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
            if (rvHome == null) {
                break missingId;
            }

            id = R.id.swipe_load_fragment_home;
            SwipeLoadLayout swipeLoadFragmentHome = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadFragmentHome == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after both lookups pass. A root of another type
            // that still holds both ids fails here with ClassCastException.
            return new FragmentHomeContentBinding((FrameLayout) rootView, rvHome,
                    swipeLoadFragmentHome);
        }
        // Reports the first missing view by its package:type/entry name. For example, a layout
        // without the list gives a name ending in id/rv_home, and the SwipeLoadLayout is then not
        // checked at all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
