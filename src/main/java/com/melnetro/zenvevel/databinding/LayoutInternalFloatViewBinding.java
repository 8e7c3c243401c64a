/*
 * Binds the views of layout_internal_float_view to typed fields so callers skip findViewById and
 * casts: one EditText, two ImageViews, a RelativeLayout and three TextViews under a FrameLayout
 * root. Both inflate overloads end in bind, which can also be called on a tree inflated elsewhere.
 * bind looks up every child before it builds the object, so any instance it returns has all fields
 * set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutInternalFloatViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the children are public final fields because the constructor
   * sets them once and they are never reassigned.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInternalFloatInput;

  @NonNull
  public final ImageView ivInternalClose;

  @NonNull
  public final ImageView ivInternalExpand;

  @NonNull
  public final RelativeLayout rlInternalFloatView;

  @NonNull
  public final TextView tvInternalSend;

  @NonNull
  public final TextView tvInternalSendConfirm;

  @NonNull
  public final TextView tvInternalWarning;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private LayoutInternalFloatViewBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etInternalFloatInput, @NonNull ImageView ivInternalClose,
      @NonNull ImageView ivInternalExpand, @NonNull RelativeLayout rlInternalFloatView,
      @NonNull TextView tvInternalSend, @NonNull TextView tvInternalSendConfirm,
      @NonNull TextView tvInternalWarning) {
    this.rootView = rootView;
    this.etInternalFloatInput = etInternalFloatInput;
    this.ivInternalClose = ivInternalClose;
    this.ivInternalExpand = ivInternalExpand;
    this.rlInternalFloatView = rlInternalFloatView;
    this.tvInternalSend = tvInternalSend;
    this.tvInternalSendConfirm = tvInternalSendConfirm;
    this.tvInternalWarning = tvInternalWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static LayoutInternalFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutInternalFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params for it, but attach is always
    // false here; attaching happens in the step below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.layout_internal_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so a break leaves the id of the first missing view. For
   * example, if rl_internal_float_view is absent, the first three lookups succeed, id holds that
   * view's id, and the exception names it.
   */
  @NonNull
  public static LayoutInternalFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_internal_float_input;
      EditText etInternalFloatInput = ViewBindings.findChildViewById(rootView, id);
      if (etInternalFloatInput == null) {
        break missingId;
      }

      id = R.id.iv_internal_close;
      ImageView ivInternalClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInternalClose == null) {
        break missingId;
      }

      id = R.id.iv_internal_expand;
      ImageView ivInternalExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivInternalExpand == null) {
        break missingId;
      }

      id = R.id.rl_internal_float_view;
      RelativeLayout rlInternalFloatView = ViewBindings.findChildViewById(rootView, id);
      if (rlInternalFloatView == null) {
        break missingId;
      }

      id = R.id.tv_internal_send;
      TextView tvInternalSend = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalSend == null) {
        break missingId;
      }

      id = R.id.tv_internal_send_confirm;
      TextView tvInternalSendConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalSendConfirm == null) {
        break missingId;
      }

      id = R.id.tv_internal_warning;
      TextView tvInternalWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalWarning == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutInternalFloatViewBinding((FrameLayout) rootView, etInternalFloatInput,
          ivInternalClose, ivInternalExpand, rlInternalFloatView, tvInternalSend,
          tvInternalSendConfirm, tvInternalWarning);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
