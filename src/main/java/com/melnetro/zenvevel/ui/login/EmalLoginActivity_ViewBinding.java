/*
 * Binds the activity's login form views and connects two clear buttons to the activity's
 * cleanAccount and cleanPassword methods. The constructor stores each view in the activity's
 * fields. For the two clickable views, it also keeps a private reference and attaches a debounced
 * click listener. unbind first nulls the activity's fields, then detaches both listeners through
 * the private references, and can run only once.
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
import com.melnetro.zenvevel.widget.ReboundScrollView;

public class EmalLoginActivity_ViewBinding implements Unbinder {
  private EmalLoginActivity target;

  /**
   * Private copy of the clear-account view, used in unbind to remove its listener after the
   * activity's own field has been nulled.
   */
  private View cleanAccountView;

  private View cleanPasswordView;

  @UiThread
  public EmalLoginActivity_ViewBinding(EmalLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmalLoginActivity_ViewBinding(final EmalLoginActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etMobile'", EditText.class);
    View view;
    // One view serves two roles, the mCleanCount field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.txt_clean_account, "field 'mCleanCount' and method 'cleanAccount'");
    target.mCleanCount = view;
    cleanAccountView = view;
    // Butter Knife's DebouncingOnClickListener drops extra clicks that arrive in quick succession,
    // so cleanAccount runs once per burst of taps.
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
    target.reboundScrollView = Utils.findRequiredViewAsType(source, R.id.reboundScrollView, "field 'reboundScrollView'", ReboundScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmalLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.mCleanCount = null;
    target.etPassword = null;
    target.mCleanPassword = null;
    target.btnLogin = null;
    target.mTxtLoginWelcomeSmall = null;
    target.reboundScrollView = null;

    // Removing the listeners stops clicks from calling into the activity after unbind; the private
    // references are needed because the activity's fields are already null here.
    cleanAccountView.setOnClickListener(null);
    cleanAccountView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
  }
}
