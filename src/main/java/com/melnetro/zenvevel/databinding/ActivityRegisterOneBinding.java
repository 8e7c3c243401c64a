/*
 * Wraps the activity_register_one layout: thirteen child views under a ConstraintLayout root. They
 * are three EditTexts, four image views, three TextViews, a LinearLayout, a RelativeLayout and a
 * SelectRegionCodeView. Callers either inflate a new tree or pass an existing root to bind, then
 * read the public final fields. bind checks all thirteen IDs in declaration order before the
 * constructor runs, so a returned instance never holds a null field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

public final class ActivityRegisterOneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ConstraintLayout type comes from the cast in
   * bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnRegisterOne;

  public final EditText etLoginInputCode;

  public final EditText etLoginPassword;

  public final EditText etRegisterOneInput;

  public final ImageView imageContractIsSelected;

  public final ImageView ivBack;

  public final SelectRegionCodeView layoutRegisterOneCode;

  public final LinearLayout layoutRegisterOneInput;

  public final RelativeLayout rlVerCodeLoginContainer;

  public final TextView tvLoginInputCode;

  public final TextView tvLoginTitle;

  public final ImageView txtCleanPassword;

  public final TextView txtContract;

  private ActivityRegisterOneBinding(ConstraintLayout rootView, ImageView btnRegisterOne,
      EditText etLoginInputCode, EditText etLoginPassword, EditText etRegisterOneInput,
      ImageView imageContractIsSelected, ImageView ivBack, SelectRegionCodeView layoutRegisterOneCode,
      LinearLayout layoutRegisterOneInput, RelativeLayout rlVerCodeLoginContainer,
      TextView tvLoginInputCode, TextView tvLoginTitle, ImageView txtCleanPassword,
      TextView txtContract) {
    this.rootView = rootView;
    this.btnRegisterOne = btnRegisterOne;
    this.etLoginInputCode = etLoginInputCode;
    this.etLoginPassword = etLoginPassword;
    this.etRegisterOneInput = etRegisterOneInput;
    this.imageContractIsSelected = imageContractIsSelected;
    this.ivBack = ivBack;
    this.layoutRegisterOneCode = layoutRegisterOneCode;
    this.layoutRegisterOneInput = layoutRegisterOneInput;
    this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
    this.tvLoginInputCode = tvLoginInputCode;
    this.tvLoginTitle = tvLoginTitle;
    this.txtCleanPassword = txtCleanPassword;
    this.txtContract = txtContract;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterOneBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is a detached tree the caller must place, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent, and bind would
    // then search the wrong view. The parent still serves to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_register_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterOneBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure and report only that ID. If both et_login_password and
      // txt_contract are missing, the message names et_login_password alone.
      id = R.id.btn_register_one;
      ImageView btnRegisterOne = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterOne == null) {
        break missingId;
      }

      id = R.id.et_login_input_code;
      EditText etLoginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInputCode == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_register_one_input;
      EditText etRegisterOneInput = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterOneInput == null) {
        break missingId;
      }

      id = R.id.image_contract_is_selected;
      ImageView imageContractIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageContractIsSelected == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_register_one_code;
      // findChildViewById is generic, so the type check happens at this assignment. A view under
      // layout_register_one_code that is not a SelectRegionCodeView throws ClassCastException
      // instead of the missing-ID error.
      SelectRegionCodeView layoutRegisterOneCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterOneCode == null) {
        break missingId;
      }

      id = R.id.layout_register_one_input;
      LinearLayout layoutRegisterOneInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterOneInput == null) {
        break missingId;
      }

      id = R.id.rl_verCode_login_container;
      RelativeLayout rlVerCodeLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVerCodeLoginContainer == null) {
        break missingId;
      }

      id = R.id.tv_login_input_code;
      TextView tvLoginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginInputCode == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.txt_clean_password;
      ImageView txtCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanPassword == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The constructor just stores the
      // references.
      return new ActivityRegisterOneBinding((ConstraintLayout) rootView, btnRegisterOne,
          etLoginInputCode, etLoginPassword, etRegisterOneInput, imageContractIsSelected, ivBack,
          layoutRegisterOneCode, layoutRegisterOneInput, rlVerCodeLoginContainer, tvLoginInputCode,
          tvLoginTitle, txtCleanPassword, txtContract);
    }
    // getResourceName gives the package:type/entry form, so the message carries the layout ID's
    // full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
