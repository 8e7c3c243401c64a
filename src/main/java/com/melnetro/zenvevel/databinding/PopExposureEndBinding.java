/*
 * Wraps a layout whose root is a LinearLayout and references no child views, so the binding
 * carries only the root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class PopExposureEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopExposureEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExposureEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExposureEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns this layout's root rather than parent, and
    // bind then wraps that root.
    View root = inflater.inflate(R.layout.pop_exposure_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExposureEndBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null succeeds. Without this test a null
    // root would be stored; instead it throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopExposureEndBinding((LinearLayout) rootView);
  }
}
