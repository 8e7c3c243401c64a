/*
 * Inflates or wraps the circle_footer_view layout, whose LinearLayout root has no child views held
 * by id. The one-argument inflate delegates to the three-argument one, which inflates the layout
 * and hands the root to bind. bind only rejects null and casts, so a root that is not a
 * LinearLayout raises ClassCastException.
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

public final class CircleFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CircleFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent build the root's layout params.
    // Attaching is done by the explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CircleFooterViewBinding((LinearLayout) rootView);
  }
}
