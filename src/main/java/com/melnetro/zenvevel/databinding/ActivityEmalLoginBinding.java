/*
 * Holds typed references to every required view of the activity_emal_login layout, including two
 * nested bindings for included layouts. The inflate overloads build the view tree and pass its
 * root to bind. bind finds each id below that root in a fixed order and returns a new object only
 * when none is missing. Otherwise it throws NullPointerException with the resource name of the
 * first missing id. Each included layout is found as a single view and handed to its own binding's
 * bind, so those fields hold binding objects rather than views. The root FrameLayout is stored
 * twice, as rootView and as fytContainer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ReboundScrollView;

/**
 * Instances come only from bind, and all twenty-five public fields are final, fixed once the
 * constructor returns.
 */
public final class ActivityEmalLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final TextView btnPwdLoginSelect;

  @NonNull
  public final TextView btnVerCodeLoginSelect;

  @NonNull
  public final EditText etLoginInputCode;

  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * Never looked up by id. bind assigns the root itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final ImageView imageContractIsSelected;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the nested binding built from the included view, not the view itself. The included
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutLoginThirdHwBinding layoutHwLoginThird;

  @NonNull
  public final ConstraintLayout layoutLoginRoot;

  /**
   * Like layoutHwLoginThird, this is a binding object wrapping an included layout rather than a
   * plain view.
   */
  @NonNull
  public final LayoutLoginThirdBinding layoutLoginThird;

  @NonNull
  public final LinearLayout layoutVerifyCodeOneInput;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout lytVerifyCodeLogin;

  @NonNull
  public final ReboundScrollView reboundScrollView;

  @NonNull
  public final RelativeLayout rlVerCodeLoginContainer;

  @NonNull
  public final TextView tvLoginInputCode;

  @NonNull
  public final TextView tvLoginRight;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginWelcomeSmall;

  /**
   * Typed as LinearLayout even though the name carries a txt prefix, so TextView methods are not
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout txtCleanAccount;

  @NonNull
  public final LinearLayout txtCleanPassword;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtLoginType;

  /**
   * Only stores its arguments. bind has already checked each one for null, including the views
   * behind the two nested bindings.
   */
  private ActivityEmalLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLogin,
      @NonNull TextView btnPwdLoginSelect, @NonNull TextView btnVerCodeLoginSelect,
      @NonNull EditText etLoginInputCode, @NonNull EditText etLoginMobile,
      @NonNull EditText etLoginPassword, @NonNull FrameLayout fytContainer,
      @NonNull ImageView imageContractIsSelected, @NonNull ImageView ivBack,
      @NonNull LayoutLoginThirdHwBinding layoutHwLoginThird,
      @NonNull ConstraintLayout layoutLoginRoot,
      @NonNull LayoutLoginThirdBinding layoutLoginThird,
      @NonNull LinearLayout layoutVerifyCodeOneInput, @NonNull LinearLayout llContract,
      @NonNull LinearLayout lytVerifyCodeLogin, @NonNull ReboundScrollView reboundScrollView,
      @NonNull RelativeLayout rlVerCodeLoginContainer, @NonNull TextView tvLoginInputCode,
      @NonNull TextView tvLoginRight, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvLoginWelcomeSmall, @NonNull LinearLayout txtCleanAccount,
      @NonNull LinearLayout txtCleanPassword, @NonNull TextView txtContract,
      @NonNull TextView txtLoginType) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPwdLoginSelect = btnPwdLoginSelect;
    this.btnVerCodeLoginSelect = btnVerCodeLoginSelect;
    this.etLoginInputCode = etLoginInputCode;
    this.etLoginMobile = etLoginMobile;
    this.etLoginPassword = etLoginPassword;
    this.fytContainer = fytContainer;
    this.imageContractIsSelected = imageContractIsSelected;
    this.ivBack = ivBack;
    this.layoutHwLoginThird = layoutHwLoginThird;
    this.layoutLoginRoot = layoutLoginRoot;
    this.layoutLoginThird = layoutLoginThird;
    this.layoutVerifyCodeOneInput = layoutVerifyCodeOneInput;
    this.llContract = llContract;
    this.lytVerifyCodeLogin = lytVerifyCodeLogin;
    this.reboundScrollView = reboundScrollView;
    this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
    this.tvLoginInputCode = tvLoginInputCode;
    this.tvLoginRight = tvLoginRight;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginWelcomeSmall = tvLoginWelcomeSmall;
    this.txtCleanAccount = txtCleanAccount;
    this.txtCleanPassword = txtCleanPassword;
    this.txtContract = txtContract;
    this.txtLoginType = txtLoginType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params, so the caller decides where it
   * goes.
   */
  @NonNull
  public static ActivityEmalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root. With true,
    // the inflater would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_emal_login, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmalLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_login;
      ImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_pwd_login_select;
      TextView btnPwdLoginSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLoginSelect == null) {
        break missingId;
      }

      id = R.id.btn_verCode_login_select;
      TextView btnVerCodeLoginSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnVerCodeLoginSelect == null) {
        break missingId;
      }

      id = R.id.et_login_input_code;
      EditText etLoginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInputCode == null) {
        break missingId;
      }

      id = R.id.et_login_mobile;
      EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root cannot be found that way and is
      // cast and reused here instead. A root that is not a FrameLayout throws ClassCastException
      // at this point, before the remaining lookups run.
      FrameLayout fytContainer = (FrameLayout) rootView;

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

      id = R.id.layout_hw_login_third;
      // Fetched as a plain View because only its presence matters here. The work on its children
      // is left to the nested bind call below.
      View layoutHwLoginThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutHwLoginThird == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Because nothing here catches, any exception it throws passes straight out of this bind.
      LayoutLoginThirdHwBinding binding_layoutHwLoginThird = LayoutLoginThirdHwBinding.bind(layoutHwLoginThird);

      id = R.id.layout_login_root;
      ConstraintLayout layoutLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginRoot == null) {
        break missingId;
      }

      id = R.id.layout_login_third;
      View layoutLoginThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginThird == null) {
        break missingId;
      }
      // Same pattern as layoutHwLoginThird: the binding object, not the found view, is what gets
      // stored.
      LayoutLoginThirdBinding binding_layoutLoginThird = LayoutLoginThirdBinding.bind(layoutLoginThird);

      id = R.id.layout_verify_code_one_input;
      LinearLayout layoutVerifyCodeOneInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCodeOneInput == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.lyt_verify_code_login;
      LinearLayout lytVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lytVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.reboundScrollView;
      ReboundScrollView reboundScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reboundScrollView == null) {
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

      id = R.id.tv_login_right;
      TextView tvLoginRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRight == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_welcome_small;
      TextView tvLoginWelcomeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcomeSmall == null) {
        break missingId;
      }

      id = R.id.txt_clean_account;
      LinearLayout txtCleanAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanAccount == null) {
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

      id = R.id.txt_login_type;
      TextView txtLoginType = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginType == null) {
        break missingId;
      }

      // The root is cast again here, and the same object is also passed as fytContainer, so both
      // fields refer to one view.
      return new ActivityEmalLoginBinding((FrameLayout) rootView, btnLogin, btnPwdLoginSelect,
          btnVerCodeLoginSelect, etLoginInputCode, etLoginMobile, etLoginPassword, fytContainer,
          imageContractIsSelected, ivBack, binding_layoutHwLoginThird, layoutLoginRoot,
          binding_layoutLoginThird, layoutVerifyCodeOneInput, llContract, lytVerifyCodeLogin,
          reboundScrollView, rlVerCodeLoginContainer, tvLoginInputCode, tvLoginRight, tvLoginTitle,
          tvLoginWelcomeSmall, txtCleanAccount, txtCleanPassword, txtContract, txtLoginType);
    }
    // id holds the lookup that broke out of the block. For example, if every other view was found,
    // id is R.id.txt_login_type, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
