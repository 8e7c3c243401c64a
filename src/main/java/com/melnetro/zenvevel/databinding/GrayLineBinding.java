/*
 * Binds the gray_line layout by adding it into a caller-supplied parent, and the binding refers to
 * that parent rather than to the inflated line.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class GrayLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GrayLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GrayLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked by hand because the layout is added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent. bind therefore receives the
    // container, and getRoot later returns it, not the line view.
    inflater.inflate(R.layout.gray_line, parent);
    return bind(parent);
  }

  @NonNull
  public static GrayLineBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before wrapping the
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GrayLineBinding(rootView);
  }
}
