/*
 * Gives typed access to the views of the item_chat_conversation_search layout, so callers do not
 * repeat ID lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * finds each required child and stops with the missing ID's resource name if one is absent;
 * otherwise it builds the holder through the private constructor. The root ConstraintLayout also
 * serves as cytContainer, so both fields point at the same object, and no field is reassigned
 * after construction.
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

public final class ItemChatConversationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cytContainer;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final TextView tvItemChatConversationTime;

  @NonNull
  public final TextView tvItemChatConversationUnread;

  @NonNull
  public final View v650ConversationDivider;

  private ItemChatConversationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytContainer, @NonNull ImageView topView,
      @NonNull TextView tvItemChatConversationTime, @NonNull TextView tvItemChatConversationUnread,
      @NonNull View v650ConversationDivider) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.topView = topView;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.tvItemChatConversationUnread = tvItemChatConversationUnread;
    this.v650ConversationDivider = v650ConversationDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater build layout params
    // from it while the attach itself is left to the step below; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_conversation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatConversationSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container is the root itself, not a child: findChildViewById only searches below the
      // root, so the root is cast instead, and a root of another type throws ClassCastException.
      ConstraintLayout cytContainer = (ConstraintLayout) rootView;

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

      id = R.id.v650_conversation_divider;
      View v650ConversationDivider = ViewBindings.findChildViewById(rootView, id);
      if (v650ConversationDivider == null) {
        break missingId;
      }

      return new ItemChatConversationSearchBinding((ConstraintLayout) rootView, cytContainer,
          topView, tvItemChatConversationTime, tvItemChatConversationUnread,
          v650ConversationDivider);
    }
    // id still holds the last ID tried, so the message names the first missing view; for example,
    // a missing time label gives a name ending in id/tv_item_chat_conversation_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
