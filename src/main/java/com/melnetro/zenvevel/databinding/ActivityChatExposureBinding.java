/*
 * Binds the chat exposure layout, whose root is a FrameLayout, to typed fields for its ten
 * required descendant views. inflate creates the tree from the layout resource, optionally adds it
 * to a parent, and passes the root to bind. bind finds each id in turn and returns a filled
 * binding, or throws naming the first id it cannot find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields are set only in the private constructor, so each binding belongs to exactly one
 * inflated tree.
 */
public final class ActivityChatExposureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final CircleImageView ivChatExposureAvatar;

  @NonNull
  public final ImageView ivChatExposureBg;

  @NonNull
  public final ImageView ivChatExposureClose;

  @NonNull
  public final ConstraintLayout llChatExposureDiamond;

  /**
   * This is a ConstraintLayout found below the root, separate from the FrameLayout root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootChatExposure;

  @NonNull
  public final TextView tvChatExposureBuy;

  @NonNull
  public final TextView tvChatExposureDiamond;

  @NonNull
  public final TextView tvChatExposureInfo;

  @NonNull
  public final TextView tvChatExposureSeeVideo;

  /**
   * Only bind calls this constructor, passing views already checked to be non-null.
   */
  private ActivityChatExposureBinding(@NonNull FrameLayout rootView, @NonNull View bottom,
      @NonNull CircleImageView ivChatExposureAvatar, @NonNull ImageView ivChatExposureBg,
      @NonNull ImageView ivChatExposureClose, @NonNull ConstraintLayout llChatExposureDiamond,
      @NonNull ConstraintLayout rootChatExposure, @NonNull TextView tvChatExposureBuy,
      @NonNull TextView tvChatExposureDiamond, @NonNull TextView tvChatExposureInfo,
      @NonNull TextView tvChatExposureSeeVideo) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivChatExposureAvatar = ivChatExposureAvatar;
    this.ivChatExposureBg = ivChatExposureBg;
    this.ivChatExposureClose = ivChatExposureClose;
    this.llChatExposureDiamond = llChatExposureDiamond;
    this.rootChatExposure = rootChatExposure;
    this.tvChatExposureBuy = tvChatExposureBuy;
    this.tvChatExposureDiamond = tvChatExposureDiamond;
    this.tvChatExposureInfo = tvChatExposureInfo;
    this.tvChatExposureSeeVideo = tvChatExposureSeeVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. Attachment happens
   * afterwards through addView, and only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityChatExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attachment, so a failure in bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast before construction fails. Each id must sit below
   * it, since the root itself is not searched.
   */
  @NonNull
  public static ActivityChatExposureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's id. The block
    // ends in a return, so the error path below runs only on a break.
    missingId: {
      id = R.id.bottom;
      // This field is typed as plain View, so any view class under this id passes. The typed
      // lookups that follow throw ClassCastException if the view found has the wrong class.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_chat_exposure_avatar;
      CircleImageView ivChatExposureAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatExposureAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_exposure_bg;
      ImageView ivChatExposureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatExposureBg == null) {
        break missingId;
      }

      id = R.id.iv_chat_exposure_close;
      ImageView ivChatExposureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChatExposureClose == null) {
        break missingId;
      }

      id = R.id.ll_chat_exposure_diamond;
      ConstraintLayout llChatExposureDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llChatExposureDiamond == null) {
        break missingId;
      }

      id = R.id.root_chat_exposure;
      ConstraintLayout rootChatExposure = ViewBindings.findChildViewById(rootView, id);
      if (rootChatExposure == null) {
        break missingId;
      }

      id = R.id.tv_chat_exposure_buy;
      TextView tvChatExposureBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvChatExposureBuy == null) {
        break missingId;
      }

      id = R.id.tv_chat_exposure_diamond;
      TextView tvChatExposureDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvChatExposureDiamond == null) {
        break missingId;
      }

      id = R.id.tv_chat_exposure_info;
      TextView tvChatExposureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatExposureInfo == null) {
        break missingId;
      }

      id = R.id.tv_chat_exposure_see_video;
      TextView tvChatExposureSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatExposureSeeVideo == null) {
        break missingId;
      }

      // The argument order must match the constructor. Several TextView arguments are
      // interchangeable to the compiler, so a swap would compile but bind the wrong text views.
      return new ActivityChatExposureBinding((FrameLayout) rootView, bottom, ivChatExposureAvatar,
          ivChatExposureBg, ivChatExposureClose, llChatExposureDiamond, rootChatExposure,
          tvChatExposureBuy, tvChatExposureDiamond, tvChatExposureInfo, tvChatExposureSeeVideo);
    }
    // Only the first missing id in lookup order appears in the message, as its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
