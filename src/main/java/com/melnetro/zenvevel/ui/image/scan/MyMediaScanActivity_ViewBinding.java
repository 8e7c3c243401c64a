/*
 * Binds the activity's scan screen views into its fields and clears them again. The one-argument
 * constructor searches from the window's decor view and hands off to the two-argument form. That
 * form looks up seven required views by ID and casts each one to its declared type. unbind nulls
 * the same seven fields and can run only once.
 */
package com.melnetro.zenvevel.ui.image.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.starwars.TilesFrameLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.LongImageViewer;

public class MyMediaScanActivity_ViewBinding implements Unbinder {
  private MyMediaScanActivity target;

  @UiThread
  public MyMediaScanActivity_ViewBinding(MyMediaScanActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMediaScanActivity_ViewBinding(MyMediaScanActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_image_scan_order, "field 'tvOrder'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_image_scan_back, "field 'ivBack'", ImageView.class);
    target.mFytSplash = Utils.findRequiredViewAsType(source, R.id.fyt_splash, "field 'mFytSplash'", FrameLayout.class);
    target.mTilesFrameLayout = Utils.findRequiredViewAsType(source, R.id.tiles_frame_layout, "field 'mTilesFrameLayout'", TilesFrameLayout.class);
    // The view under long_image_viewer must be a LongImageViewer; any other type makes the cast
    // check throw while binding.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.long_image_viewer, "field 'mPhotoView'", LongImageViewer.class);
    target.mTvSplashTime = Utils.findRequiredViewAsType(source, R.id.tv_image_splash_time, "field 'mTvSplashTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaScanActivity target = this.target;
    // Guards against a double unbind: the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.tvOrder = null;
    target.ivBack = null;
    target.mFytSplash = null;
    target.mTilesFrameLayout = null;
    target.mPhotoView = null;
    target.mTvSplashTime = null;
  }
}
