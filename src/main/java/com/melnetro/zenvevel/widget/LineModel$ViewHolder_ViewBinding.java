/*
 * Fills the line view of a LineModel.ViewHolder from the root view the caller passes in, and nulls
 * it again on unbind. Unbind may run once.
 */
package com.melnetro.zenvevel.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class LineModel$ViewHolder_ViewBinding implements Unbinder {
  private LineModel.ViewHolder target;

  @UiThread
  public LineModel$ViewHolder_ViewBinding(LineModel.ViewHolder target, View source) {
    this.target = target;

    // Plain View is enough, so only the id's presence is checked and no type check is made.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
  }
}
