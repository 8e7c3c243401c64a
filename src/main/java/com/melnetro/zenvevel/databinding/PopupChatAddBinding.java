/*
 * Wraps a popup rooted in a LinearLayout with four required children: a LinearLayout named
 * cytContainer, two TextViews named flPopupChatAdd and flPopupChatScan, and an ImageView named
 * img. Both inflate overloads pass the inflated root to bind. bind looks up the children in
 * declaration order and throws a NullPointerException naming the first one it cannot find.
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

public final class PopupChatAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cytContainer;

  @NonNull
  public final TextView flPopupChatAdd;

  @NonNull
  public final TextView flPopupChatScan;

  @NonNull
  public final ImageView img;

  private PopupChatAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cytContainer,
      @NonNull TextView flPopupChatAdd, @NonNull TextView flPopupChatScan, @NonNull ImageView img) {
    this.rootView = rootView;
    this.cytContainer = cytContainer;
    this.flPopupChatAdd = flPopupChatAdd;
    this.flPopupChatScan = flPopupChatScan;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, and a given parent only
    // supplies layout params. Passing attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.popup_chat_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatAddBinding bind(@NonNull View rootView) {
    // "id" holds the id of the first required child view that is missing.
    int id;
    // Each null lookup breaks straight to the throw. If only img is absent, the three earlier
    // lookups succeed and the message names img.
    missingId: {
      id = R.id.cyt_container;
      LinearLayout cytContainer = ViewBindings.findChildViewById(rootView, id);
      if (cytContainer == null) {
        break missingId;
      }

      id = R.id.fl_popup_chat_add;
      TextView flPopupChatAdd = ViewBindings.findChildViewById(rootView, id);
      if (flPopupChatAdd == null) {
        break missingId;
      }

      id = R.id.fl_popup_chat_scan;
      TextView flPopupChatScan = ViewBindings.findChildViewById(rootView, id);
      if (flPopupChatScan == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; cytContainer is a separate LinearLayout
      // found beneath it.
      return new PopupChatAddBinding((LinearLayout) rootView, cytContainer, flPopupChatAdd,
          flPopupChatScan, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
