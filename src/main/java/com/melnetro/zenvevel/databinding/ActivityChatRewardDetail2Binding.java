/*
 * Gives typed access to the views of the activity_chat_reward_detail2 layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds each
 * required child by ID and stops at the first one that is missing. bind can also be called on its
 * own for a tree inflated elsewhere.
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

public final class ActivityChatRewardDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgContentBg;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView txtReward;

  private ActivityChatRewardDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgContentBg,
      @NonNull LinearLayout lytContainer, @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgContentBg = imgContentBg;
    this.lytContainer = lytContainer;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRewardDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRewardDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and the
    // view is attached just below. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_chat_reward_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRewardDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id on the view that was
    // missing. If img_content_bg is absent, the message names img_content_bg, not img_cancel.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_content_bg;
      ImageView imgContentBg = ViewBindings.findChildViewById(rootView, id);
      if (imgContentBg == null) {
        break missingId;
      }

      // This is not a lookup: lytContainer is the root itself, so it and rootView hold one object.
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout lytContainer = (LinearLayout) rootView;

      id = R.id.txt_reward;
      TextView txtReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReward == null) {
        break missingId;
      }

      return new ActivityChatRewardDetail2Binding((LinearLayout) rootView, imgCancel, imgContentBg,
          lytContainer, txtReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
