/*
 * Binds the login screen layout to a OneKeyThirdLoginActivity on top of the LoginActivity binding,
 * routing clicks to the activity's handlers through debouncing listeners. It matches the
 * LoginUmengActivity binding above except that it wires no email icons and passes loginSelect a
 * TextView rather than a plain View. The constructor lets the parent bind first, then assigns
 * fields and listeners and keeps each clicked view privately. unbind nulls the activity's fields,
 * detaches those listeners and then defers to the parent, and it throws if called twice.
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

public class OneKeyThirdLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; a null here tells unbind the bindings are
   * already cleared.
   */
  private OneKeyThirdLoginActivity activity;

  /**
   * The clicked views are held here as well as on the activity so unbind can detach their
   * listeners after the activity's fields are nulled; the login button has no activity field.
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
  private View loginBtnView;

  /**
   * Searches the window's decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  @UiThread
  public OneKeyThirdLoginActivity_ViewBinding(OneKeyThirdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super binds the parent's views first; any missing or mistyped view in either layer throws and
   * leaves the binding unbuilt.
   */
  @UiThread
  public OneKeyThirdLoginActivity_ViewBinding(OneKeyThirdLoginActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is not under
    // source, and the typed lookups and castView also throw on a class mismatch.
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_login_root, "field 'layoutRoot'");
    target.mFytContainer = Utils.findRequiredViewAsType(source, R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_right, "field 'tvRight' and method 'onLoginRight'");
    target.tvRight = Utils.castView(view, R.id.tv_login_right, "field 'tvRight'", TextView.class);
    loginRightView = view;
    // The debouncing listener ignores clicks until it re-enables after an earlier one, with one
    // lock shared across all such listeners, so rapid taps reach onLoginRight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginRight();
      }
    });
    // Kept as a plain View on the activity, with no cast check.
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
    // The three loginSelect views are checked as TextView by castView here, so the castParam in
    // their listeners gets a TextView; castParam would throw, naming doClick and loginSelect, if
    // any other view type reached it.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect' and method 'loginSelect'");
    target.tvPwdLoginSelect = Utils.castView(view, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect'", TextView.class);
    pwdLoginSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(Utils.castParam(v, "doClick", 0, "loginSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect' and method 'loginSelect'");
    target.tvVerCodeLoginSelect = Utils.castView(view, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect'", TextView.class);
    verCodeLoginSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(Utils.castParam(v, "doClick", 0, "loginSelect", 0, TextView.class));
      }
    });
    target.txt_clean_password = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'txt_clean_password'");
    view = Utils.findRequiredView(source, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login' and method 'loginSelect'");
    target.btn_goto_emal_login = Utils.castView(view, R.id.btn_goto_emal_login, "field 'btn_goto_emal_login'", TextView.class);
    emailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSelect(Utils.castParam(v, "doClick", 0, "loginSelect", 0, TextView.class));
      }
    });
    target.rlVerCodeLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'", RelativeLayout.class);
    target.etLoginInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etLoginInputCode'", EditText.class);
    // getCode also handles the back icon and the welcome text below, and in each case it is given
    // the clicked view.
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
    // Bound only for its click; loginBtnView is the sole reference kept to it.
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
    // Taking and nulling activity first makes a repeated unbind throw IllegalStateException
    // instead of clearing again.
    OneKeyThirdLoginActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the activity's view fields lets the layout be collected with the activity; the
    // listeners are still reachable through the private fields below.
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

    // Removing each listener drops its captured reference to target, so clicks after unbind do not
    // reach the activity.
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
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // The parent unbinds last, reversing the constructor's order, where it bound first.
    super.unbind();
  }
}
