/*
 * Binds R.layout.activity_forget_one, which has a ConstraintLayout root, to eleven child views:
 * three ImageViews, three EditText inputs, a LinearLayout and a RelativeLayout, two TextViews and
 * a SelectRegionCodeView. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up each child by id in declared order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id. The
 * binding keeps final references, so it always points at the tree it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

public final class ActivityForgetOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnForgetOne;

  @NonNull
  public final ImageView contactCustomerService;

  @NonNull
  public final EditText etForgetEmal;

  @NonNull
  public final EditText etLoginInputCode;

  @NonNull
  public final EditText etRegisterOneInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SelectRegionCodeView layoutRegisterOneCode;

  @NonNull
  public final LinearLayout llForgetPboneContainer;

  @NonNull
  public final RelativeLayout rlVerCodeLoginContainer;

  @NonNull
  public final TextView tvLoginInputCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor taking twelve arguments in field order; bind is its only caller and passes
   * them in that same order.
   */
  private ActivityForgetOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnForgetOne, @NonNull ImageView contactCustomerService,
      @NonNull EditText etForgetEmal, @NonNull EditText etLoginInputCode,
      @NonNull EditText etRegisterOneInput, @NonNull ImageView ivBack,
      @NonNull SelectRegionCodeView layoutRegisterOneCode,
      @NonNull LinearLayout llForgetPboneContainer,
      @NonNull RelativeLayout rlVerCodeLoginContainer, @NonNull TextView tvLoginInputCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnForgetOne = btnForgetOne;
    this.contactCustomerService = contactCustomerService;
    this.etForgetEmal = etForgetEmal;
    this.etLoginInputCode = etLoginInputCode;
    this.etRegisterOneInput = etRegisterOneInput;
    this.ivBack = ivBack;
    this.layoutRegisterOneCode = layoutRegisterOneCode;
    this.llForgetPboneContainer = llForgetPboneContainer;
    this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
    this.tvLoginInputCode = tvLoginInputCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root. Adding that root to
    // parent is left to the next lines.
    View root = inflater.inflate(R.layout.activity_forget_one, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with a null parent and attachToParent true, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_forget_one;
      ImageView btnForgetOne = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetOne == null) {
        break missingId;
      }

      id = R.id.contact_customer_service;
      ImageView contactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerService == null) {
        break missingId;
      }

      id = R.id.et_forget_emal;
      EditText etForgetEmal = ViewBindings.findChildViewById(rootView, id);
      if (etForgetEmal == null) {
        break missingId;
      }

      id = R.id.et_login_input_code;
      EditText etLoginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInputCode == null) {
        break missingId;
      }

      id = R.id.et_register_one_input;
      EditText etRegisterOneInput = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterOneInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_register_one_code;
      // The generic result of findChildViewById is cast to SelectRegionCodeView on assignment. A
      // view with this id but of another class throws ClassCastException here, not the
      // missing-view exception.
      SelectRegionCodeView layoutRegisterOneCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterOneCode == null) {
        break missingId;
      }

      id = R.id.ll_forget_pbone_container;
      LinearLayout llForgetPboneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPboneContainer == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. Casting the root to ConstraintLayout assumes the
      // layout's top element has that type.
      return new ActivityForgetOneBinding((ConstraintLayout) rootView, btnForgetOne,
          contactCustomerService, etForgetEmal, etLoginInputCode, etRegisterOneInput, ivBack,
          layoutRegisterOneCode, llForgetPboneContainer, rlVerCodeLoginContainer, tvLoginInputCode,
          tvTitle);
    }
    // Reads id after the break, so it holds the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
