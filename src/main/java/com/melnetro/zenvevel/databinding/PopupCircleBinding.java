/*
 * Binds the popup_circle layout. inflate creates the tree, and bind finds four required views by
 * ID and hands them to the private constructor with the LinearLayout root. One of them,
 * cytContainer, is a LinearLayout nested under the root. The two fl fields are TextViews, and img
 * is an ImageView.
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

public final class PopupCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, distinct from rootView and found by cyt_container.
   */
  @NonNull
  public final LinearLayout cytContainer;

  @NonNull
  public final TextView flPopupChatAdd;

  @NonNull
  public final TextView flPopupChatScan;

  @NonNull
  public final ImageView img;

  private PopupCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cytContainer,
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
  public static PopupCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what bind receives; with true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.popup_circle, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCircleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // Declared final before it is assigned, unlike the later locals, but it is handled the same
      // way: assigned once, then checked for null.
      final LinearLayout cytContainer;
      id = R.id.cyt_container;
      cytContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only once all four views exist. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new PopupCircleBinding((LinearLayout) rootView, cytContainer, flPopupChatAdd,
          flPopupChatScan, img);
    }
    // id holds whichever of the four IDs failed first. If cyt_container is missing, for example,
    // the message names id/cyt_container and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
