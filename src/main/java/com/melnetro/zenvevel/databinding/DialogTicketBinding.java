/*
 * Binds the dialog_ticket layout, rooted at a FrameLayout, and exposes a nested FrameLayout, an
 * ImageView and a LinearLayout. Callers inflate through either overload or pass an existing view
 * to bind. Every path builds the instance only after all three children resolve.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytCustomer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lytContainer;

  /**
   * Private so that instances come only from bind, which has already verified that every argument
   * is non-null.
   */
  private DialogTicketBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytCustomer,
      @NonNull ImageView ivClose, @NonNull LinearLayout lytContainer) {
    this.rootView = rootView;
    this.fytCustomer = fytCustomer;
    this.ivClose = ivClose;
    this.lytContainer = lytContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving layout params unresolved until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order fyt_customer, iv_close, lyt_container. The first null jumps
    // past the constructor to the error path.
    missingId: {
      id = R.id.fyt_customer;
      FrameLayout fytCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fytCustomer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lyt_container;
      LinearLayout lytContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytContainer == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this binding to layouts whose root is a FrameLayout. Any other
      // root type throws ClassCastException here.
      return new DialogTicketBinding((FrameLayout) rootView, fytCustomer, ivClose, lytContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
