/*
 * Wraps the circle_footer_view1 layout, exposing just its LinearLayout root; there are no child
 * fields to resolve.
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

public final class CircleFooterView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CircleFooterView1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFooterView1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFooterView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params; addView attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.circle_footer_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFooterView1Binding bind(@NonNull View rootView) {
    // The only null check, throwing with the message rootView; a root of another type fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CircleFooterView1Binding((LinearLayout) rootView);
  }
}
