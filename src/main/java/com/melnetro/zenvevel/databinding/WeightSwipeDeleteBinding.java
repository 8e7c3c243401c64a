/*
 * Binds a swipe-delete layout inflated directly into a required parent and exposes its one image
 * view. inflate adds the views to parent and binds parent, so getRoot returns the caller's
 * container. bind throws if the image id is not found beneath the root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class WeightSwipeDeleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgDelete;

  private WeightSwipeDeleteBinding(@NonNull View rootView, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightSwipeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, since the annotation does not enforce non-null; it fails before
    // inflation with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, because a non-null root with no flag means attach.
    inflater.inflate(R.layout.weight_swipe_delete, parent);
    return bind(parent);
  }

  @NonNull
  public static WeightSwipeDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // No cast, so any View is accepted as the root; a root without children fails the lookup
      // above.
      return new WeightSwipeDeleteBinding(rootView, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
