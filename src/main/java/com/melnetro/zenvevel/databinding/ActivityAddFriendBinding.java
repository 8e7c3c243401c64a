/*
 * Collects typed references to twelve child views of the activity_add_friend layout under its
 * LinearLayout root. These include two project widgets, ChatSearchBar and UserFlagLinearLayout, as
 * well as standard views and a ToolbarView. The inflate overloads inflate the layout unattached,
 * attach it if requested, and pass the root to bind. bind resolves the twelve children by ID in
 * field order and calls the private constructor only when all are present; otherwise it throws.
 * Callers therefore get either a binding whose fields are all non-null or an exception naming the
 * first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ChatSearchBar;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project widget type; the view under add_friend_search_bar must be a ChatSearchBar, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChatSearchBar addFriendSearchBar;

  @NonNull
  public final ImageView ivAddFriendUserHead;

  @NonNull
  public final LinearLayout llAddFriendInvite;

  @NonNull
  public final LinearLayout llAddFriendScan;

  @NonNull
  public final LinearLayout llAddFriendUser;

  @NonNull
  public final LinearLayout llAddFriendWidget;

  /**
   * The toolbar here uses ID tb_add_friend, so code that expects the toolbar ID used in other
   * layouts will not find it in this one.
   */
  @NonNull
  public final ToolbarView tbAddFriend;

  @NonNull
  public final TextView tvAddFriendUserInfo;

  @NonNull
  public final TextView tvAddFriendUserName;

  @NonNull
  public final TextView tvAddFriendUserStatus;

  @NonNull
  public final TextView tvAddFriendUserTalkId;

  /**
   * The second project widget type; the view under user_flag_layout must be a UserFlagLinearLayout
   * for bind to succeed.
   */
  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  /**
   * Twelve views plus the root, in the same order bind looks them up; only bind calls it, after
   * every check has passed.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ChatSearchBar addFriendSearchBar, @NonNull ImageView ivAddFriendUserHead,
      @NonNull LinearLayout llAddFriendInvite, @NonNull LinearLayout llAddFriendScan,
      @NonNull LinearLayout llAddFriendUser, @NonNull LinearLayout llAddFriendWidget,
      @NonNull ToolbarView tbAddFriend, @NonNull TextView tvAddFriendUserInfo,
      @NonNull TextView tvAddFriendUserName, @NonNull TextView tvAddFriendUserStatus,
      @NonNull TextView tvAddFriendUserTalkId, @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.addFriendSearchBar = addFriendSearchBar;
    this.ivAddFriendUserHead = ivAddFriendUserHead;
    this.llAddFriendInvite = llAddFriendInvite;
    this.llAddFriendScan = llAddFriendScan;
    this.llAddFriendUser = llAddFriendUser;
    this.llAddFriendWidget = llAddFriendWidget;
    this.tbAddFriend = tbAddFriend;
    this.tvAddFriendUserInfo = tvAddFriendUserInfo;
    this.tvAddFriendUserName = tvAddFriendUserName;
    this.tvAddFriendUserStatus = tvAddFriendUserStatus;
    this.tvAddFriendUserTalkId = tvAddFriendUserTalkId;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller wants the view attached, because with true the inflater
    // would return the parent and bind would search it instead of the layout root.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    // Attaching by hand means attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Runs up to twelve lookups and breaks to the throw on the first null. If all but the last
    // succeed, eleven views are found, id ends as R.id.user_flag_layout, and the exception names
    // that view. If add_friend_search_bar is missing, it is reported and none of the other eleven
    // lookups run.
    missingId: {
      id = R.id.add_friend_search_bar;
      ChatSearchBar addFriendSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (addFriendSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_user_head;
      ImageView ivAddFriendUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendUserHead == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_invite;
      LinearLayout llAddFriendInvite = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendInvite == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_scan;
      LinearLayout llAddFriendScan = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendScan == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_user;
      LinearLayout llAddFriendUser = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendUser == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_widget;
      LinearLayout llAddFriendWidget = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendWidget == null) {
        break missingId;
      }

      id = R.id.tb_add_friend;
      ToolbarView tbAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tbAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_info;
      TextView tvAddFriendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_name;
      TextView tvAddFriendUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserName == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_status;
      TextView tvAddFriendUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_talk_id;
      TextView tvAddFriendUserTalkId = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserTalkId == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, addFriendSearchBar,
          ivAddFriendUserHead, llAddFriendInvite, llAddFriendScan, llAddFriendUser,
          llAddFriendWidget, tbAddFriend, tvAddFriendUserInfo, tvAddFriendUserName,
          tvAddFriendUserStatus, tvAddFriendUserTalkId, userFlagLayout);
    }
    // Reports the missing view by full resource name, such as
    // package:id/tv_add_friend_user_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
