/*
 * Binds the present screen's toolbar, two text views and a ViewPager into the activity, and makes
 * both text views clickable. They call selectReceiver and selectGive. Each clickable view is
 * obtained once, and that same object fills the TextView field, feeds the listener and is stored
 * privately for unbind.
 */
package com.melnetro.zenvevel.ui.mine.present;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class MyPresentActivity_ViewBinding implements Unbinder {
  private MyPresentActivity target;

  /**
   * Remembered so unbind can detach the receiver click listener; it is null after unbind.
   */
  private View receiverView;

  private View giveView;

  @UiThread
  public MyPresentActivity_ViewBinding(MyPresentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPresentActivity_ViewBinding(final MyPresentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    View view;
    view = Utils.a(source, R.id.txt_receiver, "field 'mTxtReceiver' and method 'selectReceiver'");
    // The field and the listener share the view obtained on the previous line, and receiverView
    // keeps it for unbind.
    target.mTxtReceiver = Utils.c(view, R.id.txt_receiver, "field 'mTxtReceiver'", TextView.class);
    receiverView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.selectReceiver();
      }
    });
    view = Utils.a(source, R.id.txt_give, "field 'mTxtGive' and method 'selectGive'");
    target.mTxtGive = Utils.c(view, R.id.txt_give, "field 'mTxtGive'", TextView.class);
    giveView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.selectGive();
      }
    });
    target.mViewPager = Utils.b(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPresentActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtReceiver = null;
    target.mTxtGive = null;
    target.mViewPager = null;

    receiverView.setOnClickListener(null);
    receiverView = null;
    giveView.setOnClickListener(null);
    giveView = null;
  }
}
