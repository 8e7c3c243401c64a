/*
 * Looks up the logout screen's views and assigns them to LogoutActivity fields. These are a
 * toolbar, six reason rows with a matching image each, a commit text, an ad container and a
 * divider line. No click listeners are attached here, so unbind only has fields to null. The
 * constructor needs the content view to exist already. Both constructor and unbind write the
 * activity's fields directly on the UI thread, and unbind may run only once.
 */
package com.melnetro.zenvevel.ui.set.logout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is not in the layout.
    // For the typed lookups it also throws if the view has another class, so a layout missing any
    // of these sixteen views fails when bound rather than later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    // The reason rows and the divider are kept as plain View, so only their presence is checked;
    // the images below are checked to be ImageView.
    target.llReason1 = Utils.findRequiredView(source, R.id.ll_logout_reason1, "field 'llReason1'");
    target.llReason2 = Utils.findRequiredView(source, R.id.ll_logout_reason2, "field 'llReason2'");
    target.llReason3 = Utils.findRequiredView(source, R.id.ll_logout_reason3, "field 'llReason3'");
    target.llReason4 = Utils.findRequiredView(source, R.id.ll_logout_reason4, "field 'llReason4'");
    target.llReason5 = Utils.findRequiredView(source, R.id.ll_logout_reason5, "field 'llReason5'");
    target.llReason6 = Utils.findRequiredView(source, R.id.ll_logout_reason6, "field 'llReason6'");
    target.imageReason1 = Utils.findRequiredViewAsType(source, R.id.image_logout_reason1, "field 'imageReason1'", ImageView.class);
    target.imageReason2 = Utils.findRequiredViewAsType(source, R.id.image_logout_reason2, "field 'imageReason2'", ImageView.class);
    target.imageReason3 = Utils.findRequiredViewAsType(source, R.id.image_logout_reason3, "field 'imageReason3'", ImageView.class);
    target.imageReason4 = Utils.findRequiredViewAsType(source, R.id.image_logout_reason4, "field 'imageReason4'", ImageView.class);
    target.imageReason5 = Utils.findRequiredViewAsType(source, R.id.image_logout_reason5, "field 'imageReason5'", ImageView.class);
    target.imageReason6 = Utils.findRequiredViewAsType(source, R.id.image_logout_reason6, "field 'imageReason6'", ImageView.class);
    target.textCommit = Utils.findRequiredViewAsType(source, R.id.text_commit, "field 'textCommit'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    // target is null only after a completed unbind, so a repeated call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llReason1 = null;
    target.llReason2 = null;
    target.llReason3 = null;
    target.llReason4 = null;
    target.llReason5 = null;
    target.llReason6 = null;
    target.imageReason1 = null;
    target.imageReason2 = null;
    target.imageReason3 = null;
    target.imageReason4 = null;
    target.imageReason5 = null;
    target.imageReason6 = null;
    target.textCommit = null;
    target.flAd = null;
    target.line = null;
  }
}
