/*
 * Assigns a fragment's list view and its swipe-load wrapper from a supplied root view, and nulls
 * them again on unbind.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * Only a constructor with an explicit source exists; callers pass the fragment's inflated root,
   * and if either id is missing from it, construction throws IllegalStateException.
   */
  @UiThread
  public HomeContentFragment_ViewBinding(HomeContentFragment target, View source) {
    this.target = target;

    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mSwipeLoadFragmentHome = Utils.findRequiredViewAsType(source, R.id.swipe_load_fragment_home, "field 'mSwipeLoadFragmentHome'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mSwipeLoadFragmentHome = null;
  }
}
