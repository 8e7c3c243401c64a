/*
 * Wraps the fragment_home_content3 layout, whose ConstraintLayout root holds two TextViews and a
 * RecyclerView. inflate reads the layout and passes it to bind, which looks the three views up by
 * id in field order. bind throws a NullPointerException naming the first id it cannot find, so a
 * finished binding never has a null field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 *  Path : com.melnetro.zenvevel.databinding.FragmentHomeContent3Binding
 */
public final class FragmentHomeContent3Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView idView;

    public final RecyclerView rvHome;

    public final TextView teenagerView;

    private FragmentHomeContent3Binding(ConstraintLayout rootView, TextView idView,
            RecyclerView rvHome, TextView teenagerView) {
        this.rootView = rootView;
        this.idView = idView;
        this.rvHome = rvHome;
        this.teenagerView = teenagerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeContent3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added with addView afterwards, so bind gets the new root
     * rather than the parent. A true attachToParent with a null parent throws NullPointerException
     * at that addView.
     */
    public static FragmentHomeContent3Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_content3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeContent3Binding bind(View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Labeled block: a missing view breaks to the throw below with id still holding that
        // view's id, while success returns from inside.
        missingId: {
            id = R.id.id_view;
            // The variable's type drives the inferred lookup result, so a view with this id but of
            // another class fails with ClassCastException here.
            TextView idView = ViewBindings.findChildViewById(rootView, id);
            if (idView == null) {
                break missingId;
            }

            id = R.id.rv_home;
            RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
            if (rvHome == null) {
                break missingId;
            }

            id = R.id.teenager_view;
            TextView teenagerView = ViewBindings.findChildViewById(rootView, id);
            if (teenagerView == null) {
                break missingId;
            }

            // The root is cast only after every lookup passed. A root of another type that still
            // contains all three ids fails here with ClassCastException.
            return new FragmentHomeContent3Binding((ConstraintLayout) rootView, idView, rvHome,
                    teenagerView);
        }
        // Turns the id into its package:type/entry form. For example, a layout lacking the
        // RecyclerView gives a message ending in id/rv_home.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
