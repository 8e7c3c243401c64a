/*
 * Binds the views of the activity_circle_msg_behavior layout to typed final fields, with a
 * LinearLayout as root. inflate builds the tree and passes it to bind, or a caller binds an
 * existing tree. bind resolves fifteen views by ID in a fixed order. The coordinator field is not
 * looked up at all: it is the root itself. The first missing ID ends the lookups with an
 * exception, so no binding is returned while a view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityCircleMsgBehaviorBinding implements ViewBinding {
  /**
   * Same object as coordinator, since both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeComment;

  @NonNull
  public final TextView badgeNotice;

  @NonNull
  public final TextView badgeNoticeLike;

  @NonNull
  public final TextView badgeReward;

  /**
   * Refers to the root view, not to a child. Code that changes it changes the view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final ImageView ivCloseComment;

  @NonNull
  public final ImageView ivCloseLike;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final ImageView ivCloseReward;

  @NonNull
  public final LinearLayout lytComment;

  @NonNull
  public final LinearLayout lytLike;

  @NonNull
  public final LinearLayout lytNotice;

  @NonNull
  public final LinearLayout lytReward;

  @NonNull
  public final RecyclerView rvCircleMsg;

  @NonNull
  public final SwipeLoadLayout swipeLoadCircleMsg;

  @NonNull
  public final ToolbarView tbCircleMsg;

  /**
   * Stores the references bind has already checked and does no work of its own.
   */
  private ActivityCircleMsgBehaviorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeComment, @NonNull TextView badgeNotice,
      @NonNull TextView badgeNoticeLike, @NonNull TextView badgeReward,
      @NonNull LinearLayout coordinator, @NonNull ImageView ivCloseComment,
      @NonNull ImageView ivCloseLike, @NonNull ImageView ivCloseNotice,
      @NonNull ImageView ivCloseReward, @NonNull LinearLayout lytComment,
      @NonNull LinearLayout lytLike, @NonNull LinearLayout lytNotice,
      @NonNull LinearLayout lytReward, @NonNull RecyclerView rvCircleMsg,
      @NonNull SwipeLoadLayout swipeLoadCircleMsg, @NonNull ToolbarView tbCircleMsg) {
    this.rootView = rootView;
    this.badgeComment = badgeComment;
    this.badgeNotice = badgeNotice;
    this.badgeNoticeLike = badgeNoticeLike;
    this.badgeReward = badgeReward;
    this.coordinator = coordinator;
    this.ivCloseComment = ivCloseComment;
    this.ivCloseLike = ivCloseLike;
    this.ivCloseNotice = ivCloseNotice;
    this.ivCloseReward = ivCloseReward;
    this.lytComment = lytComment;
    this.lytLike = lytLike;
    this.lytNotice = lytNotice;
    this.lytReward = lytReward;
    this.rvCircleMsg = rvCircleMsg;
    this.swipeLoadCircleMsg = swipeLoadCircleMsg;
    this.tbCircleMsg = tbCircleMsg;
  }

  /**
   * Returns the root as a LinearLayout, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are generated from the root's XML attributes,
   * and the result is left unattached.
   */
  @NonNull
  public static ActivityCircleMsgBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards with addView only when asked. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityCircleMsgBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_msg_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a failed bind leaves the new root inside parent.
    return bind(root);
  }

  /**
   * Resolves fifteen child views by ID and reads the root as coordinator. A null from any lookup
   * jumps past the return to the throw at the end.
   */
  @NonNull
  public static ActivityCircleMsgBehaviorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first ID not found.
    int id;
    missingId: {
      // Lookups run in declaration order. When several views are absent, only the first one in
      // that order appears in the message.
      id = R.id.badge_comment;
      TextView badgeComment = ViewBindings.findChildViewById(rootView, id);
      if (badgeComment == null) {
        break missingId;
      }

      id = R.id.badge_notice;
      TextView badgeNotice = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotice == null) {
        break missingId;
      }

      id = R.id.badge_notice_like;
      TextView badgeNoticeLike = ViewBindings.findChildViewById(rootView, id);
      if (badgeNoticeLike == null) {
        break missingId;
      }

      id = R.id.badge_reward;
      TextView badgeReward = ViewBindings.findChildViewById(rootView, id);
      if (badgeReward == null) {
        break missingId;
      }

      // Taken by a cast, with no lookup or null check, because it is the root itself. The cast
      // runs after the four badge lookups, so a root that is not a LinearLayout fails here only
      // once those four have been found.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.iv_close_comment;
      ImageView ivCloseComment = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseComment == null) {
        break missingId;
      }

      id = R.id.iv_close_like;
      ImageView ivCloseLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLike == null) {
        break missingId;
      }

      id = R.id.iv_close_notice;
      ImageView ivCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.iv_close_reward;
      ImageView ivCloseReward = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReward == null) {
        break missingId;
      }

      id = R.id.lyt_comment;
      LinearLayout lytComment = ViewBindings.findChildViewById(rootView, id);
      if (lytComment == null) {
        break missingId;
      }

      id = R.id.lyt_like;
      LinearLayout lytLike = ViewBindings.findChildViewById(rootView, id);
      if (lytLike == null) {
        break missingId;
      }

      id = R.id.lyt_notice;
      LinearLayout lytNotice = ViewBindings.findChildViewById(rootView, id);
      if (lytNotice == null) {
        break missingId;
      }

      id = R.id.lyt_reward;
      LinearLayout lytReward = ViewBindings.findChildViewById(rootView, id);
      if (lytReward == null) {
        break missingId;
      }

      id = R.id.rv_circle_msg;
      RecyclerView rvCircleMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleMsg == null) {
        break missingId;
      }

      id = R.id.swipe_load_circle_msg;
      SwipeLoadLayout swipeLoadCircleMsg = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadCircleMsg == null) {
        break missingId;
      }

      id = R.id.tb_circle_msg;
      ToolbarView tbCircleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tbCircleMsg == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here for the private
      // root field.
      return new ActivityCircleMsgBehaviorBinding((LinearLayout) rootView, badgeComment, badgeNotice,
          badgeNoticeLike, badgeReward, coordinator, ivCloseComment, ivCloseLike, ivCloseNotice,
          ivCloseReward, lytComment, lytLike, lytNotice, lytReward, rvCircleMsg, swipeLoadCircleMsg,
          tbCircleMsg);
    }
    // Converts the missing numeric ID to its resource name for the message. It throws
    // Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
