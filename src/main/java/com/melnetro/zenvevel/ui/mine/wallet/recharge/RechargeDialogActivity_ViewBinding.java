/*
 * Extends the recharge binding for RechargeDialogActivity: the parent constructor binds the shared
 * recharge views first, then this class adds the title and makes both the fyt_container backdrop
 * and image_close call clickOutSize(). unbind() clears its own bindings before handing over to the
 * parent's.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class RechargeDialogActivity_ViewBinding extends RechargeActivity_ViewBinding {
  /**
   * Separate from the parent's private target; each class checks and clears only its own.
   */
  private RechargeDialogActivity target;

  private View viewFytContainer;

  private View viewImageClose;

  @UiThread
  public RechargeDialogActivity_ViewBinding(RechargeDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDialogActivity_ViewBinding(final RechargeDialogActivity target, View source) {
    // Runs on the same source, so the dialog layout needs every required id of
    // RechargeActivity_ViewBinding as well.
    super(target, source);

    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fyt_container, "method 'clickOutSize'");
    viewFytContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'clickOutSize'");
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutSize();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    viewFytContainer.setOnClickListener(null);
    viewFytContainer = null;
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;

    // Must come last and is demanded by @CallSuper on the parent; it nulls the shared fields and
    // the parent's target.
    super.unbind();
  }
}
