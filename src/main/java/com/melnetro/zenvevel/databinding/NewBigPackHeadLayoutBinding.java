/*
 * Wraps the root of new_big_pack_head_layout, which exposes no child views, so the binding holds
 * only the root ConstraintLayout. Both inflate overloads funnel into bind, which checks for null
 * and casts.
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

public final class NewBigPackHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewBigPackHeadLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBigPackHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBigPackHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.new_big_pack_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBigPackHeadLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null succeeds in Java.
    // Without this check the binding would hold a null root and fail only later, at the first
    // getRoot use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails here with a ClassCastException.
    return new NewBigPackHeadLayoutBinding((ConstraintLayout) rootView);
  }
}
