/*
 * Binds the income preview screen's views into an IncomePreviewActivity and wires four tappable
 * views to its single onClick(View) handler; unbind() undoes both. Required lookups throw if an id
 * is missing or the view has the wrong class, while the toolbar title and back view may end up
 * null. The clickable views are also held in this class's own fields so that unbind() can detach
 * their listeners after nulling the activity's fields; a second unbind() throws.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class IncomePreviewActivity_ViewBinding implements Unbinder {
  private IncomePreviewActivity target;

  private View viewIvQuestion;

  private View viewShowHasWithdrawalBlue;

  private View viewShowCanWithdrawalBlue;

  private View viewShowWithdrawalPink;

  @UiThread
  public IncomePreviewActivity_ViewBinding(IncomePreviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomePreviewActivity_ViewBinding(final IncomePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Optional: stays null when the layout lacks tv_toolbar_title, and back is a plain
    // findViewById that may likewise be null.
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.back = source.findViewById(R.id.iv_toolbar_back);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string only feeds the exception message raised when iv_question is absent;
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClick'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    // Kept apart from target.iv_question so unbind() can detach the listener from this view even
    // after the activity's field is cleared.
    viewIvQuestion = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_blue_income = Utils.findRequiredViewAsType(source, R.id.tv_blue_income, "field 'tv_blue_income'", TextView.class);
    target.tv_has_withdrawal_blue = Utils.findRequiredViewAsType(source, R.id.tv_has_withdrawal_blue, "field 'tv_has_withdrawal_blue'", TextView.class);
    target.tv_can_withdrawal_blue = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_blue, "field 'tv_can_withdrawal_blue'", TextView.class);
    target.cl_blue_income_contaier = Utils.findRequiredView(source, R.id.cl_blue_income_contaier, "field 'cl_blue_income_contaier'");
    // Bound only for clicks, not to a field; all four listeners call the same onClick, which has
    // to tell them apart by v.getId(), e.g. R.id.tv_show_has_withdrawal_blue for this one.
    view = Utils.findRequiredView(source, R.id.tv_show_has_withdrawal_blue, "method 'onClick'");
    viewShowHasWithdrawalBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_can_withdrawal_blue, "method 'onClick'");
    viewShowCanWithdrawalBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_withdrawal_pink, "method 'onClick'");
    viewShowWithdrawalPink = view;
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
    IncomePreviewActivity target = this.target;
    // Clearing target first makes any second unbind() fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.back = null;
    target.tvTitle = null;
    target.iv_question = null;
    target.tv_blue_income = null;
    target.tv_has_withdrawal_blue = null;
    target.tv_can_withdrawal_blue = null;
    target.cl_blue_income_contaier = null;

    // Removing the listeners breaks the views' references to the activity held by the anonymous
    // listeners.
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewShowHasWithdrawalBlue.setOnClickListener(null);
    viewShowHasWithdrawalBlue = null;
    viewShowCanWithdrawalBlue.setOnClickListener(null);
    viewShowCanWithdrawalBlue = null;
    viewShowWithdrawalPink.setOnClickListener(null);
    viewShowWithdrawalPink = null;
  }
}
