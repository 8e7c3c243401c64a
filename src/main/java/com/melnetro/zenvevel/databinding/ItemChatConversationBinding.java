/*
 * Gives typed access to the item_chat_conversation layout, whose root is a SwipeMenuLayout from
 * the app's widget package holding a ConstraintLayout container, a delete area made of a
 * FrameLayout, an ImageView and a TextView, a topView ImageView and two TextViews for the time and
 * unread fields. inflate builds the tree and passes its root to bind. bind looks up seven children
 * in a fixed order and throws for the first one absent; the swipeMenuLayout field is not looked up
 * but is the root itself, so it and getRoot() are the same object.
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
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemChatConversationBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout cytContainer;

  @NonNull
  public final FrameLayout fytDelete;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Duplicates rootView under a public name; both refer to the view bind received.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final TextView tvItemChatConversationTime;

  @NonNull
  public final TextView tvItemChatConversationUnread;

  @NonNull
  public final TextView txtDelete;

  private ItemChatConversationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout cytContainer, @NonNull FrameLayout fytDelete,
      @NonNull ImageView imgDelete, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull ImageView topView, @NonNull TextView tvItemChatConversationTime,
      @NonNull TextView tvItemChatConversationUnread, @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.fytDelete = fytDelete;
    this.imgDelete = imgDelete;
    this.swipeMenuLayout = swipeMenuLayout;
    this.topView = topView;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.tvItemChatConversationUnread = tvItemChatConversationUnread;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done separately, so bind always
    // gets the inflated root, never the parent.
    View root = inflater.inflate(R.layout.item_chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatConversationBinding bind(@NonNull View rootView) {
    // With seven lookups, id at the break names the first failure in the order cyt_container,
    // fyt_delete, img_delete, topView, then the time, unread and txt_delete views; for example, an
    // item lacking only txt_delete reports txt_delete.
    int id;
    missingId: {
      id = R.id.cyt_container;
      ConstraintLayout cytContainer = ViewBindings.findChildViewById(rootView, id);
      if (cytContainer == null) {
        break missingId;
      }

      id = R.id.fyt_delete;
      FrameLayout fytDelete = ViewBindings.findChildViewById(rootView, id);
      if (fytDelete == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The root is cast instead of searched for because child lookups begin below rootView;
      // placing this between img_delete and topView does not change which id a failure reports, as
      // it never breaks.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.topView;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_conversation_time;
      TextView tvItemChatConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationTime == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_conversation_unread;
      TextView tvItemChatConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationUnread == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      return new ItemChatConversationBinding((SwipeMenuLayout) rootView, cytContainer, fytDelete,
          imgDelete, swipeMenuLayout, topView, tvItemChatConversationTime,
          tvItemChatConversationUnread, txtDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
