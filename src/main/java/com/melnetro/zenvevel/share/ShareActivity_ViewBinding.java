/*
 * Binds the title, cancel text, recycler view and background view of a ShareActivity. A click on
 * either the cancel text or the background calls target.hide(). Those two views are also kept in
 * private fields so unbind can remove their listeners after nulling the activity's fields, and
 * unbind throws if called a second time.
 */
package com.melnetro.zenvevel.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so unbind can still reach the cancel view to remove its listener after target's
   * fields are cleared.
   */
  private View txtCancelView;

  private View bgView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses,
    // so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'hide'");
    target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    txtCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // hide once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    // The background view is kept untyped as mBG and, like the cancel text, calls hide when
    // tapped.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtCancel = null;
    target.mRcv = null;
    target.mBG = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
