/*
 * Extends the base email login binding with the extra views and click handlers of this login
 * screen. The constructor calls super first, so the base class binds the mobile and password
 * fields, the clear buttons, the login button and the welcome text. Then it binds its own fields
 * and attaches debounced listeners, keeping a private reference to every clicked view. unbind
 * reverses this in the same order: it nulls its own fields, detaches its seven listeners, and then
 * calls super.unbind, which clears the base fields and listeners. Each level keeps its own private
 * target, so each one checks separately for a double unbind.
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
import com.melnetro.zenvevel.widget.ToolbarView;

public class EmalLoginUmengActivity_ViewBinding extends EmalLoginActivity_ViewBinding {
  /**
   * Shadows the base class's private target with the subclass type, so this class can reach fields
   * that exist only on EmalLoginUmengActivity.
   */
  private EmalLoginUmengActivity target;

  private View rightView;

  private View verifyCodeToggleView;

  private View pwdLoginSelectView;

  private View verCodeLoginSelectView;

  private View getCodeView;

  private View welcomeSmallView;

  private View loginButtonView;

  @UiThread
  public EmalLoginUmengActivity_ViewBinding(EmalLoginUmengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmalLoginUmengActivity_ViewBinding(final EmalLoginUmengActivity target, View source) {
    // Must come first: the base binding sets the base fields and the clear-button listeners, and
    // the views below depend on the same source.
    super(target, source);

    this.target = target;

    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_login_root, "field 'layoutRoot'");
    target.mFytContainer = Utils.findRequiredViewAsType(source, R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_right, "field 'tvRight' and method 'onLoginRight'");
    // findRequiredView and castView are split so that the raw view can get the listener, while the
    // field receives the TextView-typed reference.
    target.tvRight = Utils.castView(view, R.id.tv_login_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_verify_code_login, "field 'mLytVerifyCode' and method 'onClickToggleLoginType'");
    target.mLytVerifyCode = view;
    verifyCodeToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToggleLoginType();
      }
    });
    target.mTxtLoginType = Utils.findRequiredViewAsType(source, R.id.txt_login_type, "field 'mTxtLoginType'", TextView.class);
    target.mVerifyCodeLayout = Utils.findRequiredView(source, R.id.layout_verify_code_one_input, "field 'mVerifyCodeLayout'");
    target.mImageContractIsSelected = Utils.findRequiredViewAsType(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
    target.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target.mLayoutContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'mLayoutContract'", LinearLayout.class);
    // Both login-type buttons call the same loginSelect. castParam passes the clicked view as a
    // TextView, so loginSelect can tell the two buttons apart.
    view = Utils.findRequiredView(source, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect' and method 'loginSelect'");
    target.tvPwdLoginSelect = Utils.castView(view, R.id.btn_pwd_login_select, "field 'tvPwdLoginSelect'", TextView.class);
    pwdLoginSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(Utils.castParam(p0, "doClick", 0, "loginSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect' and method 'loginSelect'");
    target.tvVerCodeLoginSelect = Utils.castView(view, R.id.btn_verCode_login_select, "field 'tvVerCodeLoginSelect'", TextView.class);
    verCodeLoginSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSelect(Utils.castParam(p0, "doClick", 0, "loginSelect", 0, TextView.class));
      }
    });
    // txt_clean_password was already bound by the base class as mCleanPassword, with its listener.
    // Here the same view is also stored in a second field, without a listener.
    target.txt_clean_password = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'txt_clean_password'");
    target.rlVerCodeLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'", RelativeLayout.class);
    target.etLoginInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etLoginInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvLoginInputCode' and method 'getCode'");
    target.tvLoginInputCode = Utils.castView(view, R.id.tv_login_input_code, "field 'tvLoginInputCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.llLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target.layoutHwLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_hw_login_third, "field 'layoutHwLoginThird'", LinearLayout.class);
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_emal_login, "field 'mToolbarView'", ToolbarView.class);
    // Only a listener is bound here, no field: the base class already stored this view as
    // mTxtLoginWelcomeSmall. A tap on it runs getCode, the same handler as tv_login_input_code.
    view = Utils.findRequiredView(source, R.id.tv_login_welcome_small, "method 'getCode'");
    welcomeSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // btn_login is stored as a field by the base class. This subclass adds the click handler that
    // calls login.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    EmalLoginUmengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.mFytContainer = null;
    target.tvRight = null;
    target.mLytVerifyCode = null;
    target.mTxtLoginType = null;
    target.mVerifyCodeLayout = null;
    target.mImageContractIsSelected = null;
    target.mTxtContract = null;
    target.mLayoutContract = null;
    target.tvPwdLoginSelect = null;
    target.tvVerCodeLoginSelect = null;
    target.txt_clean_password = null;
    target.rlVerCodeLoginContainer = null;
    target.etLoginInputCode = null;
    target.tvLoginInputCode = null;
    target.llLoginThird = null;
    target.layoutHwLoginThird = null;
    target.mToolbarView = null;

    // Detached through the private references, because the fields that point to the same views
    // were nulled above.
    rightView.setOnClickListener(null);
    rightView = null;
    verifyCodeToggleView.setOnClickListener(null);
    verifyCodeToggleView = null;
    pwdLoginSelectView.setOnClickListener(null);
    pwdLoginSelectView = null;
    verCodeLoginSelectView.setOnClickListener(null);
    verCodeLoginSelectView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    welcomeSmallView.setOnClickListener(null);
    welcomeSmallView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // Comes last, so the base views and their listeners stay in place until the subclass has fully
    // cleared its own bindings.
    super.unbind();
  }
}
