/*
 * Binds the views of a swipeable conversation list row whose root is a SwipeMenuLayout holding the
 * row's content container and the delete-related views. The inflate overloads create the tree from
 * item_chat_conversiontion_list_item and pass it to bind. bind looks up eight descendants in a
 * fixed order and, if all exist, builds a holder whose fields are all final. The first absent view
 * aborts binding with its resource name. swipeMenuLayout and the private rootView are the same
 * object, and instances share no state.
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

/**
 * 会话列表item
 */
public final class ItemChatConversiontionListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout cytContainer;

  @NonNull
  public final FrameLayout fytDelete;

  @NonNull
  public final ImageView imgDelete;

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

  @NonNull
  public final View v650ConversationDivider;

  private ItemChatConversiontionListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout cytContainer, @NonNull FrameLayout fytDelete,
      @NonNull ImageView imgDelete, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull ImageView topView, @NonNull TextView tvItemChatConversationTime,
      @NonNull TextView tvItemChatConversationUnread, @NonNull TextView txtDelete,
      @NonNull View v650ConversationDivider) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.fytDelete = fytDelete;
    this.imgDelete = imgDelete;
    this.swipeMenuLayout = swipeMenuLayout;
    this.topView = topView;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.tvItemChatConversationUnread = tvItemChatConversationUnread;
    this.txtDelete = txtDelete;
    this.v650ConversationDivider = v650ConversationDivider;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConversiontionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatConversiontionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params; attaching happens in the next step so
    // it can be skipped. Calling with attachToParent true and a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_chat_conversiontion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatConversiontionListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Children are checked in this order, so if both cyt_container and txt_delete are absent,
      // only cyt_container is reported.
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

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root. Since this comes after three successful lookups, a wrong root type surfaces as
      // ClassCastException only once those children are found.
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

      id = R.id.v650_conversation_divider;
      View v650ConversationDivider = ViewBindings.findChildViewById(rootView, id);
      if (v650ConversationDivider == null) {
        break missingId;
      }

      return new ItemChatConversiontionListItemBinding((SwipeMenuLayout) rootView, cytContainer,
          fytDelete, imgDelete, swipeMenuLayout, topView, tvItemChatConversationTime,
          tvItemChatConversationUnread, txtDelete, v650ConversationDivider);
    }
    // getResourceName turns the int held in id into a readable name, such as one ending in
    // id/img_delete, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
