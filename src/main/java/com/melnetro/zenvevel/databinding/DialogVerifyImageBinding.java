/*
 * Binds the dialog_verify_image layout, whose RelativeLayout root holds a DragImageView and two
 * ImageViews. Each inflate overload creates the tree and delegates to bind, which finds the three
 * children and builds the binding, or throws naming the first missing ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.verify.DragImageView;

public final class DialogVerifyImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as DragImageView, so the drag_image entry must be that widget or a subclass of it. Any
   * other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final DragImageView dragImage;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imageRefresh;

  private DialogVerifyImageBinding(@NonNull RelativeLayout rootView,
      @NonNull DragImageView dragImage, @NonNull ImageView imageCross,
      @NonNull ImageView imageRefresh) {
    this.rootView = rootView;
    this.dragImage = dragImage;
    this.imageCross = imageCross;
    this.imageRefresh = imageRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a root that is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyImageBinding bind(@NonNull View rootView) {
    int id;
    // drag_image, image_cross and image_refresh are checked in that order, and each null breaks
    // out before the constructor runs.
    missingId: {
      id = R.id.drag_image;
      DragImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.image_cross;
      ImageView imageCross = ViewBindings.findChildViewById(rootView, id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      return new DialogVerifyImageBinding((RelativeLayout) rootView, dragImage, imageCross,
          imageRefresh);
    }
    // Only reached through a break, after which id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
