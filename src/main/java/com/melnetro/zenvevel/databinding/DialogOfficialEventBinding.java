/*
 * Wraps the dialog_official_event layout, whose root is a ConstraintLayout, and exposes two
 * required images: the event image and its close image. Both inflate overloads inflate the tree
 * and pass the root to bind. bind looks up each image by id and returns a binding only when both
 * are found. Otherwise it throws, naming the first missing id.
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

public final class DialogOfficialEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogOfficialEvent;

  @NonNull
  public final ImageView ivDialogOfficialEventClose;

  /**
   * Private, so instances come only from bind, after both images have been found.
   */
  private DialogOfficialEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogOfficialEvent, @NonNull ImageView ivDialogOfficialEventClose) {
    this.rootView = rootView;
    this.ivDialogOfficialEvent = ivDialogOfficialEvent;
    this.ivDialogOfficialEventClose = ivDialogOfficialEventClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView below, never inside the inflater. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_official_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialEventBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The event image is checked before its close image. If both are missing, the error names
    // iv_dialog_official_event.
    missingId: {
      id = R.id.iv_dialog_official_event;
      ImageView ivDialogOfficialEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogOfficialEvent == null) {
        break missingId;
      }

      id = R.id.iv_dialog_official_event_close;
      ImageView ivDialogOfficialEventClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogOfficialEventClose == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new DialogOfficialEventBinding((ConstraintLayout) rootView, ivDialogOfficialEvent,
          ivDialogOfficialEventClose);
    }
    // id holds the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
