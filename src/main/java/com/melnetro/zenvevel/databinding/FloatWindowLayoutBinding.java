/*
 * Binds the float_window_layout layout, whose root is a FrameLayout with a close ImageView and a
 * container FrameLayout as children. bind looks up those two children by ID and throws on a miss.
 * llContent is not looked up; it is the root view itself.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class FloatWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The same object as rootView, because bind assigns the root to it; changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final FrameLayout llContent;

  private FloatWindowLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flContainer = flContainer;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checking btn_close before fl_container decides which ID the exception names when both are
      // absent.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // No null check is needed, because rootView is the view passed in; the cast throws
      // ClassCastException if it is not a FrameLayout.
      FrameLayout llContent = (FrameLayout) rootView;

      return new FloatWindowLayoutBinding((FrameLayout) rootView, btnClose, flContainer, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
