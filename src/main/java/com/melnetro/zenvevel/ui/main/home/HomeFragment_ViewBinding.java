/*
 * Binds a filter panel on the home fragment: gender buttons, an age slider with its middle label,
 * two search-select containers, cancel and confirm buttons, and a content container. Seven views
 * get a debouncing click listener that forwards to the fragment's single onViewClick handler,
 * passing the tapped view so the handler receives which one fired. References to those seven views
 * are kept here because two of them, cancel and confirm, have no fragment field, and unbind needs
 * all seven to detach listeners.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yun.twowayslider.TwoWaySlider;
import com.melnetro.zenvevel.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One private reference per clickable view, used only by unbind; each is non-null from
   * construction until the first unbind.
   */
  private View viewSelectMan;

  private View viewSelectWoman;

  private View viewSelectAll;

  private View viewSearchSelectContainer;

  private View viewSearchSelectContainerMain;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_select_man, "field 'tvSelectMan' and method 'onViewClick'");
    // castView checks that the found view is a TextView and throws with the description otherwise;
    // the uncast view is kept for the listener.
    target.tvSelectMan = Utils.castView(view, R.id.btn_select_man, "field 'tvSelectMan'", TextView.class);
    viewSelectMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_woman, "field 'tvSelectWoman' and method 'onViewClick'");
    target.tvSelectWoman = Utils.castView(view, R.id.btn_select_woman, "field 'tvSelectWoman'", TextView.class);
    viewSelectWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'tvSelectAll' and method 'onViewClick'");
    target.tvSelectAll = Utils.castView(view, R.id.btn_all, "field 'tvSelectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ageSeekbar = Utils.findRequiredViewAsType(source, R.id.age_seekbar, "field 'ageSeekbar'", TwoWaySlider.class);
    // This container is stored as a plain View with no cast check, unlike the main container
    // below, which must be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_search_select_container, "field 'rl_search_select_container' and method 'onViewClick'");
    target.rl_search_select_container = view;
    viewSearchSelectContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_select_container_main, "field 'rlSearchSelectContainerMain' and method 'onViewClick'");
    target.rlSearchSelectContainerMain = Utils.castView(view, R.id.rl_search_select_container_main, "field 'rlSearchSelectContainerMain'", RelativeLayout.class);
    viewSearchSelectContainerMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAgeMiddle = Utils.findRequiredViewAsType(source, R.id.tv_age_middle, "field 'tvAgeMiddle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
    // Cancel and confirm are found only for their clicks; no fragment field holds them, so these
    // private references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call; target is nulled first, so the fields below are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectMan = null;
    target.tvSelectWoman = null;
    target.tvSelectAll = null;
    target.ageSeekbar = null;
    target.rl_search_select_container = null;
    target.rlSearchSelectContainerMain = null;
    target.tvAgeMiddle = null;
    target.contentContainer = null;

    // Removing each listener releases the fragment captured by its anonymous class; these
    // references are then dropped as well.
    viewSelectMan.setOnClickListener(null);
    viewSelectMan = null;
    viewSelectWoman.setOnClickListener(null);
    viewSelectWoman = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewSearchSelectContainer.setOnClickListener(null);
    viewSearchSelectContainer = null;
    viewSearchSelectContainerMain.setOnClickListener(null);
    viewSearchSelectContainerMain = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
