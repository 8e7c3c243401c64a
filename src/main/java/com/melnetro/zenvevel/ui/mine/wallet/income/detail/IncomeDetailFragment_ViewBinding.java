/*
 * Binds the income detail fragment's title row, refresh layout and list from the fragment's root
 * view and clears them on unbind. There is no window to fall back on, so the caller must pass the
 * inflated view as source.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  private IncomeDetailFragment target;

  @UiThread
  public IncomeDetailFragment_ViewBinding(IncomeDetailFragment target, View source) {
    this.target = target;

    target.mTopTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'mTopTitleLayout'", RelativeLayout.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_income_detail, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailFragment target = this.target;
    // Unbind is one-shot. After it, the fragment's view fields are null, so code that runs later
    // must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleLayout = null;
    target.mSwipeLoadLayout = null;
    target.mRecyclerView = null;
  }
}
