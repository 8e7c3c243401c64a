/*
 * Binds the toolbar and view pager of the circle screen into the activity's fields and clears them
 * in unbind, with no click handling.
 */
package com.melnetro.zenvevel.ui.mine.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  /**
   * Looks under the decor view, so call it after the activity's content view is set.
   */
  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target, View source) {
    this.target = target;

    // Throws if the toolbar id is missing or its view is not a ToolbarView.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
  }
}
