/*
 * Wraps the inflated fragment_ilike layout, whose root is a SwipeLoadLayout, and exposes its
 * RecyclerView as a typed field. Both inflate overloads lead into bind, which looks up the one
 * required child and either builds the holder or throws naming the missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class FragmentIlikeBinding implements ViewBinding {
  @NonNull
  private final SwipeLoadLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentILike;

  /**
   * Holds the same object as rootView, because the layout's root is itself the swipe layout, so no
   * separate lookup is made for it.
   */
  @NonNull
  public final SwipeLoadLayout swipeLoadFragmentILike;

  private FragmentIlikeBinding(@NonNull SwipeLoadLayout rootView,
      @NonNull RecyclerView rvFragmentILike, @NonNull SwipeLoadLayout swipeLoadFragmentILike) {
    this.rootView = rootView;
    this.rvFragmentILike = rvFragmentILike;
    this.swipeLoadFragmentILike = swipeLoadFragmentILike;
  }

  @Override
  @NonNull
  public SwipeLoadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIlikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIlikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attachment, if
    // asked for, happens below, and then parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ilike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIlikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_fragment_i_like;
      RecyclerView rvFragmentILike = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentILike == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      SwipeLoadLayout swipeLoadFragmentILike = (SwipeLoadLayout) rootView;

      return new FragmentIlikeBinding((SwipeLoadLayout) rootView, rvFragmentILike,
          swipeLoadFragmentILike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
