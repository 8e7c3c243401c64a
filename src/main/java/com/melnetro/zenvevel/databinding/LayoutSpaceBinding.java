/*
 * Wraps a layout whose root is a Space with no child views: both inflate overloads load
 * R.layout.layout_space and pass the root to bind, which casts it and stores it for getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class LayoutSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private LayoutSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_space, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than Space fails this cast.
    return new LayoutSpaceBinding((Space) rootView);
  }
}
