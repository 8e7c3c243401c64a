/*
 * Inflates or wraps the circle_image_item layout: a LinearLayout root holding one
 * QMUIRadiusImageView under the id qmuiloading. Both inflate overloads end in bind, which looks
 * that child up and builds the binding, or throws if the child is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class CircleImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView qmuiloading;

  private CircleImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView qmuiloading) {
    this.rootView = rootView;
    this.qmuiloading = qmuiloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params here but does not receive the view. When attachToParent is
    // true, addView does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.circle_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the view that was not found. The code
    // after the block turns that id into its resource name for the exception message, so the
    // message names qmuiloading.
    missingId: {
      id = R.id.qmuiloading;
      QMUIRadiusImageView qmuiloading = ViewBindings.findChildViewById(rootView, id);
      if (qmuiloading == null) {
        break missingId;
      }

      return new CircleImageItemBinding((LinearLayout) rootView, qmuiloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
