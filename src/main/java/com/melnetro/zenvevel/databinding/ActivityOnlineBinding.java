/*
 * Holds typed references to the list, refresh container and toolbar of R.layout.activity_online,
 * built either by inflate or by bind on an existing tree. bind checks the three required IDs in
 * turn and throws at the first missing one, so any returned instance has every field non-null.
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

public final class ActivityOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView onlineRecycler;

  @NonNull
  public final SwipeLoadLayout swipeLoadFragmentHome;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView onlineRecycler, @NonNull SwipeLoadLayout swipeLoadFragmentHome,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.onlineRecycler = onlineRecycler;
    this.swipeLoadFragmentHome = swipeLoadFragmentHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root, which is added below only when
    // attachToParent is true; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is online_recycler, swipe_load_fragment_home, then toolbar; if the first two
      // exist but toolbar does not, id stays R.id.toolbar and the error names it.
      id = R.id.online_recycler;
      RecyclerView onlineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_load_fragment_home;
      SwipeLoadLayout swipeLoadFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadFragmentHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // even after all three lookups succeed.
      return new ActivityOnlineBinding((LinearLayout) rootView, onlineRecycler,
          swipeLoadFragmentHome, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
