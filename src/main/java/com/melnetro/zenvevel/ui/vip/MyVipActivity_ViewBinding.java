/*
 * Looks up the views of a membership screen and assigns them to the activity's fields. The
 * open-VIP text and the iv_go image both call openVip, and the toolbar back icon calls onBack.
 * Neither of the last two views has a field on the activity. The constructor must run once the
 * layout is set, because every lookup is required. unbind, called at most once, clears the fields
 * and detaches all three listeners.
 */
package com.melnetro.zenvevel.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  /**
   * These three views are kept here only so unbind can detach their listeners, because two of them
   * have no field on the activity.
   */
  private View viewOpenVip;

  private View viewToolbarBack;

  private View viewGo;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Binding against the decor view requires the activity's layout to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'textView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_my_vip, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_vip_func, "field 'mRecyclerView'", RecyclerView.class);
    target.ivHeadPortait = Utils.findRequiredViewAsType(source, R.id.iv_head_portait, "field 'ivHeadPortait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVipStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_state_icon, "field 'ivVipStateIcon'", ImageView.class);
    // tvOpenVip is both a field and a click source. Its listener calls openVip with no argument,
    // the same as the iv_go listener below.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'openVip'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openVip();
      }
    });
    target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
    // The back icon is bound only for its click. The activity never receives a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "method 'openVip'");
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.ivHeadPortait = null;
    target.tvName = null;
    target.ivVipStateIcon = null;
    target.tvOpenVip = null;
    target.tvVipInfo = null;

    // Clearing the listeners drops the activity references the anonymous handlers capture, for
    // views the activity itself never held.
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
  }
}
