/*
 * Binds R.layout.layout_update_dialog, a ConstraintLayout root holding seven required views: four
 * TextViews, two ImageViews and a LinearLayout. inflate loads the layout, optionally attaches it,
 * and calls bind. bind looks up each child in field order and constructs the binding only when all
 * seven resolve; the first missing one ends the search and is named in a NullPointerException.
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

import com.melnetro.zenvevel.R;

public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLayoutUpdateNow;

  @NonNull
  public final ImageView ivLayoutUpdateDialogClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvLayoutUpdateProgressMask;

  @NonNull
  public final TextView tvLayoutUpdateVer;

  @NonNull
  public final LinearLayout versionLayout;

  private LayoutUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLayoutUpdateNow, @NonNull ImageView ivLayoutUpdateDialogClose,
      @NonNull TextView message, @NonNull ImageView topImage,
      @NonNull TextView tvLayoutUpdateProgressMask, @NonNull TextView tvLayoutUpdateVer,
      @NonNull LinearLayout versionLayout) {
    this.rootView = rootView;
    this.btnLayoutUpdateNow = btnLayoutUpdateNow;
    this.ivLayoutUpdateDialogClose = ivLayoutUpdateDialogClose;
    this.message = message;
    this.topImage = topImage;
    this.tvLayoutUpdateProgressMask = tvLayoutUpdateProgressMask;
    this.tvLayoutUpdateVer = tvLayoutUpdateVer;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Seven lookups follow in a fixed order. For example, if message and versionLayout are both
      // absent, the block exits at message (the third lookup) and the exception names
      // R.id.message, never reaching versionLayout.
      id = R.id.btn_layout_update_now;
      TextView btnLayoutUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutUpdateNow == null) {
        break missingId;
      }

      id = R.id.iv_layout_update_dialog_close;
      ImageView ivLayoutUpdateDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutUpdateDialogClose == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_layout_update_progress_mask;
      TextView tvLayoutUpdateProgressMask = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutUpdateProgressMask == null) {
        break missingId;
      }

      id = R.id.tv_layout_update_ver;
      TextView tvLayoutUpdateVer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutUpdateVer == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // The cast on rootView runs only after all seven lookups succeed, so with a missing child
      // the NullPointerException comes first, and a wrong root type shows up as ClassCastException
      // only when every child is present.
      return new LayoutUpdateDialogBinding((ConstraintLayout) rootView, btnLayoutUpdateNow,
          ivLayoutUpdateDialogClose, message, topImage, tvLayoutUpdateProgressMask, tvLayoutUpdateVer,
          versionLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
