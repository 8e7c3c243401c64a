/*
 * Binds the rv_emotion_deal_item layout, whose root is a ConstraintLayout holding two required
 * ImageViews. Both inflate overloads pass the inflated root to bind, which finds the two images in
 * order and either builds the binding or reports the first missing ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class RvEmotionDealItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmotionDealSelectState;

  @NonNull
  public final ImageView ivEmtion;

  private RvEmotionDealItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmotionDealSelectState, @NonNull ImageView ivEmtion) {
    this.rootView = rootView;
    this.ivEmotionDealSelectState = ivEmotionDealSelectState;
    this.ivEmtion = ivEmtion;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmotionDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmotionDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_emotion_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmotionDealItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_emotion_deal_select_state is checked first, so if both images are missing the message
      // names it and not iv_emtion.
      id = R.id.iv_emotion_deal_select_state;
      ImageView ivEmotionDealSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionDealSelectState == null) {
        break missingId;
      }

      id = R.id.iv_emtion;
      ImageView ivEmtion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmtion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails with a ClassCastException
      // after both lookups succeed.
      return new RvEmotionDealItemBinding((ConstraintLayout) rootView, ivEmotionDealSelectState,
          ivEmtion);
    }
    // getResourceName itself throws if id is unknown to the root's resources, and that error then
    // replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
