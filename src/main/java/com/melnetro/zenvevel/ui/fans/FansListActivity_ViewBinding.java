/*
 * Binds the fans-list screen's refresh layout, list and two tab text views into the activity, and
 * routes clicks on those tabs and on the toolbar back icon to the activity's single onClick.
 * unbind nulls the fields and detaches every listener. It throws if it is called a second time.
 */
package com.melnetro.zenvevel.ui.fans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  private View viewFollow;

  private View viewFans;

  private View viewToolbarBack;

  @UiThread
  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_fans_list, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fans_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has a listener but no field, so unbind only clears its listener. If the id is
    // missing, the error message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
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
    FansListActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws rather than silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLoadLayout = null;
    target.mRecyclerView = null;
    target.tvFollow = null;
    target.tvFans = null;

    // Removing the listeners releases their captured reference to the activity.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
