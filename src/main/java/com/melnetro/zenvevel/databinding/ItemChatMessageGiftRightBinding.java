/*
 * Binds the item_chat_message_gift_right layout, with the same two children and the same
 * LinearLayout root as the left gift row. inflate builds the view tree and hands its root to bind,
 * and getRoot returns that same root for the caller to place in a list or container.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatMessageGiftRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView txtGiftNumber;

  private ItemChatMessageGiftRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGift, @NonNull TextView txtGiftNumber) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.txtGiftNumber = txtGiftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageGiftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no parent to resolve against,
    // so the caller supplies layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_gift_right, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach; a null parent with attachToParent true fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageGiftRightBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_gift;
      // Lookups run in a fixed order, image first, so if both views are absent only img_gift is
      // reported.
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.txt_gift_number;
      TextView txtGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftNumber == null) {
        break missingId;
      }

      return new ItemChatMessageGiftRightBinding((LinearLayout) rootView, imgGift, txtGiftNumber);
    }
    // The name has the form package:type/entry, for example
    // "com.melnetro.zenvevel:id/txt_gift_number" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
