/*
 * Holds typed references to the root LinearLayout of the item_chat_reward3 layout and its three
 * child views: two ImageViews and a TextView. Either inflate overload builds the view tree and
 * passes it to bind, which resolves each child once by ID. bind constructs the binding only when
 * all three lookups succeed; otherwise it throws, naming the first missing ID.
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

public final class ItemChatReward3Binding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final TextView txtDrillCount;

  private ItemChatReward3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgDrill,
      @NonNull ImageView imgPresent, @NonNull TextView txtDrillCount) {
    this.rootView = rootView;
    this.imgDrill = imgDrill;
    this.imgPresent = imgPresent;
    this.txtDrillCount = txtDrillCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReward3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is created unattached, with layout params from the resource
    // only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReward3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView rather than by the inflater, and only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_reward3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReward3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_drill;
      // The three lookups share IDs with the item_chat_reward binding; only the root type differs
      // between them.
      ImageView imgDrill = ViewBindings.findChildViewById(rootView, id);
      if (imgDrill == null) {
        break missingId;
      }

      id = R.id.img_present;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.txt_drill_count;
      TextView txtDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrillCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a LinearLayout, for example when
      // a view from item_chat_reward is passed in.
      return new ItemChatReward3Binding((LinearLayout) rootView, imgDrill, imgPresent,
          txtDrillCount);
    }
    // id holds the lookup that broke out; for a missing drill count, the message names
    // txt_drill_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
