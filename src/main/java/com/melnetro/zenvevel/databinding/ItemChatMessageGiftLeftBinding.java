/*
 * Wraps one inflated gift row, a LinearLayout holding a gift image and a number text, and exposes
 * those two children as fields. Both inflate methods lead into bind, which looks each child up by
 * ID and builds the object only when all are found, so a held instance never has a null view.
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

public final class ItemChatMessageGiftLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView txtGiftNumber;

  private ItemChatMessageGiftLeftBinding(@NonNull LinearLayout rootView,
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
  public static ItemChatMessageGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout parameters
    // without attaching; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_gift_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageGiftLeftBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.txt_gift_number;
      TextView txtGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatMessageGiftLeftBinding((LinearLayout) rootView, imgGift, txtGiftNumber);
    }
    // Reached only through a break, so id is the first lookup that failed, for example
    // R.id.txt_gift_number when the image exists but the number text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
