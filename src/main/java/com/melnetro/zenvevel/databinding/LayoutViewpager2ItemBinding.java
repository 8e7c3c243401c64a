/*
 * Binds the pager item layout that combines a video player with author and post views, exposing
 * the root and thirteen named views as final fields. Both inflate overloads load
 * R.layout.layout_viewpager2_item and hand the tree to bind. bind looks up every child except
 * videoItem under the root in a fixed order. It constructs the object only if all lookups succeed,
 * so callers can use every field without null checks. videoItem and the private root are the same
 * object, so getRoot and videoItem refer to one ConstraintLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.circle.immersion.video.SampleCoverVideo;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutViewpager2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expandableTextView;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final TextView immerComment;

  @NonNull
  public final TextView immerLike;

  @NonNull
  public final ImageView immerMore;

  @NonNull
  public final CircleImageView ivFlag;

  @NonNull
  public final ImageView ivItemCircleStatus;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final TextView tvItemCircleAddress;

  @NonNull
  public final TextView tvItemCircleName;

  @NonNull
  public final QMUIRadiusImageView userView;

  /**
   * Holds the same instance as rootView, not a separate child, because bind assigns the root
   * itself here.
   */
  @NonNull
  public final ConstraintLayout videoItem;

  /**
   * Looked up last; a SampleCoverVideo under video_item_player is required even though every other
   * view was already found.
   */
  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  private LayoutViewpager2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expandableTextView, @NonNull ImageView imgGender,
      @NonNull TextView immerComment, @NonNull TextView immerLike, @NonNull ImageView immerMore,
      @NonNull CircleImageView ivFlag, @NonNull ImageView ivItemCircleStatus,
      @NonNull LinearLayout lytName, @NonNull TextView tvItemCircleAddress,
      @NonNull TextView tvItemCircleName, @NonNull QMUIRadiusImageView userView,
      @NonNull ConstraintLayout videoItem, @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.expandableTextView = expandableTextView;
    this.imgGender = imgGender;
    this.immerComment = immerComment;
    this.immerLike = immerLike;
    this.immerMore = immerMore;
    this.ivFlag = ivFlag;
    this.ivItemCircleStatus = ivItemCircleStatus;
    this.lytName = lytName;
    this.tvItemCircleAddress = tvItemCircleAddress;
    this.tvItemCircleName = tvItemCircleName;
    this.userView = userView;
    this.videoItem = videoItem;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. LayoutInflater would return the
    // parent if it attached here, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_viewpager2_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched. The exception below therefore names the first missing view in lookup order, and
    // views after it are never checked.
    missingId: {
      id = R.id.expandable_text_view;
      TextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.immer_comment;
      TextView immerComment = ViewBindings.findChildViewById(rootView, id);
      if (immerComment == null) {
        break missingId;
      }

      id = R.id.immer_like;
      TextView immerLike = ViewBindings.findChildViewById(rootView, id);
      if (immerLike == null) {
        break missingId;
      }

      id = R.id.immer_more;
      ImageView immerMore = ViewBindings.findChildViewById(rootView, id);
      if (immerMore == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      // findChildViewById returns a generic view type that is cast on assignment. A view of
      // another class under iv_flag throws ClassCastException instead of reaching the null check.
      CircleImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_status;
      ImageView ivItemCircleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleStatus == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_address;
      TextView tvItemCircleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_name;
      TextView tvItemCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleName == null) {
        break missingId;
      }

      id = R.id.user_view;
      QMUIRadiusImageView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given and searches only its
      // descendants. The root's own id could not be found that way, so the root is cast and used
      // directly for videoItem.
      ConstraintLayout videoItem = (ConstraintLayout) rootView;

      id = R.id.video_item_player;
      SampleCoverVideo videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so both root references point to the
      // same ConstraintLayout.
      return new LayoutViewpager2ItemBinding((ConstraintLayout) rootView, expandableTextView,
          imgGender, immerComment, immerLike, immerMore, ivFlag, ivItemCircleStatus, lytName,
          tvItemCircleAddress, tvItemCircleName, userView, videoItem, videoItemPlayer);
    }
    // The id from the failed lookup is turned into its package:type/entry resource name for the
    // message. A null result from any of the twelve lookups ends here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
