/*
 * Binds a RegisterSelectActivity's third-party login row, toolbar, phone login container and a
 * divider, and sends clicks on the phone register icon to onPhoneRegister(). The icon is kept in
 * phoneRegisterView only so unbind() can detach its listener. unbind() clears the four fields,
 * then the listener, and may run only once.
 */
package com.melnetro.zenvevel.ui.register;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class RegisterSelectActivity_ViewBinding implements Unbinder {
  private RegisterSelectActivity target;

  /**
   * Not assigned to any activity field; this binding is its only holder, for cleanup in unbind().
   */
  private View phoneRegisterView;

  @UiThread
  public RegisterSelectActivity_ViewBinding(RegisterSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSelectActivity_ViewBinding(final RegisterSelectActivity target, View source) {
    this.target = target;

    View view;
    target.llLoginThird = Utils.b(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target.mToolbarView = Utils.b(source, R.id.tb_register, "field 'mToolbarView'", ToolbarView.class);
    // findRequiredView returns a plain View, so the container and line2 have no widget subtype.
    target.llPhoneLoginContainer = Utils.findRequiredView(source, R.id.ll_phone_login_container, "field 'llPhoneLoginContainer'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The description names the method, so a layout without this id reports onPhoneRegister in its
    // error.
    view = Utils.findRequiredView(source, R.id.iv_phone_register, "method 'onPhoneRegister'");
    phoneRegisterView = view;
    // The debouncing listener ignores a click that follows one just handled, so a quick double tap
    // starts registration once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginThird = null;
    target.mToolbarView = null;
    target.llPhoneLoginContainer = null;
    target.line2 = null;

    // Detaching the listener drops the anonymous class, and with it the activity it captured.
    phoneRegisterView.setOnClickListener(null);
    phoneRegisterView = null;
  }
}
