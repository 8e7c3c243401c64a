/*
 * Binds the login screen's views to fields of a LoginUmengActivity and routes their clicks to its
 * handler methods, on top of whatever the LoginActivity binding it extends already binds. The
 * constructor first lets the parent bind, then looks up each view by id in the source tree and
 * stores it on the activity. For each clickable view it also installs a debouncing listener and
 * keeps the view in a private field. unbind reverses this: it clears the activity's fields,
 * detaches every stored listener, then hands off to the parent, and it may run only once per
 * binding.
 */
package com.melnetro.zenvevel.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ReboundScrollView;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

public class LoginUmengActivity_ViewBinding extends LoginActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker;
   * each level of the binding chain keeps its own private field of this name.
   */
  private LoginUmengActivity activity;

  /**
   * Each of these holds a clicked view apart from the activity's fields, so unbind can still
   * remove its listener after those fields are nulled; the two email icons and the login button
   * have no activity field at all.
   */
  private View loginRightView;
  private View verifyCodeToggleView;
  private View registerRegionView;
  private View pwdLoginSelectView;
  private View verCodeLoginSelectView;
  private View emailLoginView;
  private View inputCodeView;
  private View backView;
  private View registerBtnView;
  private View thirdEmailView;
  private View thirdEmailHwView;
  private View loginBtnView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity, otherwise the first required lookup throws.
   */
  @UiThread
  public LoginUmengActivity_ViewBinding(LoginUmengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parent constructor runs first, so its views are bound before these, and a missing id in
   * either layer aborts construction.
   */
  @UiThread
  public LoginUmengActivity_ViewBinding(LoginUmengActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source, and findRequiredViewAsType or castView also throw when the view is not of the
    // requested class, so a layout change fails here rather than as a later null.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_login_root, "field 'layoutRoot'");
    target.mFytContainer = Utils.findRequiredViewAsType(source, R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_right, "field 'tvRight' and method 'onLoginRight'");
    target.tvRight = Utils.castView(view, R.id.tv_login_right, "field 'tvRight'", TextView.class);
    loginRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables after an earlier
    // one, and that lock is shared by all such listeners, so two buttons tapped together fire only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginRight();
      }
    });
    // Stored as a plain View, so no type check is made; the same object is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.lyt_verify_code_login, "field 'mLytVerifyCode' and method 'onClickToggleLoginType'");
    target.mLytVerifyCode = view;
    verifyCodeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToggleLoginType();
      }
    });
    target.mTxtLoginType = Utils.findRequiredViewAsType(source, R.id.txt_login_type, "field 'mTxtLoginType'", TextView.class);
    target.mVerifyCodeLayout = Utils.findRequiredView(source, R.id.layout_verify_code_one_input, "field 'mVerifyCodeLayout'");
    view = Utils.findRequiredView(source, R.id.layout_register_one_code, "field 'mSelectRegionCodeView' and method 'selectCode'");
    target.mSelectRegionCodeView = Utils.castView(view, R.id.layout_register_one_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    registerRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCode();
      }
    });
    target.mImageContractIsSelected = Utils.findRequiredViewAsType(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
    target.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target.mLayoutContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'mLayoutContract'", LinearLayout.class);
    // Five views share loginSelect: the password and verification-code tabs, the email button and
    // the two email icons further down, and each listener passes the clicked view to it.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect' and method 'loginSelect'");
    target.tvPwdLoginSelect = Utils.castView(view, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect'", TextView.class);
    pwdLoginSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect' and method 'loginSelect'");
    target.tvVerCodeLoginSelect = Utils.castView(view, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect'", TextView.class);
    verCodeLoginSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(v);
      }
    });
    target.txt_clean_password = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'txt_clean_password'");
    view = Utils.findRequiredView(source, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login' and method 'loginSelect'");
    target.btn_goto_emal_login = Utils.castView(view, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login'", TextView.class);
    emailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(v);
      }
    });
    target.rlVerCodeLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'", RelativeLayout.class);
    target.etLoginInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etLoginInputCode'", EditText.class);
    // getCode is also the click target of the back icon and the welcome text below, and it
    // receives the clicked view in each of these cases.
    view = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvLoginInputCode' and method 'getCode'");
    target.tvLoginInputCode = Utils.castView(view, R.id.tv_login_input_code, "field 'tvLoginInputCode'", TextView.class);
    inputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    target.llLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target.layoutHwLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_hw_login_third, "field 'layoutHwLoginThird'", LinearLayout.class);
    target.reboundScrollView = Utils.findRequiredViewAsType(source, R.id.reboundScrollView, "field 'reboundScrollView'", ReboundScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'getCode'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    target.splashBg = Utils.findRequiredViewAsType(source, R.id.splash_bg, "field 'splashBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_welcome_small, "field 'registerBtn' and method 'getCode'");
    target.registerBtn = view;
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    // This icon, the one after it and the login button are bound only for clicks, so the private
    // fields are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.iv_login_third_emal, "method 'loginSelect'");
    thirdEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_third_emal_hw, "method 'loginSelect'");
    thirdEmailHwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling activity first makes a second unbind throw instead of touching the
    // views again.
    LoginUmengActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping the activity's references lets its view tree be released with it; nulling these
    // before the listeners are removed works because the listeners are reached through the private
    // fields, not the activity's.
    target.layoutRoot = null;
    target.mFytContainer = null;
    target.tvRight = null;
    target.mLytVerifyCode = null;
    target.mTxtLoginType = null;
    target.mVerifyCodeLayout = null;
    target.mSelectRegionCodeView = null;
    target.mImageContractIsSelected = null;
    target.mTxtContract = null;
    target.mLayoutContract = null;
    target.tvPwdLoginSelect = null;
    target.tvVerCodeLoginSelect = null;
    target.txt_clean_password = null;
    target.btn_goto_emal_login = null;
    target.rlVerCodeLoginContainer = null;
    target.etLoginInputCode = null;
    target.tvLoginInputCode = null;
    target.llLoginThird = null;
    target.layoutHwLoginThird = null;
    target.reboundScrollView = null;
    target.ivBack = null;
    target.splashBg = null;
    target.registerBtn = null;

    // Each anonymous listener captures target, so removing it ends that reference, and a click
    // after unbind no longer calls into the activity.
    loginRightView.setOnClickListener(null);
    loginRightView = null;
    verifyCodeToggleView.setOnClickListener(null);
    verifyCodeToggleView = null;
    registerRegionView.setOnClickListener(null);
    registerRegionView = null;
    pwdLoginSelectView.setOnClickListener(null);
    pwdLoginSelectView = null;
    verCodeLoginSelectView.setOnClickListener(null);
    verCodeLoginSelectView = null;
    emailLoginView.setOnClickListener(null);
    emailLoginView = null;
    inputCodeView.setOnClickListener(null);
    inputCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    thirdEmailView.setOnClickListener(null);
    thirdEmailView = null;
    thirdEmailHwView.setOnClickListener(null);
    thirdEmailHwView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // The parent clears its own bindings last, the reverse of construction, where it bound first.
    super.unbind();
  }
}
