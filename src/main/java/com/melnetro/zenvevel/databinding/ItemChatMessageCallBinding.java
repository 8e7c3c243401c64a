/*
 * Maps the item_chat_message_call layout onto final typed fields: a LinearLayout root containing a
 * nested LinearLayout and two TextViews. inflate builds the views and passes the root to bind;
 * bind can also be used on its own with a view already inflated from this layout. The lookup order
 * is fixed: the content container, then the diamond count text, then the duration text. The first
 * missing view stops binding with its resource name in the exception.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChatMessageCallContent;

  @NonNull
  public final TextView tvChatMessageBlueDiamondNum;

  @NonNull
  public final TextView tvChatMessageDuration;

  private ItemChatMessageCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChatMessageCallContent,
      @NonNull TextView tvChatMessageBlueDiamondNum, @NonNull TextView tvChatMessageDuration) {
    this.rootView = rootView;
    this.itemChatMessageCallContent = itemChatMessageCallContent;
    this.tvChatMessageBlueDiamondNum = tvChatMessageBlueDiamondNum;
    this.tvChatMessageDuration = tvChatMessageDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachToRoot is false, so the only attach is the
    // conditional addView below.
    View root = inflater.inflate(R.layout.item_chat_message_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageCallBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Looked up first, so a layout missing both this container and the TextViews reports only
      // item_chat_message_call_content.
      id = R.id.item_chat_message_call_content;
      LinearLayout itemChatMessageCallContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatMessageCallContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_blue_diamond_num;
      TextView tvChatMessageBlueDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageBlueDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_duration;
      TextView tvChatMessageDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageDuration == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens after all three children are found; a differently
      // typed root fails with ClassCastException here.
      return new ItemChatMessageCallBinding((LinearLayout) rootView, itemChatMessageCallContent,
          tvChatMessageBlueDiamondNum, tvChatMessageDuration);
    }
    // id holds whichever lookup failed; for example, if only the duration text is absent, the
    // message ends with id/tv_chat_message_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
