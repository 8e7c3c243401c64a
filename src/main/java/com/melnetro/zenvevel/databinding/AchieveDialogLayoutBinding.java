/*
 * Binds the achieve dialog layout to typed view references. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by ID in turn and calls the private
 * constructor only once all of them are found. The first missing view aborts the process with an
 * exception that names its ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class AchieveDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerView;

  @NonNull
  public final ImageView centerView1;

  @NonNull
  public final ImageView centerView2;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView endImageBg;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references as
   * one unit.
   */
  @NonNull
  public final Group group2;

  /**
   * This is not a separate child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout ivConstraintLayout;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView startImageBg;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView userName;

  private AchieveDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerView, @NonNull ImageView centerView1,
      @NonNull ImageView centerView2, @NonNull ImageView endImage,
      @NonNull ImageView endImageBg, @NonNull Group group2,
      @NonNull ConstraintLayout ivConstraintLayout, @NonNull ImageView startImage,
      @NonNull ImageView startImageBg, @NonNull TextView tipView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.centerView1 = centerView1;
    this.centerView2 = centerView2;
    this.endImage = endImage;
    this.endImageBg = endImageBg;
    this.group2 = group2;
    this.ivConstraintLayout = ivConstraintLayout;
    this.startImage = startImage;
    this.startImageBg = startImageBg;
    this.tipView = tipView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchieveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchieveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters on
    // the root, while still returning the root itself. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.achieve_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchieveDialogLayoutBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks straight to the error path, so the constructor runs
    // only when every view is present.
    missingId: {
      id = R.id.center_view;
      ImageView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.center_view1;
      ImageView centerView1 = ViewBindings.findChildViewById(rootView, id);
      if (centerView1 == null) {
        break missingId;
      }

      id = R.id.center_view2;
      ImageView centerView2 = ViewBindings.findChildViewById(rootView, id);
      if (centerView2 == null) {
        break missingId;
      }

      id = R.id.end_image;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.end_image_bg;
      ImageView endImageBg = ViewBindings.findChildViewById(rootView, id);
      if (endImageBg == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      // No lookup is needed here. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout ivConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.start_image_bg;
      ImageView startImageBg = ViewBindings.findChildViewById(rootView, id);
      if (startImageBg == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new AchieveDialogLayoutBinding((ConstraintLayout) rootView, centerView, centerView1,
          centerView2, endImage, endImageBg, group2, ivConstraintLayout, startImage, startImageBg,
          tipView, userName);
    }
    // This is reached only after a break. getResourceName turns the numeric ID into its resource
    // name for the message; for example, a missing tip view gives a name ending in id/tip_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
