/*
 * Copies a RegisterTwoActivity's toolbar, verification code input and two status or action texts
 * from the layout, and nulls them in unbind(). The code input is this program's own
 * VerifyCodeEditText. No listeners are set here, so resending and code entry are handled by the
 * activity.
 */
package com.melnetro.zenvevel.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.VerifyCodeEditText;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a second unbind() finds it null and throws.
   */
  private RegisterTwoActivity target;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    // Uses the decor view as root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.b(source, R.id.tb_register_two, "field 'mToolbarView'", ToolbarView.class);
    target.mCodeEditText = Utils.b(source, R.id.vc_register_two, "field 'mCodeEditText'", VerifyCodeEditText.class);
    target.tvSend = Utils.b(source, R.id.tv_register_two_code_send, "field 'tvSend'", TextView.class);
    target.tvRegainCode = Utils.b(source, R.id.tv_register_two_regain_code, "field 'tvRegainCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind() is rejected by the check above.
    this.target = null;

    target.mToolbarView = null;
    target.mCodeEditText = null;
    target.tvSend = null;
    target.tvRegainCode = null;
  }
}
