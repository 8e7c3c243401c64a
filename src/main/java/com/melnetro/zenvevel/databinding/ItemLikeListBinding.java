/*
 * Binds the item_like_list layout: a RelativeLayout root holding a head image, a heart icon, an
 * info and a name text view, and a UserFlagLinearLayout. Several of these are custom widget types
 * from the app's widget package. inflate builds the tree and forwards it to bind, which checks
 * each child by id and either returns the full binding or throws naming the first child absent.
 * The root also appears as rytContainer, so getRoot and rytContainer are the same view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.FlagTextView;
import com.melnetro.zenvevel.widget.ImageViewPlus;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

public final class ItemLikeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewPlus ivItemLikeListHead;

  @NonNull
  public final ImageView ivItemLikeListHeart;

  @NonNull
  public final RelativeLayout rytContainer;

  @NonNull
  public final FlagTextView tvItemLikeListInfo;

  @NonNull
  public final TextView tvItemLikeListName;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  private ItemLikeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewPlus ivItemLikeListHead, @NonNull ImageView ivItemLikeListHeart,
      @NonNull RelativeLayout rytContainer, @NonNull FlagTextView tvItemLikeListInfo,
      @NonNull TextView tvItemLikeListName, @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.ivItemLikeListHead = ivItemLikeListHead;
    this.ivItemLikeListHeart = ivItemLikeListHeart;
    this.rytContainer = rytContainer;
    this.tvItemLikeListInfo = tvItemLikeListInfo;
    this.tvItemLikeListName = tvItemLikeListName;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it without adding the view; addView
    // below follows only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first absent view, so later ones are never searched and only one id is
    // reported per call.
    missingId: {
      id = R.id.iv_item_like_list_head;
      ImageViewPlus ivItemLikeListHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLikeListHead == null) {
        break missingId;
      }

      id = R.id.iv_item_like_list_heart;
      ImageView ivItemLikeListHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLikeListHeart == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up; a root of any other type
      // throws ClassCastException here, after the two image lookups have passed.
      RelativeLayout rytContainer = (RelativeLayout) rootView;

      id = R.id.tv_item_like_list_info;
      // The lookup returns the view as the declared type, so a child with this id that is not a
      // FlagTextView fails with ClassCastException rather than the missing-view exception.
      FlagTextView tvItemLikeListInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLikeListInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_like_list_name;
      TextView tvItemLikeListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLikeListName == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      return new ItemLikeListBinding((RelativeLayout) rootView, ivItemLikeListHead,
          ivItemLikeListHeart, rytContainer, tvItemLikeListInfo, tvItemLikeListName, userFlagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
