/*
 * Looks up the fragment's views under a given root view, stores each one in a field of the
 * fragment, and later clears those fields. The constructor finds seven required views by ID and
 * casts six of them to their expected widget types. unbind nulls the same seven fields. The
 * binding holds the fragment between the two calls, so unbind works only once per binding.
 */
package com.melnetro.zenvevel.ui.image.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.yalantis.starwars.TilesFrameLayout;
import com.melnetro.zenvevel.R;

public class ImageScanItemFragment_ViewBinding implements Unbinder {
  private ImageScanItemFragment target;

  @UiThread
  public ImageScanItemFragment_ViewBinding(ImageScanItemFragment target, View source) {
    // Kept so unbind knows which fragment to clear; unbind sets it to null to mark this binding as
    // used up.
    this.target = target;

    // Butter Knife fails at bind time if the ID is missing under source or has the wrong type, and
    // puts the quoted description in the error message.
    target.mIvLayoutImageScanLock = Utils.findRequiredViewAsType(source, R.id.iv_layout_image_scan_lock, "field 'mIvLayoutImageScanLock'", ImageView.class);
    target.mPhotoViewImageSplash = Utils.findRequiredViewAsType(source, R.id.photo_view_image_splash, "field 'mPhotoViewImageSplash'", PhotoView.class);
    target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.scale_image_view, "field 'mScaleImageView'", SubsamplingScaleImageView.class);
    target.mTilesFrameLayout = Utils.findRequiredViewAsType(source, R.id.tiles_frame_layout, "field 'mTilesFrameLayout'", TilesFrameLayout.class);
    target.mTvImageSplashTime = Utils.findRequiredViewAsType(source, R.id.tv_image_splash_time, "field 'mTvImageSplashTime'", TextView.class);
    // mCard is fetched as a plain View with no cast, so any view type under card_count_down is
    // accepted.
    target.mCard = Utils.findRequiredView(source, R.id.card_count_down, "field 'mCard'");
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loadingImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageScanItemFragment target = this.target;
    // A second call fails here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLayoutImageScanLock = null;
    target.mPhotoViewImageSplash = null;
    target.mScaleImageView = null;
    target.mTilesFrameLayout = null;
    target.mTvImageSplashTime = null;
    target.mCard = null;
    target.loadingImageView = null;
  }
}
