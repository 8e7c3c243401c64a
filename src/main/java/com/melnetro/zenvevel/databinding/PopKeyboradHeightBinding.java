/*
 * Holds only the LinearLayout root of a layout that exposes no child views; inflate and bind both
 * end by wrapping that root.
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

public final class PopKeyboradHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopKeyboradHeightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopKeyboradHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKeyboradHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. A non-null parent is
    // still used for layout params, and the view is attached through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_keyborad_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKeyboradHeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the cast to LinearLayout is the only requirement on rootView.
    return new PopKeyboradHeightBinding((LinearLayout) rootView);
  }
}
