/*
 * Holds typed references to the root ConstraintLayout of the item_chat_message_text_right layout
 * and its four named child views. Either inflate overload builds the view tree and passes it to
 * bind, which looks up each child once by ID and returns a binding with every field set. The other
 * path is calling bind directly on a view that is already inflated. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageTextRightBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot can return that narrower type instead of
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineItemChatMessageText;

  @NonNull
  public final ProgressBar pbItemTextTarget;

  @NonNull
  public final TextView tvItemChatMessageTextSource;

  @NonNull
  public final TextView tvItemChatMessageTextTarget;

  private ItemChatMessageTextRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineItemChatMessageText, @NonNull ProgressBar pbItemTextTarget,
      @NonNull TextView tvItemChatMessageTextSource, @NonNull TextView tvItemChatMessageTextTarget) {
    this.rootView = rootView;
    this.lineItemChatMessageText = lineItemChatMessageText;
    this.pbItemTextTarget = pbItemTextTarget;
    this.tvItemChatMessageTextSource = tvItemChatMessageTextSource;
    this.tvItemChatMessageTextTarget = tvItemChatMessageTextTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // addView; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_message_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageTextRightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.line_item_chat_message_text;
      View lineItemChatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (lineItemChatMessageText == null) {
        break missingId;
      }

      id = R.id.pb_item_text_target;
      ProgressBar pbItemTextTarget = ViewBindings.findChildViewById(rootView, id);
      if (pbItemTextTarget == null) {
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

      // Throws ClassCastException if the bound view's root is not a ConstraintLayout.
      return new ItemChatMessageTextRightBinding((ConstraintLayout) rootView,
          lineItemChatMessageText, pbItemTextTarget, tvItemChatMessageTextSource,
          tvItemChatMessageTextTarget);
    }
    // Reached only through a break, so id holds the failed lookup; for a missing progress bar, the
    // message names pb_item_text_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
