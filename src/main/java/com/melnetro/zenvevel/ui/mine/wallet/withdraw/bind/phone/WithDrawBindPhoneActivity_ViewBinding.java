/*
 * Binds the verification-code screen of WithDrawBindPhoneActivity: five views are copied into its
 * fields, and the send-code and confirm views get debounced listeners that call sendVerifyCode and
 * confirm. The constructor fails if any id is missing or has the wrong class. unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class WithDrawBindPhoneActivity_ViewBinding implements Unbinder {
  private WithDrawBindPhoneActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's mTxtSendCode has already been
   * nulled; viewTxtConfirm below serves the same purpose.
   */
  private View viewTxtSendCode;

  private View viewTxtConfirm;

  @UiThread
  public WithDrawBindPhoneActivity_ViewBinding(WithDrawBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawBindPhoneActivity_ViewBinding(final WithDrawBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    // Found once untyped and then cast, so the field, the listener and the saved reference all
    // point at the same view.
    view = Utils.findRequiredView(source, R.id.txt_send_code, "field 'mTxtSendCode' and method 'sendVerifyCode'");
    target.mTxtSendCode = Utils.castView(view, R.id.txt_send_code, "field 'mTxtSendCode'", TextView.class);
    viewTxtSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'confirm'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawBindPhoneActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtTip = null;
    target.mEdtCode = null;
    target.mTxtSendCode = null;
    target.mTxtConfirm = null;

    // Removing the listeners drops the views' captured reference to the activity.
    viewTxtSendCode.setOnClickListener(null);
    viewTxtSendCode = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
  }
}
