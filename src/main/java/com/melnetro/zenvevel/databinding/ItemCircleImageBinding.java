/*
 * Binds the item_circle_image layout, exposing its ConstraintLayout root, the imageSizeLayout
 * panel with imageSizeText, the ShapeableImageView ivItemCircleImage and three further children.
 * inflate creates the tree and calls bind, which looks up six children by id in a fixed order. If
 * one is absent, bind throws a NullPointerException naming the first such id. On success the
 * private constructor stores every reference in a final field. viewContainer is not a child at
 * all: bind sets it to the root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class ItemCircleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imageSizeLayout;

  @NonNull
  public final TextView imageSizeText;

  @NonNull
  public final ShapeableImageView ivItemCircleImage;

  @NonNull
  public final ImageView ivItemCircleImageLock;

  @NonNull
  public final ImageView tvItemCircleImageLong;

  @NonNull
  public final TextView tvItemCircleImageScan;

  /**
   * Same object as rootView: bind assigns the cast root to both fields, so layout changes through
   * viewContainer act on the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * The constructor is private, so only bind creates instances, and only after all six lookups
   * have succeeded.
   */
  private ItemCircleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageSizeLayout, @NonNull TextView imageSizeText,
      @NonNull ShapeableImageView ivItemCircleImage, @NonNull ImageView ivItemCircleImageLock,
      @NonNull ImageView tvItemCircleImageLong, @NonNull TextView tvItemCircleImageScan,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.imageSizeLayout = imageSizeLayout;
    this.imageSizeText = imageSizeText;
    this.ivItemCircleImage = ivItemCircleImage;
    this.ivItemCircleImageLock = ivItemCircleImageLock;
    this.tvItemCircleImageLong = tvItemCircleImageLong;
    this.tvItemCircleImageScan = tvItemCircleImageScan;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching the root. A true attachToParent
    // needs a non-null parent, because the branch below calls parent.addView.
    View root = inflater.inflate(R.layout.item_circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the error.
    int id;
    // Each check breaks out at the first missing view, so with both imageSizeLayout and
    // imageSizeText absent, only imageSizeLayout is named.
    missingId: {
      id = R.id.imageSizeLayout;
      LinearLayout imageSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeLayout == null) {
        break missingId;
      }

      id = R.id.imageSizeText;
      TextView imageSizeText = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeText == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_image;
      ShapeableImageView ivItemCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleImage == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_image_lock;
      ImageView ivItemCircleImageLock = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleImageLock == null) {
        break missingId;
      }

      // The lookup returns whatever view type the caller expects, and the actual cast happens at
      // this assignment. A view of a type other than ImageView under this id therefore fails with
      // ClassCastException, not with the missing-view message.
      id = R.id.tv_item_circle_image_long;
      ImageView tvItemCircleImageLong = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleImageLong == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_image_scan;
      TextView tvItemCircleImageScan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleImageScan == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step never breaks out. A root of another type
      // throws ClassCastException before the constructor runs.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ItemCircleImageBinding((ConstraintLayout) rootView, imageSizeLayout,
          imageSizeText, ivItemCircleImage, ivItemCircleImageLock, tvItemCircleImageLong,
          tvItemCircleImageScan, viewContainer);
    }
    // The name has package:type/entry form, for example
    // com.melnetro.zenvevel:id/iv_item_circle_image_lock, and it is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
