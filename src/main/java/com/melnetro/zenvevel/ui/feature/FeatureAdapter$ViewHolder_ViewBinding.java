/*
 * Fills the six view fields of one guide-page holder from its item view, and clears them in
 * unbind. There is no one-argument constructor because a holder has no window, so the item view is
 * always the root. No listeners are set here, because the adapter attaches its own click handlers
 * each time it binds a page.
 */
package com.melnetro.zenvevel.ui.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class FeatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeatureAdapter.ViewHolder target;

  @UiThread
  public FeatureAdapter$ViewHolder_ViewBinding(FeatureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxtGoOver = Utils.findRequiredViewAsType(source, R.id.txt_go_over, "field 'mTxtGoOver'", TextView.class);
    target.mImgGoOver = Utils.findRequiredViewAsType(source, R.id.img_go_over, "field 'mImgGoOver'", ImageView.class);
    // Bound as a plain View, so only its presence is checked and not its type.
    target.mViewGoOver = Utils.findRequiredView(source, R.id.view_go_over, "field 'mViewGoOver'");
    // The ConstraintLayout Group lets the adapter show or hide all the skip-related views through
    // a single visibility call.
    target.mGroupGoOver = Utils.findRequiredViewAsType(source, R.id.group_go_over, "field 'mGroupGoOver'", Group.class);
    target.mTxtGoOpen = Utils.findRequiredViewAsType(source, R.id.txt_go_open, "field 'mTxtGoOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxtGoOver = null;
    target.mImgGoOver = null;
    target.mViewGoOver = null;
    target.mGroupGoOver = null;
    target.mTxtGoOpen = null;
  }
}
