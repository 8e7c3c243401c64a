/*
 * Binds a RegionActivity's toolbar, search bar, list and slide bar, which are all views from this
 * program's widget package apart from the RecyclerView. unbind() nulls the same four fields. The
 * binding attaches no listeners, so the activity has to connect the slide bar to the list itself.
 */
package com.melnetro.zenvevel.ui.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SearchBar;
import com.melnetro.zenvevel.widget.SlideBar;
import com.melnetro.zenvevel.widget.ToolbarView;

public class RegionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); until then it is the activity whose fields receive the views.
   */
  private RegionActivity target;

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target) {
    // The decor view is the window's root, so this constructor must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionActivity_ViewBinding(RegionActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.b(source, R.id.tb_region, "field 'mToolbarView'", ToolbarView.class);
    target.mSearchBar = Utils.b(source, R.id.sb_region, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.b(source, R.id.rv_region, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideBar = Utils.b(source, R.id.slide_bar_region, "field 'mSlideBar'", SlideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the null check and the field clearing on one reference.
    RegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first turns a second unbind() into an IllegalStateException instead of a
    // silent repeat.
    this.target = null;

    target.mToolbarView = null;
    target.mSearchBar = null;
    target.mRecyclerView = null;
    target.mSlideBar = null;
  }
}
