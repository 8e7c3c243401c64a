/*
 * Binds item_edit_personal_avatar: a FrameLayout root holding a ShapeableImageView, four
 * ImageViews, an inner FrameLayout and two plain Views. inflate builds the tree and gives its root
 * to bind. bind checks eight ids in the order the fields are declared and stops at the first
 * missing one to report it. Otherwise it passes every view to the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class ItemEditPersonalAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final FrameLayout imgMask;

  @NonNull
  public final ImageView imgVideoFlag;

  @NonNull
  public final ImageView imgViolation;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewAddBg;

  @NonNull
  public final View viewViolationBg;

  /**
   * Private; bind calls it only once all eight children were found.
   */
  private ItemEditPersonalAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ImageView imgAdd, @NonNull ImageView imgDelete,
      @NonNull FrameLayout imgMask, @NonNull ImageView imgVideoFlag,
      @NonNull ImageView imgViolation, @NonNull View viewAddBg, @NonNull View viewViolationBg) {
    this.rootView = rootView;
    this.img = img;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgMask = imgMask;
    this.imgVideoFlag = imgVideoFlag;
    this.imgViolation = imgViolation;
    this.viewAddBg = viewAddBg;
    this.viewViolationBg = viewViolationBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPersonalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; true would return the parent, and bind
    // would search and cast the parent.
    View root = inflater.inflate(R.layout.item_edit_personal_avatar, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPersonalAvatarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If img is present but img_mask and view_add_bg are both missing, bind stops at img_mask,
      // the fourth check, and never looks up the last four ids.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_mask;
      FrameLayout imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.img_video_flag;
      ImageView imgVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoFlag == null) {
        break missingId;
      }

      id = R.id.img_violation;
      ImageView imgViolation = ViewBindings.findChildViewById(rootView, id);
      if (imgViolation == null) {
        break missingId;
      }

      id = R.id.view_add_bg;
      View viewAddBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAddBg == null) {
        break missingId;
      }

      id = R.id.view_violation_bg;
      View viewViolationBg = ViewBindings.findChildViewById(rootView, id);
      if (viewViolationBg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after every child
      // was found.
      return new ItemEditPersonalAvatarBinding((FrameLayout) rootView, img, imgAdd, imgDelete,
          imgMask, imgVideoFlag, imgViolation, viewAddBg, viewViolationBg);
    }
    // The full resource name of the last id tried is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
