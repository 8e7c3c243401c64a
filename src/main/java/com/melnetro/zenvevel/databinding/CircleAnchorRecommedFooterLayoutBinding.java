/*
 * Wraps the circle_anchor_recommed_footer_layout tree, exposing only its ConstraintLayout root; no
 * child views are looked up.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class CircleAnchorRecommedFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CircleAnchorRecommedFooterLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleAnchorRecommedFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleAnchorRecommedFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater sizes the root for it while attaching is left to addView below;
    // a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.circle_anchor_recommed_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleAnchorRecommedFooterLayoutBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null; a non-null root of another type fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CircleAnchorRecommedFooterLayoutBinding((ConstraintLayout) rootView);
  }
}
