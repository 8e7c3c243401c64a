/*
 * Binds the avatar item's image, video player, violation markers, cover and review views from a
 * root view given by the caller into the fragment's fields, and clears them again in unbind. No
 * click listeners are set, so unbind only nulls fields.
 */
package com.melnetro.zenvevel.ui.mine.avatar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.NoFullScreenCoverVideoPlayer;

public class AvatarItemFragment_ViewBinding implements Unbinder {
  private AvatarItemFragment target;

  /**
   * There is no one-argument form: the caller supplies the fragment's inflated view, and each
   * lookup throws IllegalStateException if an id is missing there.
   */
  @UiThread
  public AvatarItemFragment_ViewBinding(AvatarItemFragment target, View source) {
    this.target = target;

    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mVideoAvatar = Utils.findRequiredViewAsType(source, R.id.video_avatar, "field 'mVideoAvatar'", NoFullScreenCoverVideoPlayer.class);
    // Bound as plain View with no cast, so these ids may be any view type.
    target.mViolationBG = Utils.findRequiredView(source, R.id.view_violation_bg, "field 'mViolationBG'");
    target.mViolation = Utils.findRequiredView(source, R.id.img_violation, "field 'mViolation'");
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.flUnderReviewContainer = Utils.findRequiredView(source, R.id.fl_under_review_container, "field 'flUnderReviewContainer'");
    target.btnInReview = Utils.findRequiredView(source, R.id.btn_in_review, "field 'btnInReview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mVideoAvatar = null;
    target.mViolationBG = null;
    target.mViolation = null;
    target.imgCover = null;
    target.flUnderReviewContainer = null;
    target.btnInReview = null;
  }
}
