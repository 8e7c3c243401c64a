/*
 * Binds the fragment_like_me layout, whose root is a SwipeLoadLayout, exposing its RecyclerView
 * and the swipe layout as fields. inflate builds the tree and passes it to bind, which checks the
 * single required child and throws with the resource name when it is absent.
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

public final class FragmentLikeMeBinding implements ViewBinding {
  @NonNull
  private final SwipeLoadLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentLikeMe;

  /**
   * Same object as rootView, since the swipe layout is the layout's root.
   */
  @NonNull
  public final SwipeLoadLayout swipeLoadFragmentLikeMe;

  private FragmentLikeMeBinding(@NonNull SwipeLoadLayout rootView,
      @NonNull RecyclerView rvFragmentLikeMe, @NonNull SwipeLoadLayout swipeLoadFragmentLikeMe) {
    this.rootView = rootView;
    this.rvFragmentLikeMe = rvFragmentLikeMe;
    this.swipeLoadFragmentLikeMe = swipeLoadFragmentLikeMe;
  }

  @Override
  @NonNull
  public SwipeLoadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is built without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_like_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the RecyclerView is missing, the break skips construction, and the code below turns id
    // into its resource name for the exception.
    missingId: {
      id = R.id.rv_fragment_like_me;
      RecyclerView rvFragmentLikeMe = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentLikeMe == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so a root of another type throws ClassCastException
      // here.
      SwipeLoadLayout swipeLoadFragmentLikeMe = (SwipeLoadLayout) rootView;

      return new FragmentLikeMeBinding((SwipeLoadLayout) rootView, rvFragmentLikeMe,
          swipeLoadFragmentLikeMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
