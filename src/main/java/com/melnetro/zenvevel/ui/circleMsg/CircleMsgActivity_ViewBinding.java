/*
 * Binds CircleMsgActivity's toolbar, two lists and swipe-load layout by id, with no click
 * handlers, so unbind only clears the four fields. Each lookup is required: a missing or wrongly
 * typed view makes construction throw, with the quoted field name in the message.
 */
package com.melnetro.zenvevel.ui.circleMsg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class CircleMsgActivity_ViewBinding implements Unbinder {
  private CircleMsgActivity target;

  @UiThread
  public CircleMsgActivity_ViewBinding(CircleMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMsgActivity_ViewBinding(CircleMsgActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_circle_msg, "field 'mToolbarView'", ToolbarView.class);
    // The two RecyclerViews use different ids, rv_circle_msg_type for mRecyclerViewType and
    // rv_circle_msg for mRecyclerView. Swapping them in the layout would bind each list to the
    // other field without any error, since both are RecyclerViews.
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.rv_circle_msg_type, "field 'mRecyclerViewType'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_msg, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mRecyclerViewType = null;
    target.mRecyclerView = null;
    target.mSwipeLoadLayout = null;
  }
}
