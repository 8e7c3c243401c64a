/*
 * Binds the on_line_layout_item layout, a ConstraintLayout root with five children that include
 * project widgets such as QMUIRadiusImageView, FlagTextView and UserFlagLinearLayout. Both inflate
 * overloads inflate the root detached, attach it to the parent only on request, and pass it to
 * bind. bind finds the five children by id in a fixed order. It builds the binding only if all
 * five are present, and otherwise throws naming the first absent id.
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
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

public final class OnLineLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSimpleUserAct;

  @NonNull
  public final QMUIRadiusImageView ivItemSimpleUserHead;

  @NonNull
  public final FlagTextView tvItemSimpleUserInfo;

  @NonNull
  public final TextView tvItemSimpleUserName;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  private OnLineLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSimpleUserAct, @NonNull QMUIRadiusImageView ivItemSimpleUserHead,
      @NonNull FlagTextView tvItemSimpleUserInfo, @NonNull TextView tvItemSimpleUserName,
      @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.ivItemSimpleUserAct = ivItemSimpleUserAct;
    this.ivItemSimpleUserHead = ivItemSimpleUserHead;
    this.tvItemSimpleUserInfo = tvItemSimpleUserInfo;
    this.tvItemSimpleUserName = tvItemSimpleUserName;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnLineLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnLineLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the item's own root; bind needs that root, not the
    // parent, to find the children.
    View root = inflater.inflate(R.layout.on_line_layout_item, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps the return value the root; a true flag
      // with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnLineLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup so that, when a lookup returns null, the exception
      // reports that view and not an earlier one.
      id = R.id.iv_item_simple_user_act;
      ImageView ivItemSimpleUserAct = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSimpleUserAct == null) {
        break missingId;
      }

      id = R.id.iv_item_simple_user_head;
      QMUIRadiusImageView ivItemSimpleUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSimpleUserHead == null) {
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

      // The last lookup; reaching the constructor call below means all five ids resolved under the
      // root.
      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException here.
      return new OnLineLayoutItemBinding((ConstraintLayout) rootView, ivItemSimpleUserAct,
          ivItemSimpleUserHead, tvItemSimpleUserInfo, tvItemSimpleUserName, userFlagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
