/*
 * Fills the cancel image and the recycler view of a SelectEducationDialog by looking them up in a
 * view tree, and clears those fields again on unbind. The one-argument constructor passes the
 * dialog window's decor view to the two-argument one.
 */
package com.melnetro.zenvevel.utils.education;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class SelectEducationDialog_ViewBinding implements Unbinder {
  private SelectEducationDialog target;

  @UiThread
  public SelectEducationDialog_ViewBinding(SelectEducationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEducationDialog_ViewBinding(SelectEducationDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error.
    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEducationDialog target = this.target;
    // Only the first unbind succeeds, because it nulls target before a second call can reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCancel = null;
    target.mRcv = null;
  }
}
