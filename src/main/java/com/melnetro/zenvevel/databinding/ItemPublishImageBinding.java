/*
 * Binds the item_publish_image layout: a ConstraintLayout root with a delete icon, a
 * ShapeableImageView for the image, a cover ImageView and two lock-state ImageViews. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates,
 * optionally attaches, then passes the root to bind. bind looks up all five children by id in a
 * fixed order and either returns a holder whose fields are final and non-null or throws naming the
 * first id it could not find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class ItemPublishImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemPublishDelete;

  @NonNull
  public final ShapeableImageView ivItemPublishImage;

  @NonNull
  public final ImageView ivItemPublishImageCover;

  @NonNull
  public final ImageView ivItemPublishLockOn;

  @NonNull
  public final ImageView ivItemPublishLocked;

  private ItemPublishImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemPublishDelete, @NonNull ShapeableImageView ivItemPublishImage,
      @NonNull ImageView ivItemPublishImageCover, @NonNull ImageView ivItemPublishLockOn,
      @NonNull ImageView ivItemPublishLocked) {
    this.rootView = rootView;
    this.ivItemPublishDelete = ivItemPublishDelete;
    this.ivItemPublishImage = ivItemPublishImage;
    this.ivItemPublishImageCover = ivItemPublishImageCover;
    this.ivItemPublishLockOn = ivItemPublishLockOn;
    this.ivItemPublishLocked = ivItemPublishLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root for bind; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_publish_delete;
      // Lookups run in field order, so if both the delete and lock-on views were absent, the
      // message would name only iv_item_publish_delete.
      ImageView ivItemPublishDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPublishDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_publish_image;
      // findChildViewById is generic, so its result is assigned to ShapeableImageView without an
      // explicit cast; a view of another type under this id would fail with ClassCastException at
      // this assignment.
      ShapeableImageView ivItemPublishImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPublishImage == null) {
        break missingId;
      }

      id = R.id.iv_item_publish_image_cover;
      ImageView ivItemPublishImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPublishImageCover == null) {
        break missingId;
      }

      id = R.id.iv_item_publish_lock_on;
      ImageView ivItemPublishLockOn = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPublishLockOn == null) {
        break missingId;
      }

      id = R.id.iv_item_publish_locked;
      ImageView ivItemPublishLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPublishLocked == null) {
        break missingId;
      }

      return new ItemPublishImageBinding((ConstraintLayout) rootView, ivItemPublishDelete,
          ivItemPublishImage, ivItemPublishImageCover, ivItemPublishLockOn, ivItemPublishLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
