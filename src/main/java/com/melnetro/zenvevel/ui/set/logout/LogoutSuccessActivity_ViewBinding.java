/*
 * Binds LogoutSuccessActivity's toolbar, ad container and divider into its fields, and sends taps
 * on the OK button to its onClick with the tapped view. The button has no field on the activity,
 * so okView is the only reference unbind has for removing that listener.
 */
package com.melnetro.zenvevel.ui.set.logout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class LogoutSuccessActivity_ViewBinding implements Unbinder {
  private LogoutSuccessActivity target;

  private View okView;

  @UiThread
  public LogoutSuccessActivity_ViewBinding(LogoutSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutSuccessActivity_ViewBinding(final LogoutSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The lookup still throws if btn_ok is missing, and its description names the handler method,
    // so the error points to what needs the view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.flAd = null;
    target.line = null;

    // Clearing the listener means the button no longer calls into an activity whose bindings have
    // been released.
    okView.setOnClickListener(null);
    okView = null;
  }
}
