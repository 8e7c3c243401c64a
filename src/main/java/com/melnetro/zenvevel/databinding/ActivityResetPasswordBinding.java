/*
 * Holds typed references to the views of the activity_reset_password layout: two EditText fields,
 * two ImageViews, an input container, a toolbar and two TextViews. inflate builds the tree from
 * that layout and forwards the root to bind, which resolves the eight ids one after another. bind
 * constructs the binding only when all of them exist. The fields are final and non-null, set once
 * in the private constructor, so code using the binding can reach any of these views without its
 * own null checks.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep that type at its top level.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPasswordNew;

  @NonNull
  public final EditText edtPasswordOld;

  @NonNull
  public final ImageView ivNewEye;

  @NonNull
  public final ImageView ivOldEye;

  @NonNull
  public final LinearLayout layoutRegisterInput;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtRadioShowPassword;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPasswordNew, @NonNull EditText edtPasswordOld,
      @NonNull ImageView ivNewEye, @NonNull ImageView ivOldEye,
      @NonNull LinearLayout layoutRegisterInput, @NonNull ToolbarView toolbar,
      @NonNull TextView txtConfirm, @NonNull TextView txtRadioShowPassword) {
    this.rootView = rootView;
    this.edtPasswordNew = edtPasswordNew;
    this.edtPasswordOld = edtPasswordOld;
    this.ivNewEye = ivNewEye;
    this.ivOldEye = ivOldEye;
    this.layoutRegisterInput = layoutRegisterInput;
    this.toolbar = toolbar;
    this.txtConfirm = txtConfirm;
    this.txtRadioShowPassword = txtRadioShowPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does it instead and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // With iv_old_eye and txt_confirm both absent, the labeled block exits at iv_old_eye, the
    // fourth check, and only that id is reported.
    missingId: {
      id = R.id.edt_password_new;
      EditText edtPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordNew == null) {
        break missingId;
      }

      id = R.id.edt_password_old;
      EditText edtPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordOld == null) {
        break missingId;
      }

      id = R.id.iv_new_eye;
      ImageView ivNewEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEye == null) {
        break missingId;
      }

      id = R.id.iv_old_eye;
      ImageView ivOldEye = ViewBindings.findChildViewById(rootView, id);
      if (ivOldEye == null) {
        break missingId;
      }

      id = R.id.layout_register_input;
      LinearLayout layoutRegisterInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_radio_show_password;
      TextView txtRadioShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioShowPassword == null) {
        break missingId;
      }

      // edtPasswordNew and edtPasswordOld share a type, as do ivNewEye and ivOldEye, so swapping
      // either pair here would still compile yet bind each field to the other view.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, edtPasswordNew,
          edtPasswordOld, ivNewEye, ivOldEye, layoutRegisterInput, toolbar, txtConfirm,
          txtRadioShowPassword);
    }
    // The name is looked up through the root's resources, giving a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
