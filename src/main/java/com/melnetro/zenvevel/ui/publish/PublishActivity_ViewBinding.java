/*
 * Wires the publish screen's views into a PublishActivity's fields, and unbind() clears those
 * fields again. The one-argument constructor searches the window's decor view, so it only works
 * once the activity's content view is set; the two-argument constructor searches whatever root it
 * is given. Twelve fields are filled, each from its own layout id, and no click listeners are set.
 * unbind() may run only once per binding.
 */
package com.melnetro.zenvevel.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null means the bindings were already
   * cleared.
   */
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.b(source, R.id.iv_toolbar_back, "field 'ivBack'", ImageView.class);
    target.tvFinish = Utils.b(source, R.id.tv_toolbar_btn_right, "field 'tvFinish'", TextView.class);
    target.etContent = Utils.b(source, R.id.et_publish_content, "field 'etContent'", EditText.class);
    target.mRecyclerView = Utils.b(source, R.id.rv_publish_content, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWorld = Utils.b(source, R.id.tv_publish_to_world, "field 'tvWorld'", TextView.class);
    target.tvFriend = Utils.b(source, R.id.tv_publish_to_friend, "field 'tvFriend'", TextView.class);
    // findRequiredView returns a plain View, so viewVip, rlPublishLocationContainer and empty get
    // no widget subtype. Its description string shows up in the error when the id is missing from
    // the layout.
    target.viewVip = Utils.findRequiredView(source, R.id.rl_publish_vip, "field 'viewVip'");
    // tvLocation is requested with EditText.class, not TextView.class as its prefix might suggest.
    target.tvLocation = Utils.b(source, R.id.tv_publish_location, "field 'tvLocation'", EditText.class);
    target.tvVip = Utils.b(source, R.id.tv_publish_vip, "field 'tvVip'", TextView.class);
    target.mSwitchButton = Utils.b(source, R.id.switch_btn_publish_location, "field 'mSwitchButton'", SwitchButton.class);
    target.rlPublishLocationContainer = Utils.findRequiredView(source, R.id.rl_publish_location, "field 'rlPublishLocationContainer'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind() fail the check above
    // rather than repeat the work.
    this.target = null;

    target.ivBack = null;
    target.tvFinish = null;
    target.etContent = null;
    target.mRecyclerView = null;
    target.tvWorld = null;
    target.tvFriend = null;
    target.viewVip = null;
    target.tvLocation = null;
    target.tvVip = null;
    target.mSwitchButton = null;
    target.rlPublishLocationContainer = null;
    target.empty = null;
  }
}
