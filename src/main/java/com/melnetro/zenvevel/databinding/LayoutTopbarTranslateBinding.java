/*
 * Binds R.layout.layout_topbar_translate, a FrameLayout root holding ivQuestion (a TextView), a
 * back ImageView and a title TextView. inflate passes the root to bind, which looks up
 * iv_question, iv_toolbar_back and tv_toolbar_title in that order and throws on the first absent
 * one. The toolbar field is not looked up; it is the root itself.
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

public final class LayoutTopbarTranslateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view with ID iv_question must be a TextView or subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivQuestion;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutTopbarTranslateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivQuestion, @NonNull ImageView ivToolbarBack,
      @NonNull FrameLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.ivToolbarBack = ivToolbarBack;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topbar_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarTranslateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_question;
      TextView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // Assigned between lookups. Unlike the children, this cast cannot leave the block, but a
      // root that is not a FrameLayout throws ClassCastException here after the first two lookups
      // have succeeded.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutTopbarTranslateBinding((FrameLayout) rootView, ivQuestion, ivToolbarBack,
          toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
