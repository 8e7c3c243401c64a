/*
 * Inflates layout_image_scan_item_rcv_personal, whose root is a SquareFrameLayout, and exposes ten
 * public view fields. Nine of them are found by id under the root. The tenth, layoutRootView, is
 * the root itself, taken by a cast. bind walks the ids in a fixed order and stops at the first one
 * it cannot find, reporting that id in a NullPointerException. When every view is present, bind
 * builds the binding through the private constructor. The fields are final, so the binding stays
 * tied to the tree it was built from.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SquareFrameLayout;

/**
 * The class <code>LayoutImageScanItemRcvPersonalBinding</code> is the binding for layout "layout_image_scan_item_rcv_personal.xml".
 */
public final class LayoutImageScanItemRcvPersonalBinding implements ViewBinding {
  /**
   * Same object as layoutRootView; both come from casting the view passed to bind.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * The <code>img_select</code> view.
   */
  @NonNull
  public final ImageView imgSelect;

  /**
   * The <code>img_video_start</code> view.
   */
  @NonNull
  public final ImageView imgVideoStart;

  /**
   * The <code>iv_add_btn</code> view.
   */
  @NonNull
  public final ImageView ivAddBtn;

  /**
   * The <code>iv_layout_image_scan_lock</code> view.
   */
  @NonNull
  public final ImageView ivLayoutImageScanLock;

  /**
   * The <code>layout_root_view</code> view.
   */
  @NonNull
  public final SquareFrameLayout layoutRootView;

  /**
   * The <code>ll_image_removed_placeholder_container</code> view.
   */
  @NonNull
  public final ConstraintLayout llImageRemovedPlaceholderContainer;

  /**
   * The <code>photo_view_image_splash</code> view.
   */
  @NonNull
  public final RoundPhotoView photoViewImageSplash;

  /**
   * The <code>reviewState</code> view.
   */
  @NonNull
  public final TextView reviewState;

  /**
   * The <code>view</code> view.
   */
  @NonNull
  public final ImageView view;

  /**
   * The <code>view1</code> view.
   */
  @NonNull
  public final TextView view1;

  /**
   * bind passes the same root object for both rootView and layoutRootView, so getRoot() ==
   * layoutRootView holds for every instance.
   */
  private LayoutImageScanItemRcvPersonalBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView imgSelect, @NonNull ImageView imgVideoStart, @NonNull ImageView ivAddBtn,
      @NonNull ImageView ivLayoutImageScanLock, @NonNull SquareFrameLayout layoutRootView,
      @NonNull ConstraintLayout llImageRemovedPlaceholderContainer,
      @NonNull RoundPhotoView photoViewImageSplash, @NonNull TextView reviewState,
      @NonNull ImageView view, @NonNull TextView view1) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.imgVideoStart = imgVideoStart;
    this.ivAddBtn = ivAddBtn;
    this.ivLayoutImageScanLock = ivLayoutImageScanLock;
    this.layoutRootView = layoutRootView;
    this.llImageRemovedPlaceholderContainer = llImageRemovedPlaceholderContainer;
    this.photoViewImageSplash = photoViewImageSplash;
    this.reviewState = reviewState;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageScanItemRcvPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root element's layout_* attributes are not
    // generated until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageScanItemRcvPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflated with attachToRoot false, so the returned view is the SquareFrameLayout root
    // that bind casts. Attaching, if asked for, happens afterwards and needs a non-null root.
    View rootView = inflater.inflate(R.layout.layout_image_scan_item_rcv_personal, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static LayoutImageScanItemRcvPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order: img_select, img_video_start, iv_add_btn,
    // iv_layout_image_scan_lock, then ll_image_removed_placeholder_container,
    // photo_view_image_splash, reviewState, view and view1. Reordering them only changes which id
    // is reported when several are missing.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_video_start;
      ImageView imgVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoStart == null) {
        break missingId;
      }

      id = R.id.iv_add_btn;
      ImageView ivAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBtn == null) {
        break missingId;
      }

      id = R.id.iv_layout_image_scan_lock;
      ImageView ivLayoutImageScanLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutImageScanLock == null) {
        break missingId;
      }

      // No lookup and no null check here, so this field can never trigger the missing-view
      // exception. The cast runs only after the first four lookups succeed. If one of those views
      // is missing, the NullPointerException comes before any ClassCastException from a root of
      // the wrong type.
      SquareFrameLayout layoutRootView = (SquareFrameLayout) rootView;

      id = R.id.ll_image_removed_placeholder_container;
      ConstraintLayout llImageRemovedPlaceholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageRemovedPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.photo_view_image_splash;
      RoundPhotoView photoViewImageSplash = ViewBindings.findChildViewById(rootView, id);
      if (photoViewImageSplash == null) {
        break missingId;
      }

      id = R.id.reviewState;
      TextView reviewState = ViewBindings.findChildViewById(rootView, id);
      if (reviewState == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object. It cannot fail here, because the
      // earlier cast already succeeded.
      return new LayoutImageScanItemRcvPersonalBinding((SquareFrameLayout) rootView, imgSelect,
          imgVideoStart, ivAddBtn, ivLayoutImageScanLock, layoutRootView,
          llImageRemovedPlaceholderContainer, photoViewImageSplash, reviewState, view, view1);
    }
    // Example: if every view but view1 is found, id is still R.id.view1 when the block exits, and
    // the message names it as package:id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
