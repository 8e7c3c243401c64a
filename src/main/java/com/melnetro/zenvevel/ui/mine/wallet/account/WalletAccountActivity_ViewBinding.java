/*
 * Looks up the wallet account screen's views from a root view and stores them in fields of the
 * activity. It also wires three clickable views to the activity's add, unbind and edit methods.
 * The constructor runs once, after the layout exists. unbind reverses it: it nulls every view
 * field, removes the three listeners, and may only be called once. The three private view fields
 * exist only so unbind can reach the views whose listeners it set.
 */
package com.melnetro.zenvevel.ui.mine.wallet.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncedClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WalletAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private WalletAccountActivity target;

  private View viewAddWalletAccount;

  private View viewUnbind;

  private View viewCyt;

  @UiThread
  public WalletAccountActivity_ViewBinding(WalletAccountActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAccountActivity_ViewBinding(final WalletAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    // The description string only appears in the exception thrown when the id is missing. The view
    // is fetched once and then cast because it feeds both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.ll_add_wallet_account, "field 'mLlAddWalletAccount' and method 'addWalletAccount'");
    target.mLlAddWalletAccount = Utils.castView(view, R.id.ll_add_wallet_account, "field 'mLlAddWalletAccount'", LinearLayout.class);
    viewAddWalletAccount = view;
    // The debounced listener drops repeat taps that arrive before it re-enables, so a quick double
    // tap calls addWalletAccount once rather than twice.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.addWalletAccount();
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvBindDate = Utils.findRequiredViewAsType(source, R.id.tv_bind_date, "field 'mTvBindDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'unbindCard'");
    target.mTvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
    viewUnbind = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.unbindCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.cyt, "field 'mCyt' and method 'editWalletAccount'");
    target.mCyt = Utils.castView(view, R.id.cyt, "field 'mCyt'", ConstraintLayout.class);
    viewCyt = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.editWalletAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlAddWalletAccount = null;
    target.mLlEmpty = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvNum = null;
    target.mTvBindDate = null;
    target.mTvUnbind = null;
    target.mCyt = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep the
    // activity reachable through these views after unbind.
    viewAddWalletAccount.setOnClickListener(null);
    viewAddWalletAccount = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewCyt.setOnClickListener(null);
    viewCyt = null;
  }
}
