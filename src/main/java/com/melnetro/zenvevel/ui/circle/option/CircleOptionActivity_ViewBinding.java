/*
 * Binds CircleOptionActivity's list, background and content views by id, and routes taps on the
 * background view to hide. The debouncing listener filters rapid repeat taps. unbind reverses this
 * by clearing the three fields and then removing the background listener held in bgView.
 */
package com.melnetro.zenvevel.ui.circle.option;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class CircleOptionActivity_ViewBinding implements Unbinder {
  private CircleOptionActivity target;

  private View bgView;

  @UiThread
  public CircleOptionActivity_ViewBinding(CircleOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleOptionActivity_ViewBinding(final CircleOptionActivity target, View source) {
    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    // The same view fills both mBG and bgView: the field serves the activity, and the copy lets
    // unbind still reach the view after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
    target.mViewContent = Utils.findRequiredView(source, R.id.view_content, "field 'mViewContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mBG = null;
    target.mViewContent = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
