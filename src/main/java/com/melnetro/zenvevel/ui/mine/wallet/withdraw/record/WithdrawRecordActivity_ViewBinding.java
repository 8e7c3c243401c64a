/*
 * Binds WithdrawRecordActivity's toolbar, record list, swipe-load wrapper and empty-content view
 * by id, with no click handling. Each lookup is required, so the constructor throws when the
 * layout lacks one of these ids. unbind can run once. Afterwards the activity's four fields are
 * null, so code that touches them must not run after unbinding.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Looks the views up under the window's decor view, which holds the content the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mEmptyContentView = Utils.findRequiredViewAsType(source, R.id.empty_content_view, "field 'mEmptyContentView'", EmptyContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
    target.mEmptyContentView = null;
  }
}
