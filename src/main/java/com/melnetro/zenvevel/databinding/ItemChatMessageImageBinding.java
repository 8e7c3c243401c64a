/*
 * Holds the views of an image chat message card: a CardView root with ivItemChatMessageImage,
 * ivItemChatMessagePlay and tvItemChatMessageProgress. bind checks the three children in order and
 * the constructor stores them, so callers read them straight off the public fields after a single
 * lookup. inflate and bind each return a new instance, and nothing is kept between calls.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemChatMessageImage;

  @NonNull
  public final ImageView ivItemChatMessagePlay;

  @NonNull
  public final TextView tvItemChatMessageProgress;

  private ItemChatMessageImageBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemChatMessageImage, @NonNull ImageView ivItemChatMessagePlay,
      @NonNull TextView tvItemChatMessageProgress) {
    this.rootView = rootView;
    this.ivItemChatMessageImage = ivItemChatMessageImage;
    this.ivItemChatMessagePlay = ivItemChatMessagePlay;
    this.tvItemChatMessageProgress = tvItemChatMessageProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView, so callers get card methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemChatMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the card itself rather than
    // parent, which bind needs because it casts its argument to CardView.
    View root = inflater.inflate(R.layout.item_chat_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_chat_message_image;
      ImageView ivItemChatMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_message_play;
      ImageView ivItemChatMessagePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatMessagePlay == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_message_progress;
      TextView tvItemChatMessageProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatMessageProgress == null) {
        break missingId;
      }

      // Each reference here was checked non-null above, which is what keeps the @NonNull fields
      // true; a root that is not a CardView throws ClassCastException instead.
      return new ItemChatMessageImageBinding((CardView) rootView, ivItemChatMessageImage,
          ivItemChatMessagePlay, tvItemChatMessageProgress);
    }
    // getResourceName gives package:type/entry, for example
    // "com.melnetro.zenvevel:id/iv_item_chat_message_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
