/*
 * Inflates the activity_select_pay_type layout and binds sixteen child views by id. Among them are
 * a ToolbarView from the app's widget package and a set of LinearLayout rows whose ids begin with
 * lyt_. Both inflate overloads end in bind, which checks the ids in declaration order and throws
 * on the first one absent, naming it. Construction happens only after all sixteen are found, so
 * callers can use every field without null checks, and getRoot returns the top LinearLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivitySelectPayTypeBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to LinearLayout. The cast in bind fixes this type, so
   * changing the layout's root element means changing this field and that cast together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cyt;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final TextView instructions1;

  @NonNull
  public final LinearLayout llAgreementBtn;

  /**
   * The lyt_ rows are all held as plain LinearLayout. The generic lookup result is cast to the
   * field's type on assignment, so a row declared in XML as another ViewGroup would fail in bind
   * with a ClassCastException rather than a null.
   */
  @NonNull
  public final LinearLayout lytAlipay;

  @NonNull
  public final LinearLayout lytGoogle;

  @NonNull
  public final LinearLayout lytHuawei;

  @NonNull
  public final LinearLayout lytPaypal;

  @NonNull
  public final LinearLayout lytPaypalH5;

  @NonNull
  public final LinearLayout lytWechat;

  /**
   * A custom view type found the same way as the platform widgets. The lookup matches by id only,
   * so the type check happens at the assignment in bind.
   */
  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtOrderTip;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceTip;

  private ActivitySelectPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cyt, @NonNull ImageView imgDrill, @NonNull TextView instructions1,
      @NonNull LinearLayout llAgreementBtn, @NonNull LinearLayout lytAlipay,
      @NonNull LinearLayout lytGoogle, @NonNull LinearLayout lytHuawei,
      @NonNull LinearLayout lytPaypal, @NonNull LinearLayout lytPaypalH5,
      @NonNull LinearLayout lytWechat, @NonNull ToolbarView toolbar, @NonNull TextView txtContract,
      @NonNull TextView txtOrderTip, @NonNull TextView txtPay, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceTip) {
    this.rootView = rootView;
    this.cyt = cyt;
    this.imgDrill = imgDrill;
    this.instructions1 = instructions1;
    this.llAgreementBtn = llAgreementBtn;
    this.lytAlipay = lytAlipay;
    this.lytGoogle = lytGoogle;
    this.lytHuawei = lytHuawei;
    this.lytPaypal = lytPaypal;
    this.lytPaypalH5 = lytPaypalH5;
    this.lytWechat = lytWechat;
    this.toolbar = toolbar;
    this.txtContract = txtContract;
    this.txtOrderTip = txtOrderTip;
    this.txtPay = txtPay;
    this.txtPrice = txtPrice;
    this.txtPriceTip = txtPriceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_pay_type, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPayTypeBinding bind(@NonNull View rootView) {
    // Records which lookup is current. The exception after the block reads it to name the missing
    // view.
    int id;
    missingId: {
      // Example: if txt_contract is the first id absent, the eleven lookups before it succeed, id
      // is left at txt_contract, and the four after it (txt_order_tip through txt_price_tip) are
      // never searched.
      id = R.id.cyt;
      ConstraintLayout cyt = ViewBindings.findChildViewById(rootView, id);
      if (cyt == null) {
        break missingId;
      }

      id = R.id.img_drill;
      ImageView imgDrill = ViewBindings.findChildViewById(rootView, id);
      if (imgDrill == null) {
        break missingId;
      }

      id = R.id.instructions_1;
      TextView instructions1 = ViewBindings.findChildViewById(rootView, id);
      if (instructions1 == null) {
        break missingId;
      }

      id = R.id.ll_agreement_btn;
      LinearLayout llAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementBtn == null) {
        break missingId;
      }

      id = R.id.lyt_alipay;
      LinearLayout lytAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lytAlipay == null) {
        break missingId;
      }

      id = R.id.lyt_google;
      LinearLayout lytGoogle = ViewBindings.findChildViewById(rootView, id);
      if (lytGoogle == null) {
        break missingId;
      }

      id = R.id.lyt_huawei;
      LinearLayout lytHuawei = ViewBindings.findChildViewById(rootView, id);
      if (lytHuawei == null) {
        break missingId;
      }

      id = R.id.lyt_paypal;
      LinearLayout lytPaypal = ViewBindings.findChildViewById(rootView, id);
      if (lytPaypal == null) {
        break missingId;
      }

      id = R.id.lyt_paypal_h5;
      LinearLayout lytPaypalH5 = ViewBindings.findChildViewById(rootView, id);
      if (lytPaypalH5 == null) {
        break missingId;
      }

      id = R.id.lyt_wechat;
      LinearLayout lytWechat = ViewBindings.findChildViewById(rootView, id);
      if (lytWechat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_order_tip;
      TextView txtOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTip == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_tip;
      TextView txtPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTip == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The lookups do not check the root's type,
      // so this cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySelectPayTypeBinding((LinearLayout) rootView, cyt, imgDrill, instructions1,
          llAgreementBtn, lytAlipay, lytGoogle, lytHuawei, lytPaypal, lytPaypalH5, lytWechat,
          toolbar, txtContract, txtOrderTip, txtPay, txtPrice, txtPriceTip);
    }
    // Converts the recorded id to its resource name, so the message reads like id/txt_price_tip
    // rather than a bare integer. The throw happens before any binding object exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
