/*
 * Holds the views of layout item_viewpager, whose root FrameLayout is itself the view named
 * videoLayout. inflate inflates the layout unattached, adds it to the parent on request, and calls
 * bind. bind performs no child lookup; it null-checks and casts the root.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsarix.openset.R;

public final class ItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoLayout;

  private ItemViewpagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation is unattached and addView is separate, bind always receives the
    // FrameLayout root.
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout videoLayout = (FrameLayout) rootView;

    // getRoot() and videoLayout are the same FrameLayout object, so children added to videoLayout
    // go directly into the root.
    return new ItemViewpagerBinding((FrameLayout) rootView, videoLayout);
  }
}
