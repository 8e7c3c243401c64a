/*
 * Binds the item_visitor_list layout: a time text view, a ConstraintLayout container and an unread
 * marker, all under a SwipeMenuLayout root. The root is exposed both by getRoot and as
 * swipeMenuLayout, since bind takes that field from the root by cast. bind looks up the other
 * three views and throws on the first missing one. Both inflate overloads pass the new view to
 * bind.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemVisitorListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * The same object as the root, assigned by cast in bind without a lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvItemChatConversationTime;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Typed as plain View, so any widget under this ID is accepted.
   */
  @NonNull
  public final View viewUnread;

  private ItemVisitorListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvItemChatConversationTime,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewUnread) {
    this.rootView = rootView;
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
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and adding happens below only when
    // requested. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a SwipeMenuLayout throws ClassCastException here, before any child
      // lookup.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      // Lookups run time, container, unread. id holds the one being searched, so a break names the
      // first missing view.
      id = R.id.tv_item_chat_conversation_time;
      TextView tvItemChatConversationTime = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all three lookups succeed. swipeMenuLayout and the root argument refer
      // to the same view.
      return new ItemVisitorListBinding((SwipeMenuLayout) rootView, swipeMenuLayout,
          tvItemChatConversationTime, viewContainer, viewUnread);
    }
    // Turns the missing ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
