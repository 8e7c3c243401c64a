/*
 * Holds typed references to the root ConstraintLayout of the item_chat_reward layout and its three
 * child views: two ImageViews and a TextView. Either inflate overload builds the view tree and
 * passes it to bind, which resolves each child once by ID. bind returns a fully populated binding
 * or throws, naming the first missing ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemChatRewardBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDrill;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final TextView txtDrillCount;

  private ItemChatRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDrill,
      @NonNull ImageView imgPresent, @NonNull TextView txtDrillCount) {
    this.rootView = rootView;
    this.imgDrill = imgDrill;
    this.imgPresent = imgPresent;
    this.txtDrillCount = txtDrillCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with layout params from the resource only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView attaches the root afterwards,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_drill;
      // The search runs among the root's descendants, so the root's own ID never satisfies it.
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

      // The cast throws ClassCastException if the bound view's root is not a ConstraintLayout, as
      // with a view from item_chat_reward3, whose root is a LinearLayout.
      return new ItemChatRewardBinding((ConstraintLayout) rootView, imgDrill, imgPresent,
          txtDrillCount);
    }
    // getResourceName reports the recorded ID, for example img_present when the second lookup is
    // the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
