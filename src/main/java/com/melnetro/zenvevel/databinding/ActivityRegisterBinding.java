/*
 * Binds the activity_register layout to seven typed fields: three image views, a password
 * EditText, an input LinearLayout and two TextViews. inflate builds the tree and passes its root
 * to bind. bind checks each child ID in a fixed order and throws NullPointerException naming the
 * first one that is absent. The object only keeps references into the tree; it holds no inflater
 * or parent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout to match the cast in bind, so getRoot returns the right type with
   * no cast at the call site.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnRegister;

  public final EditText etRegisterPassword;

  public final ImageView ivBack;

  public final ImageView ivRegisterEye;

  public final LinearLayout layoutRegisterInput;

  public final TextView tvLoginTitle;

  public final TextView view;

  private ActivityRegisterBinding(ConstraintLayout rootView, ImageView btnRegister,
      EditText etRegisterPassword, ImageView ivBack, ImageView ivRegisterEye,
      LinearLayout layoutRegisterInput, TextView tvLoginTitle, TextView view) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etRegisterPassword = etRegisterPassword;
    this.ivBack = ivBack;
    this.ivRegisterEye = ivRegisterEye;
    this.layoutRegisterInput = layoutRegisterInput;
    this.tvLoginTitle = tvLoginTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    // Convenience form for a tree that is not yet placed in any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the value passed to bind is the new root and
    // not the parent. addView then does the attach only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Example: if iv_back is absent, id already holds R.id.iv_back when the block breaks, so the
    // message ends with its full resource name in package:id/iv_back form. The views already found
    // for btn_register and et_register_password are dropped.
    missingId: {
      id = R.id.btn_register;
      ImageView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_register_eye;
      ImageView ivRegisterEye = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterEye == null) {
        break missingId;
      }

      id = R.id.layout_register_input;
      LinearLayout layoutRegisterInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterInput == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a wrong root type shows as
      // ClassCastException, not as the missing-ID error.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister,
          etRegisterPassword, ivBack, ivRegisterEye, layoutRegisterInput, tvLoginTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
