/*
 * Fills the option row holder's single text field from the row view, and clears it again on
 * unbind.
 */
package com.melnetro.zenvevel.ui.circle.option;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class CircleOptionModel$ViewHolder_ViewBinding implements Unbinder {
  private CircleOptionModel.ViewHolder target;

  @UiThread
  public CircleOptionModel$ViewHolder_ViewBinding(CircleOptionModel.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOptionModel.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding clears its holder
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
