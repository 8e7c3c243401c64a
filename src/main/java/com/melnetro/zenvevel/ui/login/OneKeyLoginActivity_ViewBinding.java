/*
 * Adds two views to the LoginUmengActivity binding. The constructor lets the parent bind the whole
 * login screen with its click handlers, then stores the phone text and the other-phone button on
 * the activity, and unbind clears these two before delegating upward.
 */
package com.melnetro.zenvevel.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class OneKeyLoginActivity_ViewBinding extends LoginUmengActivity_ViewBinding {
  private OneKeyLoginActivity activity;

  @UiThread
  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.tvOneKeyPhone = Utils.findRequiredViewAsType(source, R.id.tv_one_key_phone, "field 'tvOneKeyPhone'", TextView.class);
    target.btnOtherPone = Utils.findRequiredView(source, R.id.btn_other_pone, "field 'btnOtherPone'");
  }

  @Override
  public void unbind() {
    OneKeyLoginActivity target = this.activity;
    // Guards only this layer; the parent throws separately if its own bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvOneKeyPhone = null;
    target.btnOtherPone = null;

    super.unbind();
  }
}
