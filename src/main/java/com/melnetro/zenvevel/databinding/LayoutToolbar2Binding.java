/*
 * Binds R.layout.layout_toolbar_2, a FrameLayout root with a back icon, a title, and a right-hand
 * icon, text and container. inflate loads the layout, optionally adds it to a parent, and calls
 * bind. bind checks five child IDs in a fixed order and returns a binding only when all are
 * present; otherwise it throws naming the first missing one. fytContainer is not a child: it is
 * the root itself.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutToolbar2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarRight;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final FrameLayout viewToolbarRight;

  private LayoutToolbar2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytContainer,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarRight,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle,
      @NonNull FrameLayout viewToolbarRight) {
    this.rootView = rootView;
    this.fytContainer = fytContainer;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarRight = ivToolbarRight;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewToolbarRight = viewToolbarRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbar2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, and the cast comes before any lookup, so a
      // non-FrameLayout root fails with ClassCastException before any missing-ID check.
      FrameLayout fytContainer = (FrameLayout) rootView;
      id = R.id.iv_toolbar_back;
      // Lookups run back icon, right icon, right text, title, then right container. For example,
      // if both the right text and the title are absent, id is still tv_toolbar_right when the
      // block exits, so that ID is reported.
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right;
      ImageView ivToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_right;
      FrameLayout viewToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarRight == null) {
        break missingId;
      }

      return new LayoutToolbar2Binding((FrameLayout) rootView, fytContainer, ivToolbarBack, ivToolbarRight, tvToolbarRight, tvToolbarTitle, viewToolbarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
