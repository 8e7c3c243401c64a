/*
 * Gives typed access to the activity_ad layout, whose LinearLayout root holds six TextViews and a
 * ToolbarView. inflate creates the view tree without attaching it, adds it to the parent only on
 * request, and calls bind. bind finds each child by ID in field order and builds the binding with
 * the private constructor. bind returns only when every lookup succeeds and otherwise throws, so
 * the public fields are never null.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAdBinding implements ViewBinding {
  /**
   * Private root, returned as-is by getRoot and typed by bind's cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textEmailNum;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPhoneNum;

  @NonNull
  public final TextView textWechat;

  @NonNull
  public final TextView textWechatNum;

  /**
   * Looked up last; the six TextViews before it must all be present for this lookup to run.
   */
  @NonNull
  public final ToolbarView toolbar;

  /**
   * bind is the only caller, and it reaches here only once all seven views are found.
   */
  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull TextView textEmail,
      @NonNull TextView textEmailNum, @NonNull TextView textPhone, @NonNull TextView textPhoneNum,
      @NonNull TextView textWechat, @NonNull TextView textWechatNum,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.textEmail = textEmail;
    this.textEmailNum = textEmailNum;
    this.textPhone = textPhone;
    this.textPhoneNum = textPhoneNum;
    this.textWechat = textWechat;
    this.textWechatNum = textWechatNum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root that bind expects, leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks to the throw with id still set. With text_email and
    // text_email_num found but text_phone missing, the message names text_phone and the four later
    // lookups are skipped.
    missingId: {
      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_email_num;
      TextView textEmailNum = ViewBindings.findChildViewById(rootView, id);
      if (textEmailNum == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_phone_num;
      TextView textPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNum == null) {
        break missingId;
      }

      id = R.id.text_wechat;
      TextView textWechat = ViewBindings.findChildViewById(rootView, id);
      if (textWechat == null) {
        break missingId;
      }

      id = R.id.text_wechat_num;
      TextView textWechatNum = ViewBindings.findChildViewById(rootView, id);
      if (textWechatNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAdBinding((LinearLayout) rootView, textEmail, textEmailNum, textPhone,
          textPhoneNum, textWechat, textWechatNum, toolbar);
    }
    // Converts the numeric ID to a name of the form package:id/text_phone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
