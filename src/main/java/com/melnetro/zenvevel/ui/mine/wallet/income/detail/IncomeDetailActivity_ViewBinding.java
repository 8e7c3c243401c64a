/*
 * Binds the income detail screen's toolbar, page indicator and view pager into fields of the
 * activity and clears them again on unbind. No listeners are set, so unbind only nulls the three
 * fields, and a second call throws.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.IncomeDetailIndicator;
import com.melnetro.zenvevel.widget.ToolbarView;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mIncomeDetailIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'mIncomeDetailIndicator'", IncomeDetailIndicator.class);
    target.mIncomeDetailViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_income_detail, "field 'mIncomeDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mIncomeDetailIndicator = null;
    target.mIncomeDetailViewPager = null;
  }
}
