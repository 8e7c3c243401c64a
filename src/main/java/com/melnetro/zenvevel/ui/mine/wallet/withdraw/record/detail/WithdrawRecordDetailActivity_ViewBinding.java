/*
 * Binds WithdrawRecordDetailActivity's toolbar, list, two tip text views and the state title by
 * id, without click handling. Every view is required, so a layout missing one of these ids makes
 * the constructor throw. unbind may run only once. It nulls all five fields, so the activity must
 * not touch them after unbinding.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class WithdrawRecordDetailActivity_ViewBinding implements Unbinder {
  private WithdrawRecordDetailActivity target;

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target) {
    // With the decor view as the root, the lookup covers the whole window, the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtTipIngSuccess = Utils.findRequiredViewAsType(source, R.id.txt_tip_ing_success, "field 'mTxtTipIngSuccess'", TextView.class);
    target.mTxtTipFail = Utils.findRequiredViewAsType(source, R.id.txt_tip_fail, "field 'mTxtTipFail'", TextView.class);
    target.mTxtTitlteState = Utils.findRequiredViewAsType(source, R.id.txt_title_state, "field 'mTxtTitlteState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mTxtTipIngSuccess = null;
    target.mTxtTipFail = null;
    target.mTxtTitlteState = null;
  }
}
