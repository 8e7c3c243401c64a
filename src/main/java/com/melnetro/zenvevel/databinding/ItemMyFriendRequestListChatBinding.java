/*
 * Binds the item_my_friend_request_list_chat layout: a SwipeMenuLayout root with an ImageView, a
 * FrameLayout, a ConstraintLayout view_container and a plain View view_unread. inflate() builds
 * the tree and hands it to bind(). bind() looks up the four children by ID in a fixed order and
 * casts the root to SwipeMenuLayout partway through. The binding exposes the root twice, as
 * getRoot() and as swipeMenuLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemMyFriendRequestListChatBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView imgItemFriendRequestAction;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final FrameLayout tvItemChatConversationTime;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Typed as plain View, so whatever widget carries view_unread is accepted with no type check.
   */
  @NonNull
  public final View viewUnread;

  private ItemMyFriendRequestListChatBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView imgItemFriendRequestAction, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull FrameLayout tvItemChatConversationTime, @NonNull ConstraintLayout viewContainer,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.imgItemFriendRequestAction = imgItemFriendRequestAction;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.viewContainer = viewContainer;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendRequestListChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendRequestListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_friend_request_list_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendRequestListChatBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing child among the four,
    // in the order written below.
    missingId: {
      id = R.id.img_item_friend_request_action;
      ImageView imgItemFriendRequestAction = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFriendRequestAction == null) {
        break missingId;
      }

      // The root cast comes after the first lookup. If img_item_friend_request_action is missing,
      // the NullPointerException fires first. Otherwise, a root of another type throws
      // ClassCastException before the remaining three children are checked.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_item_chat_conversation_time;
      FrameLayout tvItemChatConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationTime == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through swipeMenuLayout, as a separate field, so
      // the two fields share one object.
      return new ItemMyFriendRequestListChatBinding((SwipeMenuLayout) rootView,
          imgItemFriendRequestAction, swipeMenuLayout, tvItemChatConversationTime, viewContainer,
          viewUnread);
    }
    // The numeric ID is turned into its resource name so the message says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
