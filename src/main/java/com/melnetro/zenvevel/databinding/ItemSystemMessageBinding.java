/*
 * Binds the item_system_message row: a ConstraintLayout root, reused as cytContainer, holding an
 * icon, a time text, title and content texts and an unread notice view. inflate builds the tree
 * and calls bind. bind casts the root and then finds the five children by id in a fixed order. The
 * first missing child aborts the lookups with a NullPointerException naming its id, so a returned
 * binding always has every field set.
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

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout cytContainer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvItemChatConversationTime;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Held as a plain View; bind only checks that a view with this id exists under the root.
   */
  @NonNull
  public final View viewUnreadNotice;

  private ItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytContainer, @NonNull ImageView imgIcon,
      @NonNull TextView tvItemChatConversationTime, @NonNull TextView txtContent,
      @NonNull TextView txtTitle, @NonNull View viewUnreadNotice) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.imgIcon = imgIcon;
    this.tvItemChatConversationTime = tvItemChatConversationTime;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.viewUnreadNotice = viewUnreadNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the row is not added during inflation. addView below adds it
    // only when attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs inside the labeled block before any lookup, so a root of another type fails
      // with ClassCastException before any id is checked.
      ConstraintLayout cytContainer = (ConstraintLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_conversation_time;
      TextView tvItemChatConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationTime == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_unread_notice;
      View viewUnreadNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadNotice == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((ConstraintLayout) rootView, cytContainer, imgIcon,
          tvItemChatConversationTime, txtContent, txtTitle, viewUnreadNotice);
    }
    // For example, if view_unread_notice is the only absent view, id still holds
    // R.id.view_unread_notice here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
