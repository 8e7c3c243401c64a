/*
 * Binds a small FrameLayout holding an error image and a progress bar, used both on its own
 * through inflate and as a nested part of ItemChatMessageStartBinding, which calls bind on an
 * included view. Either way bind requires both children and a FrameLayout root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemChatMessageError;

  @NonNull
  public final ProgressBar pbItemChatMessage;

  private ItemChatMessageStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemChatMessageError, @NonNull ProgressBar pbItemChatMessage) {
    this.rootView = rootView;
    this.ivItemChatMessageError = ivItemChatMessageError;
    this.pbItemChatMessage = pbItemChatMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whether attached or not, the returned binding wraps the inflated FrameLayout itself, because
    // attachToRoot is false here.
    View root = inflater.inflate(R.layout.item_chat_message_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageStatusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The error image is checked before the progress bar, so a root missing both reports
    // iv_item_chat_message_error.
    missingId: {
      id = R.id.iv_item_chat_message_error;
      ImageView ivItemChatMessageError = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageError == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_message;
      ProgressBar pbItemChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatMessage == null) {
        break missingId;
      }

      // When called from ItemChatMessageStartBinding, rootView is the included view, so the cast
      // requires the include to resolve to a FrameLayout.
      return new ItemChatMessageStatusBinding((FrameLayout) rootView, ivItemChatMessageError,
          pbItemChatMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
