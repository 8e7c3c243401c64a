/*
 * Wraps the dialog_layout_shuangji_award_bag layout, whose root is a ConstraintLayout, and exposes
 * its two required images. The inflate overloads inflate the tree and pass the root to bind. bind
 * finds both images by id or throws, naming the first that is absent.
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

import com.melnetro.zenvevel.R;

public final class DialogLayoutShuangjiAwardBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so each instance comes from bind with both images already found.
   */
  private DialogLayoutShuangjiAwardBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivity, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutShuangjiAwardBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShuangjiAwardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, only when requested. A true attachToParent with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_shuangji_award_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShuangjiAwardBagBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // iv_activity is checked before iv_close. If both are missing, only iv_activity is reported.
    missingId: {
      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new DialogLayoutShuangjiAwardBagBinding((ConstraintLayout) rootView, ivActivity,
          ivClose);
    }
    // id here is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
