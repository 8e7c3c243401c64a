/*
 * Binds the transparent empty-content layout, which has no children that are referenced. inflate
 * puts the layout's views straight into the given parent and wraps the parent itself as the root.
 * bind only rejects null and keeps the view it gets.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class LayoutEmptyContentTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Stores the root as a plain View, so getRoot offers no container-specific methods.
   */
  private LayoutEmptyContentTransparentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike in the other bindings' inflate, because the layout cannot
    // stand alone.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into parent, and parent itself becomes the root.
    inflater.inflate(R.layout.layout_empty_content_transparent, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyContentTransparentBinding bind(@NonNull View rootView) {
    // bind only rejects null; with no child ids to check, it accepts any view as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyContentTransparentBinding(rootView);
  }
}
