/*
 * Binds the views of ForgetWithdrawPasswordActivity by id into its fields, and sends taps on the
 * send-code and confirm text views to its sendVerifyCode and confirm methods. Every lookup is
 * required, so ButterKnife throws while binding if the source view lacks any of these ids. unbind
 * works only once. It clears the activity's five fields and detaches both listeners, since each
 * listener holds the activity.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ForgetWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private ForgetWithdrawPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listener it attached to the send-code view.
   */
  private View sendCodeView;

  private View confirmView;

  @UiThread
  public ForgetWithdrawPasswordActivity_ViewBinding(ForgetWithdrawPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetWithdrawPasswordActivity_ViewBinding(final ForgetWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send_code, "field 'mTxtSendCode' and method 'sendVerifyCode'");
    target.mTxtSendCode = Utils.castView(view, R.id.txt_send_code, "field 'mTxtSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener ignores a second tap that arrives before its re-enable is posted
    // back to the main thread, so a quick double tap calls sendVerifyCode once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'confirm'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetWithdrawPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTxtTip = null;
    target.mEdtCode = null;
    target.mTxtSendCode = null;
    target.mTxtConfirm = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
