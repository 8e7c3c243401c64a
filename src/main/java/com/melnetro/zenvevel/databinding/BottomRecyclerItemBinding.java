/*
 * Binds the bottom_recycler_item layout, whose single QMUIRadiusImageView is both the root and the
 * imageView field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class BottomRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  private BottomRecyclerItemBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so layout params still come from parent; a true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.bottom_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRecyclerItemBinding bind(@NonNull View rootView) {
    // The layout has no children to look up, so a null root is caught here and throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, so this cast throws ClassCastException if the layout's top
    // element is another type.
    QMUIRadiusImageView imageView = (QMUIRadiusImageView) rootView;

    return new BottomRecyclerItemBinding((QMUIRadiusImageView) rootView, imageView);
  }
}
