/*
 * Binds the account-binding screen layout to typed view fields. The one-argument inflate delegates
 * to the three-argument one, which inflates the layout, attaches it to a parent if asked and
 * passes the root to bind. bind resolves all eighteen child views by ID in a fixed sequence. It
 * constructs the binding only when every lookup succeeds. The first null lookup stops the sequence
 * and throws with that view's resource name. Callers then use the public final fields and getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivitBindAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView btnRegisterOne;

  @NonNull
  public final EditText etLoginInputCode;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etRegisterOneInput;

  @NonNull
  public final ImageView imageContractIsSelected;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * The lookup is generic, so if the layout declares a different class for this ID, the assignment
   * fails at runtime with ClassCastException.
   */
  @NonNull
  public final SelectRegionCodeView layoutRegisterOneCode;

  @NonNull
  public final LinearLayout layoutRegisterOneInput;

  @NonNull
  public final RelativeLayout rlVerCodeLoginContainer;

  @NonNull
  public final ToolbarView tbRegisterOne;

  @NonNull
  public final TextView tvBindAccountTitle;

  @NonNull
  public final TextView tvBingAccoutDes;

  @NonNull
  public final TextView tvLoginInputCode;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * This field is a LinearLayout despite its txt prefix; its type follows the layout element, not
   * the name.
   */
  @NonNull
  public final LinearLayout txtCleanPassword;

  @NonNull
  public final TextView txtContract;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivitBindAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRegister,
      @NonNull ImageView btnRegisterOne, @NonNull EditText etLoginInputCode,
      @NonNull EditText etLoginPassword, @NonNull EditText etRegisterOneInput,
      @NonNull ImageView imageContractIsSelected, @NonNull View ivBack,
      @NonNull ImageView ivClose, @NonNull SelectRegionCodeView layoutRegisterOneCode,
      @NonNull LinearLayout layoutRegisterOneInput,
      @NonNull RelativeLayout rlVerCodeLoginContainer, @NonNull ToolbarView tbRegisterOne,
      @NonNull TextView tvBindAccountTitle, @NonNull TextView tvBingAccoutDes,
      @NonNull TextView tvLoginInputCode, @NonNull TextView tvLoginTitle,
      @NonNull LinearLayout txtCleanPassword, @NonNull TextView txtContract) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnRegisterOne = btnRegisterOne;
    this.etLoginInputCode = etLoginInputCode;
    this.etLoginPassword = etLoginPassword;
    this.etRegisterOneInput = etRegisterOneInput;
    this.imageContractIsSelected = imageContractIsSelected;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutRegisterOneCode = layoutRegisterOneCode;
    this.layoutRegisterOneInput = layoutRegisterOneInput;
    this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
    this.tbRegisterOne = tbRegisterOne;
    this.tvBindAccountTitle = tvBindAccountTitle;
    this.tvBingAccoutDes = tvBingAccoutDes;
    this.tvLoginInputCode = tvLoginInputCode;
    this.tvLoginTitle = tvLoginTitle;
    this.txtCleanPassword = txtCleanPassword;
    this.txtContract = txtContract;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; attachment happens through addView, so the
    // returned binding wraps the layout root while its layout parameters still come from parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activit_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitBindAccountBinding bind(@NonNull View rootView) {
    // This is updated before every lookup so that, on failure, it holds exactly the ID that came
    // back null.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so the return
    // is reached only when all eighteen views resolve. Reordering the lookups changes only which
    // missing ID is reported first.
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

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
      // This is looked up as a plain View to match the field type, so any view class in the layout
      // satisfies this entry.
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_register_one_code;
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

      id = R.id.tb_register_one;
      ToolbarView tbRegisterOne = ViewBindings.findChildViewById(rootView, id);
      if (tbRegisterOne == null) {
        break missingId;
      }

      id = R.id.tv_bind_account_title;
      TextView tvBindAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_bing_accout_des;
      TextView tvBingAccoutDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBingAccoutDes == null) {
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
      LinearLayout txtCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanPassword == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many neighbouring arguments share
      // the TextView or EditText type, so a misplaced one would still compile. The root cast
      // throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivitBindAccountBinding((FrameLayout) rootView, btnRegister, btnRegisterOne,
          etLoginInputCode, etLoginPassword, etRegisterOneInput, imageContractIsSelected, ivBack,
          ivClose, layoutRegisterOneCode, layoutRegisterOneInput, rlVerCodeLoginContainer,
          tbRegisterOne, tvBindAccountTitle, tvBingAccoutDes, tvLoginInputCode, tvLoginTitle,
          txtCleanPassword, txtContract);
    }
    // This is reached only after a break. The numeric ID becomes its full resource name, such as
    // one ending in id/txt_contract when that last view is absent, and is thrown in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
