/*
 * Binds SaveOptionActivity's list and background views by id, and sends background taps to hide
 * through a debouncing click listener. No content view is looked up, so unbind clears only two
 * fields before detaching the listener.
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

public class SaveOptionActivity_ViewBinding implements Unbinder {
  private SaveOptionActivity target;

  private View bgView;

  @UiThread
  public SaveOptionActivity_ViewBinding(SaveOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveOptionActivity_ViewBinding(final SaveOptionActivity target, View source) {
    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    // The description string goes into the exception message if view_bg is absent from the layout,
    // so binding fails at construction rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mBG = null;

    bgView.setOnClickListener(null);
    bgView = null;
  }
}
