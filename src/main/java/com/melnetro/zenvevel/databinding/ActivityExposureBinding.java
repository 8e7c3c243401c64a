/*
 * Binds the activity_exposure layout to final fields. inflate builds the view tree and passes its
 * root to bind, which finds twelve views by id below the root and uses the root itself as
 * fytContainer. Lookup stops at the first missing view and throws an error naming that view, so a
 * binding is never built partly filled. The private constructor is reached only from bind, and
 * getRoot returns the FrameLayout root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ExposureHeartOpenAnimView;
import com.melnetro.zenvevel.widget.ExposureProgressView;

public final class ActivityExposureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExposureHeartOpenAnimView exposureHeartAnim;

  @NonNull
  public final ImageView exposureProgressShadow;

  @NonNull
  public final ExposureProgressView exposureProgressView;

  /**
   * This is the same object as rootView: bind assigns the root view here instead of searching for
   * it.
   */
  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final TextView tvChatExposureSeeVideo;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSkill;

  private ActivityExposureBinding(@NonNull FrameLayout rootView,
      @NonNull ExposureHeartOpenAnimView exposureHeartAnim,
      @NonNull ImageView exposureProgressShadow,
      @NonNull ExposureProgressView exposureProgressView, @NonNull FrameLayout fytContainer,
      @NonNull Guideline guideLine, @NonNull ImageView imgClose, @NonNull ImageView imgDrill,
      @NonNull LinearLayout lytContent, @NonNull TextView tvChatExposureSeeVideo,
      @NonNull TextView txtBuy, @NonNull TextView txtCount, @NonNull TextView txtInfo,
      @NonNull TextView txtSkill) {
    this.rootView = rootView;
    this.exposureHeartAnim = exposureHeartAnim;
    this.exposureProgressShadow = exposureProgressShadow;
    this.exposureProgressView = exposureProgressView;
    this.fytContainer = fytContainer;
    this.guideLine = guideLine;
    this.imgClose = imgClose;
    this.imgDrill = imgDrill;
    this.lytContent = lytContent;
    this.tvChatExposureSeeVideo = tvChatExposureSeeVideo;
    this.txtBuy = txtBuy;
    this.txtCount = txtCount;
    this.txtInfo = txtInfo;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind casts;
    // with true, LayoutInflater would return the parent instead. The parent argument still shapes
    // the root's layout params. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExposureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The id reported is the first one whose view is absent. For example, if img_drill and
    // txt_info are both missing, the error names img_drill, because it is checked earlier.
    missingId: {
      id = R.id.exposure_heart_anim;
      ExposureHeartOpenAnimView exposureHeartAnim = ViewBindings.findChildViewById(rootView, id);
      if (exposureHeartAnim == null) {
        break missingId;
      }

      id = R.id.exposure_progress_shadow;
      ImageView exposureProgressShadow = ViewBindings.findChildViewById(rootView, id);
      if (exposureProgressShadow == null) {
        break missingId;
      }

      id = R.id.exposure_progress_view;
      ExposureProgressView exposureProgressView = ViewBindings.findChildViewById(rootView, id);
      if (exposureProgressView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FrameLayout passes the first three
      // lookups and then throws ClassCastException here, not the missing-view error.
      FrameLayout fytContainer = (FrameLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_drill;
      ImageView imgDrill = ViewBindings.findChildViewById(rootView, id);
      if (imgDrill == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_exposure_see_video;
      TextView tvChatExposureSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatExposureSeeVideo == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_skill;
      TextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and fytContainer end up
      // as the same object.
      return new ActivityExposureBinding((FrameLayout) rootView, exposureHeartAnim,
          exposureProgressShadow, exposureProgressView, fytContainer, guideLine, imgClose, imgDrill,
          lytContent, tvChatExposureSeeVideo, txtBuy, txtCount, txtInfo, txtSkill);
    }
    // This point is reached only by a break, with id still holding the id of the view just found
    // absent. getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
