/*
 * Binds WithdrawActivity's toolbar, balance texts, list, spacer, tip texts and a bottom background
 * view, and wires the single apply button to applyWithDraw. Lookups run against the decor view
 * unless a root view is passed. All lookups are required, so a missing or mistyped id throws while
 * binding. unbind nulls all eleven fields, removes the one listener and refuses a second call.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Only the apply button gets a listener, so this is the one view kept for unbind.
   */
  private View applyView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // ToolbarView is the app's own widget class; the cast check fails if the toolbar id resolves
    // to another view type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'mTxtBalance'", TextView.class);
    target.mTxtBalanceConvertible = Utils.findRequiredViewAsType(source, R.id.txt_balance_convertible, "field 'mTxtBalanceConvertible'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.txt_apply, "field 'mTxtApply' and method 'applyWithDraw'");
    target.mTxtApply = Utils.castView(view, R.id.txt_apply, "field 'mTxtApply'", TextView.class);
    applyView = view;
    // Debounced, so a rapid second tap does not call applyWithDraw again before the main thread
    // runs the task that re-enables clicks.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyWithDraw();
      }
    });
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mTxtCountNotEnought = Utils.findRequiredViewAsType(source, R.id.txt_count_not_enough, "field 'mTxtCountNotEnought'", TextView.class);
    target.mTxtTipContent = Utils.findRequiredViewAsType(source, R.id.txt_tip_content, "field 'mTxtTipContent'", TextView.class);
    target.mTxtNotAuthTip = Utils.findRequiredViewAsType(source, R.id.txt_not_auth, "field 'mTxtNotAuthTip'", TextView.class);
    // findRequiredView without a type leaves mViewBGBottom as a plain View, so any view class is
    // accepted for that id.
    target.mViewBGBottom = Utils.findRequiredView(source, R.id.view_bg_bottom, "field 'mViewBGBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtBalance = null;
    target.mTxtBalanceConvertible = null;
    target.mRcv = null;
    target.mSpace = null;
    target.mTxtApply = null;
    target.mTxtTip = null;
    target.mTxtCountNotEnought = null;
    target.mTxtTipContent = null;
    target.mTxtNotAuthTip = null;
    target.mViewBGBottom = null;

    // mTxtApply is already null by this point, so the listener is removed through the separately
    // kept applyView.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
