/*
 * Binds the fragment_avatar_item layout: a root FrameLayout with seven required children, namely
 * four ImageViews, a FrameLayout, a plain View and a NoFullScreenCoverVideoPlayer. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind looks up every child
 * by ID, stops at the first one missing and throws a NullPointerException naming it. Callers
 * therefore get either a binding whose seven view fields are all set or an exception, never a
 * partial binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.NoFullScreenCoverVideoPlayer;

public final class FragmentAvatarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnInReview;

  @NonNull
  public final FrameLayout flUnderReviewContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgViolation;

  /**
   * findChildViewById's generic result is inferred as this type in bind, so a view with this ID
   * but of another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final NoFullScreenCoverVideoPlayer videoAvatar;

  @NonNull
  public final View viewViolationBg;

  /**
   * The parameter order mirrors the lookup order in bind. Swapping two ImageView arguments would
   * still compile but would point fields at the wrong views.
   */
  private FragmentAvatarItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnInReview, @NonNull FrameLayout flUnderReviewContainer,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgCover, @NonNull ImageView imgViolation,
      @NonNull NoFullScreenCoverVideoPlayer videoAvatar, @NonNull View viewViolationBg) {
    this.rootView = rootView;
    this.btnInReview = btnInReview;
    this.flUnderReviewContainer = flUnderReviewContainer;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.imgViolation = imgViolation;
    this.videoAvatar = videoAvatar;
    this.viewViolationBg = viewViolationBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the seven lookups, so after a break it holds the first missing
    // ID. For example, if img_cover is absent, the lookups for img_violation onward never run and
    // the message names img_cover.
    missingId: {
      id = R.id.btn_in_review;
      ImageView btnInReview = ViewBindings.findChildViewById(rootView, id);
      if (btnInReview == null) {
        break missingId;
      }

      id = R.id.fl_under_review_container;
      FrameLayout flUnderReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUnderReviewContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_violation;
      ImageView imgViolation = ViewBindings.findChildViewById(rootView, id);
      if (imgViolation == null) {
        break missingId;
      }

      id = R.id.video_avatar;
      NoFullScreenCoverVideoPlayer videoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (videoAvatar == null) {
        break missingId;
      }

      id = R.id.view_violation_bg;
      View viewViolationBg = ViewBindings.findChildViewById(rootView, id);
      if (viewViolationBg == null) {
        break missingId;
      }

      return new FragmentAvatarItemBinding((FrameLayout) rootView, btnInReview,
          flUnderReviewContainer, imgAvatar, imgCover, imgViolation, videoAvatar, viewViolationBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
