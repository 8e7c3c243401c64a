/*
 * Wraps the root ConstraintLayout of the item_publish_add layout, which exposes no child views, so
 * binding needs only the root itself. Both inflate overloads end in bind, which checks for null
 * and casts.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class ItemPublishAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPublishAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView before the cast is tried;
    // the cast itself throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPublishAddBinding((ConstraintLayout) rootView);
  }
}
