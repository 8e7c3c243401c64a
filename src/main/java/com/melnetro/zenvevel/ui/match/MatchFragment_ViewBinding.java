/*
 * Binds eleven views of the match screen into MatchFragment's fields and clears them on unbind.
 * Unlike the activity bindings, there is only the constructor taking an explicit source View,
 * since a fragment has no window of its own. The source must be a view tree that contains every id
 * below. No click handlers are wired here, so unbind only nulls fields.
 */
package com.melnetro.zenvevel.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ExposureHeartAnimView;
import com.melnetro.zenvevel.widget.ExposureProgressView;
import com.melnetro.zenvevel.widget.MatchScannerView;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  @UiThread
  public MatchFragment_ViewBinding(MatchFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another
    // class. For example, if R.id.rcv were missing, the nine fields before it would already be
    // set, while mRcv and mExposureProgressView would stay unassigned.
    target.mMatchScannerView = Utils.findRequiredViewAsType(source, R.id.match_scanner_view, "field 'mMatchScannerView'", MatchScannerView.class);
    target.mExposureHeartAnimView = Utils.findRequiredViewAsType(source, R.id.match_exposure_heart_anim, "field 'mExposureHeartAnimView'", ExposureHeartAnimView.class);
    target.ivLikeList = Utils.findRequiredViewAsType(source, R.id.iv_match_like_list, "field 'ivLikeList'", ImageView.class);
    target.ivExposure = Utils.findRequiredViewAsType(source, R.id.iv_match_exposure, "field 'ivExposure'", ImageView.class);
    target.ivUndo = Utils.findRequiredViewAsType(source, R.id.iv_match_undo, "field 'ivUndo'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_match_pass, "field 'ivPass'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_match_like, "field 'ivLike'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_match_light, "field 'ivLight'", ImageView.class);
    target.mTxtLightCount = Utils.findRequiredViewAsType(source, R.id.txt_light_count, "field 'mTxtLightCount'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mExposureProgressView = Utils.findRequiredViewAsType(source, R.id.exposure_progress_view, "field 'mExposureProgressView'", ExposureProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated unbind throws above instead of touching the
    // fragment again; after unbind the fragment keeps no references to these views.
    this.target = null;

    target.mMatchScannerView = null;
    target.mExposureHeartAnimView = null;
    target.ivLikeList = null;
    target.ivExposure = null;
    target.ivUndo = null;
    target.ivPass = null;
    target.ivLike = null;
    target.ivLight = null;
    target.mTxtLightCount = null;
    target.mRcv = null;
    target.mExposureProgressView = null;
  }
}
