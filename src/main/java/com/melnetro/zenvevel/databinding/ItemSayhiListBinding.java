/*
 * Binds the item_sayhi_list row: a LinearLayout root that also serves as swipeMenuLayout, plus a
 * time text, a ConstraintLayout container and an unread marker view. Callers inflate through
 * either overload or pass an existing row to bind. bind checks the three children in a fixed order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemSayhiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one cast.
   */
  @NonNull
  public final LinearLayout swipeMenuLayout;

  @NonNull
  public final TextView tvItemChatConversationTime;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewUnread;

  private ItemSayhiListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swipeMenuLayout, @NonNull TextView tvItemChatConversationTime,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.viewContainer = viewContainer;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSayhiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSayhiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the addView below attaches the row by hand only when
    // asked to.
    View root = inflater.inflate(R.layout.item_sayhi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException even when all children exist.
   */
  @NonNull
  public static ItemSayhiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout swipeMenuLayout = (LinearLayout) rootView;

    int id;
    // Each lookup that returns null breaks out of this block. Only when all three children are
    // found does control reach the constructor call.
    missingId: {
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

      return new ItemSayhiListBinding((LinearLayout) rootView, swipeMenuLayout,
          tvItemChatConversationTime, viewContainer, viewUnread);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
