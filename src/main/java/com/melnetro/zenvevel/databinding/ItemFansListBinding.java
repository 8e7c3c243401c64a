/*
 * Holds the views of one item_fans_list row: the root ConstraintLayout plus seven children found
 * by ID, including a CircleImageView and a FlagTextView alongside plain images, texts and a bare
 * View. Callers get it either through an inflate overload, which always routes into bind, or by
 * calling bind on an existing row view. The resulting object only stores references and does no
 * work after construction. Each field's type must match the view class declared in the layout,
 * because each lookup result is assigned straight to that type.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.FlagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFansListBinding implements ViewBinding {
  /**
   * Kept private, so getRoot is the only way to reach it; getRoot returns it as a ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteFans;

  @NonNull
  public final ImageView ivItemSimpleUserAct;

  @NonNull
  public final CircleImageView ivItemSimpleUserHead;

  @NonNull
  public final TextView textFollowTime;

  @NonNull
  public final FlagTextView tvItemSimpleUserInfo;

  @NonNull
  public final TextView tvItemSimpleUserName;

  @NonNull
  public final View viewUnread;

  private ItemFansListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeleteFans,
      @NonNull ImageView ivItemSimpleUserAct, @NonNull CircleImageView ivItemSimpleUserHead,
      @NonNull TextView textFollowTime, @NonNull FlagTextView tvItemSimpleUserInfo,
      @NonNull TextView tvItemSimpleUserName, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.ivDeleteFans = ivDeleteFans;
    this.ivItemSimpleUserAct = ivItemSimpleUserAct;
    this.ivItemSimpleUserHead = ivItemSimpleUserHead;
    this.textFollowTime = textFollowTime;
    this.tvItemSimpleUserInfo = tvItemSimpleUserInfo;
    this.tvItemSimpleUserName = tvItemSimpleUserName;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters and the addView below
    // does any attaching; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansListBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. The first that returns null breaks out with id still
    // set to that child, so only one missing view is reported per call.
    missingId: {
      id = R.id.iv_delete_fans;
      ImageView ivDeleteFans = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFans == null) {
        break missingId;
      }

      id = R.id.iv_item_simple_user_act;
      ImageView ivItemSimpleUserAct = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSimpleUserAct == null) {
        break missingId;
      }

      id = R.id.iv_item_simple_user_head;
      CircleImageView ivItemSimpleUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSimpleUserHead == null) {
        break missingId;
      }

      id = R.id.text_follow_time;
      TextView textFollowTime = ViewBindings.findChildViewById(rootView, id);
      if (textFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_item_simple_user_info;
      FlagTextView tvItemSimpleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSimpleUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_simple_user_name;
      TextView tvItemSimpleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSimpleUserName == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemFansListBinding((ConstraintLayout) rootView, ivDeleteFans, ivItemSimpleUserAct,
          ivItemSimpleUserHead, textFollowTime, tvItemSimpleUserInfo, tvItemSimpleUserName,
          viewUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
