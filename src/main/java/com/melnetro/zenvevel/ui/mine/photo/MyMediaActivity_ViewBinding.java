/*
 * Binds six views of the media activity into its fields and hooks two of them to handlers: the
 * select-all layout calls selectAll and the delete image calls deleteMedia. The two clickable
 * views are also kept in private fields, so unbind can detach their listeners after it clears the
 * activity's fields. By default the decor view is the source, and unbind works once, then throws.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class MyMediaActivity_ViewBinding implements Unbinder {

  private MyMediaActivity target;

  /**
   * Kept only so that unbind can remove the select-all click listener, after the activity's own
   * field for it is nulled.
   */
  private View selectAllView;

  private View deleteView;

  @UiThread
  public MyMediaActivity_ViewBinding(MyMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMediaActivity_ViewBinding(final MyMediaActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.b(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.b(source, R.id.swipe_load, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mToolbarView = Utils.b(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    View view;
    view = Utils.a(source, R.id.lyt_select_all, "field 'mViewSelectAll' and method 'selectAll'");
    target.mViewSelectAll = view;
    selectAllView = view;
    // Each click reaches the activity through the library's debouncing listener, whose doClick
    // runs the handler on the captured target.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
    view = Utils.a(source, R.id.img_delete, "field 'mViewDelete' and method 'deleteMedia'");
    target.mViewDelete = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteMedia();
      }
    });
    target.mViewBottomDelete = Utils.a(source, R.id.lyt_bottom_delete, "field 'mViewBottomDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mSwipeLoadLayout = null;
    target.mToolbarView = null;
    target.mViewSelectAll = null;
    target.mViewDelete = null;
    target.mViewBottomDelete = null;

    // The listeners are removed from the views themselves. A view that outlives the activity then
    // no longer holds the anonymous listener, nor the target it captured.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
