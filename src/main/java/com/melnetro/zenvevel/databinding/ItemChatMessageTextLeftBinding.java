/*
 * Binds a left-side text chat row: a ConstraintLayout root with a line view and two text views
 * named source and target. bind fetches the three in a fixed order and returns them in a new
 * instance, so a held binding always has all three. inflate wraps layout inflation and optional
 * attachment, then defers to bind.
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

public final class ItemChatMessageTextLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so visibility and layout can be set, but subclass methods need a cast.
   */
  @NonNull
  public final View lineItemChatMessageText;

  @NonNull
  public final TextView tvItemChatMessageTextSource;

  @NonNull
  public final TextView tvItemChatMessageTextTarget;

  private ItemChatMessageTextLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineItemChatMessageText, @NonNull TextView tvItemChatMessageTextSource,
      @NonNull TextView tvItemChatMessageTextTarget) {
    this.rootView = rootView;
    this.lineItemChatMessageText = lineItemChatMessageText;
    this.tvItemChatMessageTextSource = tvItemChatMessageTextSource;
    this.tvItemChatMessageTextTarget = tvItemChatMessageTextTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here supplies layout parameters for the ConstraintLayout root even when
    // attachToParent is false, so the root keeps its XML width and height.
    View root = inflater.inflate(R.layout.item_chat_message_text_left, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than during it means the returned binding still points at
      // the row, not at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageTextLeftBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step stores the ID before looking it up, so id is already correct when a break leaves
      // the block.
      id = R.id.line_item_chat_message_text;
      View lineItemChatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (lineItemChatMessageText == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_message_text_source;
      TextView tvItemChatMessageTextSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatMessageTextSource == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_message_text_target;
      TextView tvItemChatMessageTextTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatMessageTextTarget == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so none of the stored fields can be null.
      return new ItemChatMessageTextLeftBinding((ConstraintLayout) rootView,
          lineItemChatMessageText, tvItemChatMessageTextSource, tvItemChatMessageTextTarget);
    }
    // Names the first missing view, for example
    // "com.melnetro.zenvevel:id/tv_item_chat_message_text_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
