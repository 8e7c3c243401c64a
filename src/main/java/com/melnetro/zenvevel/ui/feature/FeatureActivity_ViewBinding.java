/*
 * Binds the guide activity's RecyclerView field, looked up from the window or a given root, and
 * clears it in unbind. A second unbind throws IllegalStateException.
 */
package com.melnetro.zenvevel.ui.feature;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class FeatureActivity_ViewBinding implements Unbinder {
  private FeatureActivity target;

  @UiThread
  public FeatureActivity_ViewBinding(FeatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureActivity_ViewBinding(FeatureActivity target, View source) {
    this.target = target;

    // Throws at bind time if R.id.rcv is missing or is not a RecyclerView, so a layout mismatch is
    // caught before the field is used.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
  }
}
