/*
 * Inflates the activity_set_password layout and binds its views under a LinearLayout root, which
 * also fills the main field. bind looks up six child ids in order and throws, naming the first
 * missing one. main is taken from the root itself without a lookup. Only a full set reaches the
 * private constructor.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * After bind, rootView and main refer to the same object, so either one reaches the top of the
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final ImageView ivRegisterEye;

  @NonNull
  public final LinearLayout layoutRegisterInput;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView view;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRegister,
      @NonNull EditText etRegisterPassword, @NonNull ImageView ivRegisterEye,
      @NonNull LinearLayout layoutRegisterInput, @NonNull LinearLayout main,
      @NonNull ToolbarView toolbar, @NonNull TextView view) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etRegisterPassword = etRegisterPassword;
    this.ivRegisterEye = ivRegisterEye;
    this.layoutRegisterInput = layoutRegisterInput;
    this.main = main;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root for bind. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id under search for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPassword == null) {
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

      // The root view itself carries the "main" id.
      LinearLayout main = (LinearLayout) rootView;

      // The main cast just above runs before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException before toolbar and view are searched. id still holds
      // layout_register_input at that point, which is harmless because no break can occur before
      // this reassignment.
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView goes in twice, once cast for the private root field and once already cast as
      // main, so both fields hold the same LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnRegister, etRegisterPassword,
          ivRegisterEye, layoutRegisterInput, main, toolbar, view);
    }
    // Reached only through a break. The message names the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
