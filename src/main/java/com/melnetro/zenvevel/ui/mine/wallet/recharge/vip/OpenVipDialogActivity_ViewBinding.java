/*
 * Extends the OpenVipActivity binding for OpenVipDialogActivity. The parent constructor binds the
 * shared views first; this class then adds a container and a close icon that both call
 * clickOutSize, and re-registers the buy button. unbind clears this class's own state before
 * handing over to the parent.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class OpenVipDialogActivity_ViewBinding extends OpenVipActivity_ViewBinding {
  /**
   * Separate from the parent's private target; each class checks and clears its own copy.
   */
  private OpenVipDialogActivity target;

  private View containerView;

  private View closeView;

  private View vipBuyView;

  @UiThread
  public OpenVipDialogActivity_ViewBinding(OpenVipDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipDialogActivity_ViewBinding(final OpenVipDialogActivity target, View source) {
    // Java requires this call first, and it is also where every shared field and the buy listener
    // on txt_vip_buy are bound.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fyt_container, "field 'mContainer' and method 'clickOutSize'");
    target.mContainer = view;
    containerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_open_vip_close, "field 'mImgClose' and method 'clickOutSize'");
    target.mImgClose = view;
    closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutSize();
      }
    });
    // setOnClickListener replaces the listener the parent constructor put on this same view, so
    // only this one is active; both call buyVIP on the same target object.
    view = Utils.findRequiredView(source, R.id.txt_vip_buy, "method 'buyVIP'");
    vipBuyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyVIP();
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mImgClose = null;

    containerView.setOnClickListener(null);
    containerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    vipBuyView.setOnClickListener(null);
    vipBuyView = null;

    // Runs last; the parent then nulls the shared fields and sets a null listener on txt_vip_buy
    // again, which does no harm.
    super.unbind();
  }
}
