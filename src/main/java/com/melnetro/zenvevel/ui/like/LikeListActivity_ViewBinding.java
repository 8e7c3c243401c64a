/*
 * Binds the tab layout and the back button from the activity's window into its fields, and nulls
 * both fields in unbind, which can run only once.
 */
package com.melnetro.zenvevel.ui.like;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;

public class LikeListActivity_ViewBinding implements Unbinder {
  private LikeListActivity target;

  @UiThread
  public LikeListActivity_ViewBinding(LikeListActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeListActivity_ViewBinding(LikeListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_like_list, "field 'mTabLayout'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.ivBack = null;
  }
}
