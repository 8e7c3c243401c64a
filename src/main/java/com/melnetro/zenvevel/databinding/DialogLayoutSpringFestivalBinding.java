/*
 * Wraps the dialog_layout_spring_festival layout, whose root is a RelativeLayout, and exposes two
 * required images: a close image and a go-to image. The inflate overloads create the tree and pass
 * its root to bind. bind looks up both images by id and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException that names the missing id.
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

public final class DialogLayoutSpringFestivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseCircleDialog;

  @NonNull
  public final ImageView ivGoToZhuangpan;

  /**
   * Private, so instances are only built by bind once both views are found.
   */
  private DialogLayoutSpringFestivalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseCircleDialog, @NonNull ImageView ivGoToZhuangpan) {
    this.rootView = rootView;
    this.ivCloseCircleDialog = ivCloseCircleDialog;
    this.ivGoToZhuangpan = ivGoToZhuangpan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSpringFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach off leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSpringFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. The addView below does it when attachToParent is true,
    // and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_layout_spring_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSpringFestivalBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // iv_close_circle_dialog is searched first. If it is missing, the search stops there and
    // iv_go_to_zhuangpan is not looked up.
    missingId: {
      id = R.id.iv_close_circle_dialog;
      ImageView ivCloseCircleDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCircleDialog == null) {
        break missingId;
      }

      id = R.id.iv_go_to_zhuangpan;
      ImageView ivGoToZhuangpan = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToZhuangpan == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new DialogLayoutSpringFestivalBinding((RelativeLayout) rootView, ivCloseCircleDialog,
          ivGoToZhuangpan);
    }
    // id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
