/*
 * Connects ResetPasswordActivity to its layout: two password inputs, the show-password toggle and
 * confirm texts, and two eye icons. Every clickable view is wired to an activity method through a
 * debouncing listener. Each view that gets a listener is also kept in a field of this binding,
 * because the activity has no field for the eye icons and unbind nulls the text fields before
 * detaching listeners. Construct after the content view is set; unbind may run once.
 */
package com.melnetro.zenvevel.ui.set.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View showPasswordView;

  private View confirmView;

  private View oldEyeView;

  private View newEyeView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mEdtPasswordOld = Utils.findRequiredViewAsType(source, R.id.edt_password_old, "field 'mEdtPasswordOld'", EditText.class);
    target.mEdtPasswordNew = Utils.findRequiredViewAsType(source, R.id.edt_password_new, "field 'mEdtPasswordNew'", EditText.class);
    // One lookup serves both the field and the listener. castView then checks the view is a
    // TextView and throws with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.txt_radio_show_password, "field 'mTxtRadioShowPassword' and method 'toggleShowHidePassword'");
    target.mTxtRadioShowPassword = Utils.castView(view, R.id.txt_radio_show_password, "field 'mTxtRadioShowPassword'", TextView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleShowHidePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'changePassword'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    // castParam casts the tapped View to the ImageView parameter that onClick declares, throwing
    // with both method names if it is another class. Both icons share that one handler and differ
    // only in the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_old_eye, "method 'onClick'");
    oldEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    // This icon uses the same wiring as the old-password icon, so one handler receives taps from
    // either.
    view = Utils.findRequiredView(source, R.id.iv_new_eye, "method 'onClick'");
    newEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdtPasswordOld = null;
    target.mEdtPasswordNew = null;
    target.mTxtRadioShowPassword = null;
    target.mTxtConfirm = null;

    // Each listener is removed through the binding's own reference, which stays set even though
    // the activity's text fields above are already null.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    oldEyeView.setOnClickListener(null);
    oldEyeView = null;
    newEyeView.setOnClickListener(null);
    newEyeView = null;
  }
}
