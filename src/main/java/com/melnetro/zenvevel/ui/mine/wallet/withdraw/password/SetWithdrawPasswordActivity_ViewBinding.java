/*
 * Binds SetWithdrawPasswordActivity's toolbar, password field, option image and confirm text by
 * id. Taps on the image go to showAndCleanFeature, and taps on the confirm text go to confirm. All
 * lookups are required, so a layout missing any of these ids throws while binding. unbind may be
 * called only once. It nulls the activity's fields and removes both listeners, which capture the
 * activity.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class SetWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private SetWithdrawPasswordActivity target;

  /**
   * Held only so that unbind can detach the listener from the option image.
   */
  private View optionView;

  private View confirmView;

  @UiThread
  public SetWithdrawPasswordActivity_ViewBinding(SetWithdrawPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithdrawPasswordActivity_ViewBinding(final SetWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    // The view is fetched untyped first because it serves two uses: the field, after the cast, and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_option, "field 'mImgOption' and method 'showAndCleanFeature'");
    target.mImgOption = Utils.castView(view, R.id.img_option, "field 'mImgOption'", ImageView.class);
    optionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAndCleanFeature();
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
    SetWithdrawPasswordActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdtPassword = null;
    target.mImgOption = null;
    target.mTxtConfirm = null;

    optionView.setOnClickListener(null);
    optionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
