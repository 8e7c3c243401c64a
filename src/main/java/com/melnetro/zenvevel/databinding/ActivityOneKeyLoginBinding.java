/*
 * Holds typed references to the views of the one-key login layout, so callers can reach them
 * without repeated lookups. A caller gets an instance either through inflate, which builds the
 * view tree from R.layout.activity_one_key_login and hands it to bind, or by calling bind directly
 * on a tree that already exists. bind resolves each required child by ID in a fixed sequence and
 * throws at the first one that is absent, so a constructed binding has every field set. The root
 * FrameLayout backs both getRoot and the fytContainer field.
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
import com.melnetro.zenvevel.widget.ReboundScrollView;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

/**
 * Every reference is final and is assigned once by the private constructor, which only bind calls,
 * so the static factory methods below are the only way to get an instance.
 */
public final class ActivityOneKeyLoginBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind passes the root for both this and fytContainer, so they are
   * the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCurPhoneLogin;

  @NonNull
  public final ImageView btnEmal;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnGoogle;

  @NonNull
  public final TextView btnGotoEmalLogin;

  @NonNull
  public final ImageView btnHuawei;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final TextView btnOtherPone;

  @NonNull
  public final TextView btnPwdLoginSelect;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnSina;

  @NonNull
  public final TextView btnVerCodeLoginSelect;

  @NonNull
  public final ImageView btnWechat;

  @NonNull
  public final ImageView btnXiaomi;

  @NonNull
  public final EditText etLoginInputCode;

  @NonNull
  public final EditText etLoginMobile;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * Unlike the other fields, this is not found by ID; bind casts the root view into it, so it and
   * getRoot always return one and the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final ImageView imageContractIsSelected;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutLoginRoot;

  @NonNull
  public final SelectRegionCodeView layoutRegisterOneCode;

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
  public final ImageView splashBg;

  @NonNull
  public final TextView tvLoginInputCode;

  @NonNull
  public final TextView tvLoginRight;

  @NonNull
  public final TextView tvLoginWelcomeSmall;

  @NonNull
  public final TextView tvOneKeyPhone;

  @NonNull
  public final LinearLayout tvOneKeyPhoneLayout;

  @NonNull
  public final ImageView txtCleanAccount;

  @NonNull
  public final ImageView txtCleanPassword;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtLoginType;

  @NonNull
  public final TextView view1;

  /**
   * Parameters are positional and many share the ImageView or TextView type, so reordering them
   * here without matching the call in bind would still compile but would wire views to the wrong
   * fields.
   */
  private ActivityOneKeyLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCurPhoneLogin, @NonNull ImageView btnEmal, @NonNull ImageView btnFacebook,
      @NonNull ImageView btnGoogle, @NonNull TextView btnGotoEmalLogin,
      @NonNull ImageView btnHuawei, @NonNull ImageView btnLogin, @NonNull TextView btnOtherPone,
      @NonNull TextView btnPwdLoginSelect, @NonNull ImageView btnQq, @NonNull ImageView btnSina,
      @NonNull TextView btnVerCodeLoginSelect, @NonNull ImageView btnWechat,
      @NonNull ImageView btnXiaomi, @NonNull EditText etLoginInputCode,
      @NonNull EditText etLoginMobile, @NonNull EditText etLoginPassword,
      @NonNull FrameLayout fytContainer, @NonNull ImageView imageContractIsSelected,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout layoutLoginRoot,
      @NonNull SelectRegionCodeView layoutRegisterOneCode,
      @NonNull LinearLayout layoutVerifyCodeOneInput, @NonNull LinearLayout llContract,
      @NonNull LinearLayout lytVerifyCodeLogin, @NonNull ReboundScrollView reboundScrollView,
      @NonNull RelativeLayout rlVerCodeLoginContainer, @NonNull ImageView splashBg,
      @NonNull TextView tvLoginInputCode, @NonNull TextView tvLoginRight,
      @NonNull TextView tvLoginWelcomeSmall, @NonNull TextView tvOneKeyPhone,
      @NonNull LinearLayout tvOneKeyPhoneLayout, @NonNull ImageView txtCleanAccount,
      @NonNull ImageView txtCleanPassword, @NonNull TextView txtContract,
      @NonNull TextView txtLoginType, @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnCurPhoneLogin = btnCurPhoneLogin;
    this.btnEmal = btnEmal;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnGotoEmalLogin = btnGotoEmalLogin;
    this.btnHuawei = btnHuawei;
    this.btnLogin = btnLogin;
    this.btnOtherPone = btnOtherPone;
    this.btnPwdLoginSelect = btnPwdLoginSelect;
    this.btnQq = btnQq;
    this.btnSina = btnSina;
    this.btnVerCodeLoginSelect = btnVerCodeLoginSelect;
    this.btnWechat = btnWechat;
    this.btnXiaomi = btnXiaomi;
    this.etLoginInputCode = etLoginInputCode;
    this.etLoginMobile = etLoginMobile;
    this.etLoginPassword = etLoginPassword;
    this.fytContainer = fytContainer;
    this.imageContractIsSelected = imageContractIsSelected;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutLoginRoot = layoutLoginRoot;
    this.layoutRegisterOneCode = layoutRegisterOneCode;
    this.layoutVerifyCodeOneInput = layoutVerifyCodeOneInput;
    this.llContract = llContract;
    this.lytVerifyCodeLogin = lytVerifyCodeLogin;
    this.reboundScrollView = reboundScrollView;
    this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
    this.splashBg = splashBg;
    this.tvLoginInputCode = tvLoginInputCode;
    this.tvLoginRight = tvLoginRight;
    this.tvLoginWelcomeSmall = tvLoginWelcomeSmall;
    this.tvOneKeyPhone = tvOneKeyPhone;
    this.tvOneKeyPhoneLayout = tvOneKeyPhoneLayout;
    this.txtCleanAccount = txtCleanAccount;
    this.txtCleanPassword = txtCleanPassword;
    this.txtContract = txtContract;
    this.txtLoginType = txtLoginType;
    this.view1 = view1;
  }

  /**
   * Required by ViewBinding; this is the view a caller attaches to a window or parent, and it is
   * the same FrameLayout as fytContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere; the caller must add getRoot itself.
   */
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the inflated root rather than the parent, and that root can be handed to bind; a non-null
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach, while
    // keeping the reference to the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws and no binding is returned; a root already
    // attached above stays in the parent even then.
    return bind(root);
  }

  /**
   * Expects a FrameLayout root that contains every ID below; if the root holds those views but is
   * some other type, the cast for fytContainer throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path; id is overwritten
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. Example: if
      // btn_cur_phone_login is present but btn_emal is absent, the break happens with id equal to
      // R.id.btn_emal, later IDs are never checked, and the message names btn_emal even if others
      // are missing too.
      id = R.id.btn_cur_phone_login;
      // findChildViewById searches only the descendants of rootView, and its result is cast to the
      // declared type at this assignment, so an ID found on a view of another class throws
      // ClassCastException here rather than taking the missing path.
      TextView btnCurPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCurPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btn_emal;
      ImageView btnEmal = ViewBindings.findChildViewById(rootView, id);
      if (btnEmal == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      ImageView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_goto_emal_login;
      TextView btnGotoEmalLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoEmalLogin == null) {
        break missingId;
      }

      id = R.id.btn_huawei;
      ImageView btnHuawei = ViewBindings.findChildViewById(rootView, id);
      if (btnHuawei == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_other_pone;
      TextView btnOtherPone = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherPone == null) {
        break missingId;
      }

      id = R.id.btn_pwd_login_select;
      TextView btnPwdLoginSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLoginSelect == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_sina;
      ImageView btnSina = ViewBindings.findChildViewById(rootView, id);
      if (btnSina == null) {
        break missingId;
      }

      id = R.id.btn_verCode_login_select;
      TextView btnVerCodeLoginSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnVerCodeLoginSelect == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ImageView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btn_xiaomi;
      ImageView btnXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (btnXiaomi == null) {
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

      // findChildViewById looks only below the root, never at the root itself, so the root is
      // reused here instead of being looked up; this step cannot fail on absence and so does not
      // update id.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_login_root;
      RelativeLayout layoutLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginRoot == null) {
        break missingId;
      }

      id = R.id.layout_register_one_code;
      SelectRegionCodeView layoutRegisterOneCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterOneCode == null) {
        break missingId;
      }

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

      id = R.id.splash_bg;
      ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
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

      id = R.id.tv_login_welcome_small;
      TextView tvLoginWelcomeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcomeSmall == null) {
        break missingId;
      }

      id = R.id.tv_one_key_phone;
      TextView tvOneKeyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyPhone == null) {
        break missingId;
      }

      id = R.id.tv_one_key_phone_layout;
      LinearLayout tvOneKeyPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyPhoneLayout == null) {
        break missingId;
      }

      id = R.id.txt_clean_account;
      ImageView txtCleanAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanAccount == null) {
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

      id = R.id.txt_login_type;
      TextView txtLoginType = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginType == null) {
        break missingId;
      }

      // The last lookup; getting past it means all 38 required children were found.
      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order one for one; the root
      // reaches the constructor twice, once as rootView and once through fytContainer.
      return new ActivityOneKeyLoginBinding((FrameLayout) rootView, btnCurPhoneLogin, btnEmal,
          btnFacebook, btnGoogle, btnGotoEmalLogin, btnHuawei, btnLogin, btnOtherPone,
          btnPwdLoginSelect, btnQq, btnSina, btnVerCodeLoginSelect, btnWechat, btnXiaomi,
          etLoginInputCode, etLoginMobile, etLoginPassword, fytContainer, imageContractIsSelected,
          ivBack, ivLogo, layoutLoginRoot, layoutRegisterOneCode, layoutVerifyCodeOneInput,
          llContract, lytVerifyCodeLogin, reboundScrollView, rlVerCodeLoginContainer, splashBg,
          tvLoginInputCode, tvLoginRight, tvLoginWelcomeSmall, tvOneKeyPhone, tvOneKeyPhoneLayout,
          txtCleanAccount, txtCleanPassword, txtContract, txtLoginType, view1);
    }
    // Reached only through a break, so id is the first missing ID; getResourceName turns it into
    // the package:type/entry form, for example a name ending in id/btn_emal.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so a caller sees which
    // view the layout lacks without searching the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
