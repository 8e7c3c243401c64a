/*
 * Binds the login form views of the activity and connects two clear buttons to its cleanAccount
 * and cleanPassword methods. The constructor stores six views in the activity's fields and
 * attaches debounced click listeners to the two clear views. It keeps private references to those
 * two views. unbind nulls the fields, then detaches the listeners through the private references,
 * and fails if it is called a second time.
 */
package com.melnetro.zenvevel.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View cleanAccountView;

  private View cleanPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so the content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etMobile'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing txt_clean_account view
    // reports both uses in its error message.
    view = Utils.findRequiredView(source, R.id.txt_clean_account, "field 'mCleanCount' and method 'cleanAccount'");
    target.mCleanCount = view;
    cleanAccountView = view;
    // The debouncing listener drops rapid repeat taps, so cleanAccount does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanAccount();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'mCleanPassword' and method 'cleanPassword'");
    target.mCleanPassword = view;
    cleanPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanPassword();
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.mTxtLoginWelcomeSmall = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome_small, "field 'mTxtLoginWelcomeSmall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.mCleanCount = null;
    target.etPassword = null;
    target.mCleanPassword = null;
    target.btnLogin = null;
    target.mTxtLoginWelcomeSmall = null;

    // Private references are used because the activity's fields are already null; without this
    // step, the views would keep calling back into the activity.
    cleanAccountView.setOnClickListener(null);
    cleanAccountView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
  }
}
