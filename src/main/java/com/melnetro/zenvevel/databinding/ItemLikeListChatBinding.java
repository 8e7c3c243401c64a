/*
 * Binds item_like_list_chat, whose root is a SwipeMenuLayout wrapping a ConstraintLayout
 * container, two image views and two plain views for the unread markers. inflate builds the tree
 * and passes it to bind. bind resolves each child by id, returns a binding when all five are
 * present, and otherwise throws naming the first one missing. The root is also exposed as
 * swipeMenuLayout, so that field and getRoot refer to one view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemLikeListChatBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * Declared and bound as an ImageView, so the child with id tv_item_chat_conversation_time must
   * be an ImageView in the layout, or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvItemChatConversationTime;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewUnreadNotVip;

  @NonNull
  public final View viewUnreadVip;

  private ItemLikeListChatBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivLock,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull ImageView tvItemChatConversationTime,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewUnreadNotVip,
      @NonNull View viewUnreadVip) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.viewContainer = viewContainer;
    this.viewUnreadNotVip = viewUnreadNotVip;
    this.viewUnreadVip = viewUnreadVip;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeListChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_like_list_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, because the swipe layout is the root itself; a
      // different root type throws ClassCastException here, after iv_lock was found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_item_chat_conversation_time;
      ImageView tvItemChatConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationTime == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_unread_not_vip;
      // The two unread markers are bound as plain View, so any view type with these ids satisfies
      // the lookup.
      View viewUnreadNotVip = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadNotVip == null) {
        break missingId;
      }

      id = R.id.view_unread_vip;
      View viewUnreadVip = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadVip == null) {
        break missingId;
      }

      return new ItemLikeListChatBinding((SwipeMenuLayout) rootView, ivLock, swipeMenuLayout,
          tvItemChatConversationTime, viewContainer, viewUnreadNotVip, viewUnreadVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
