/*
 * Copies a registration screen's toolbar, button, eye icon and password input into a
 * RegisterActivity and clears them again in unbind(). No listeners are set here, so any link
 * between the eye icon and the password field must come from the activity.
 */
package com.melnetro.zenvevel.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null marks the bindings as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.b(source, R.id.tb_register, "field 'mToolbarView'", ToolbarView.class);
    target.mButton = Utils.b(source, R.id.btn_register, "field 'mButton'", Button.class);
    target.ivEye = Utils.b(source, R.id.iv_register_eye, "field 'ivEye'", ImageView.class);
    target.etInput = Utils.b(source, R.id.et_register_password, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields so that a second unbind() fails the check above.
    this.target = null;

    target.mToolbarView = null;
    target.mButton = null;
    target.ivEye = null;
    target.etInput = null;
  }
}
