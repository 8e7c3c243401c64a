/*
 * Binds the dialog_layout_circle_zhuanpan layout: a RelativeLayout root with two ImageViews,
 * ivCloseCircleDialog and ivGoToZhuangpan. bind resolves iv_close_circle_dialog first and
 * iv_go_to_zhuangpan second, building the binding only when both exist. A missing one is reported
 * by resource name in a NullPointerException. getRoot returns the RelativeLayout that bind
 * received, typed as RelativeLayout.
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

public final class DialogLayoutCircleZhuanpanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseCircleDialog;

  @NonNull
  public final ImageView ivGoToZhuangpan;

  private DialogLayoutCircleZhuanpanBinding(@NonNull RelativeLayout rootView,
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
  public static DialogLayoutCircleZhuanpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCircleZhuanpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_circle_zhuanpan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCircleZhuanpanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_close_circle_dialog;
      ImageView ivCloseCircleDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCircleDialog == null) {
        break missingId;
      }

      // This lookup is reached only after the close image was found, so a failure here reports
      // iv_go_to_zhuangpan and never the first id.
      id = R.id.iv_go_to_zhuangpan;
      ImageView ivGoToZhuangpan = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToZhuangpan == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even with both
      // children present.
      return new DialogLayoutCircleZhuanpanBinding((RelativeLayout) rootView, ivCloseCircleDialog,
          ivGoToZhuangpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
