/*
 * Looks up the image pager and its container in an ImageEmotionViewActivity's layout, assigns them
 * to the activity's fields and clears them on unbind.
 */
package com.melnetro.zenvevel.ui.chat.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ImageEmotionViewActivity_ViewBinding implements Unbinder {
  private ImageEmotionViewActivity target;

  @UiThread
  public ImageEmotionViewActivity_ViewBinding(ImageEmotionViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageEmotionViewActivity_ViewBinding(ImageEmotionViewActivity target, View source) {
    this.target = target;

    // Throws if vp_image_scan is absent or is not a ViewPager2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_scan, "field 'mViewPager'", ViewPager2.class);
    // Kept as a plain View, so any view type with this id is accepted.
    target.mViewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'mViewContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEmotionViewActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewContainer = null;
  }
}
