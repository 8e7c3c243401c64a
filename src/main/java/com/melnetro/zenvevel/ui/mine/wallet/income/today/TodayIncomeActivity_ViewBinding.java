/*
 * Looks up the toolbar and RecyclerView of a TodayIncomeActivity into its fields and clears them
 * again in unbind(); both ids are required, so binding throws if either is missing or has another
 * class.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.today;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class TodayIncomeActivity_ViewBinding implements Unbinder {
  private TodayIncomeActivity target;

  @UiThread
  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target) {
    // Uses the decor view as root, so this only works after the activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayIncomeActivity target = this.target;
    // A second unbind() throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
  }
}
