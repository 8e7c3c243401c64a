/*
 * Binds the line_grey_light layout, which has no named children, so the binding holds only the
 * root view. The inflate overloads load R.layout.line_grey_light and pass it to bind.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class LineGreyLightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineGreyLightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGreyLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGreyLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_grey_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineGreyLightBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, null is rejected here so an instance never wraps a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so a root view of any class is accepted and returned unchanged by
    // getRoot.
    return new LineGreyLightBinding(rootView);
  }
}
