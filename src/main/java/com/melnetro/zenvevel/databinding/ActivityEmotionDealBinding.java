/*
 * Gives typed access to the six required views of the activity_emotion_deal layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each id below that root in order and either builds the object or throws
 * NullPointerException naming the first id it did not find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * The fields are final and set only by the private constructor, which bind calls after every
 * lookup has succeeded.
 */
public final class ActivityEmotionDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEmotions;

  @NonNull
  public final ToolbarView tlEmotionToolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManagerEmotion;

  @NonNull
  public final TextView tvMoveToTop;

  @NonNull
  public final ConstraintLayout tvMoveToTopContainer;

  private ActivityEmotionDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEmotions, @NonNull ToolbarView tlEmotionToolbar,
      @NonNull TextView tvDelete, @NonNull TextView tvManagerEmotion,
      @NonNull TextView tvMoveToTop, @NonNull ConstraintLayout tvMoveToTopContainer) {
    this.rootView = rootView;
    this.rvEmotions = rvEmotions;
    this.tlEmotionToolbar = tlEmotionToolbar;
    this.tvDelete = tvDelete;
    this.tvManagerEmotion = tvManagerEmotion;
    this.tvMoveToTop = tvMoveToTop;
    this.tvMoveToTopContainer = tvMoveToTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmotionDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotionDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the returned view is the layout's root and not
    // parent. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_emotion_deal, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmotionDealBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.rv_emotions;
      RecyclerView rvEmotions = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotions == null) {
        break missingId;
      }

      id = R.id.tl_emotion_toolbar;
      ToolbarView tlEmotionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlEmotionToolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_manager_emotion;
      TextView tvManagerEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerEmotion == null) {
        break missingId;
      }

      id = R.id.tv_move_to_top;
      TextView tvMoveToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToTop == null) {
        break missingId;
      }

      id = R.id.tv_move_to_top_container;
      // findChildViewById returns its match through an unchecked generic cast. A view under this
      // id that is not a ConstraintLayout therefore fails with ClassCastException on this
      // assignment instead of coming back as null.
      ConstraintLayout tvMoveToTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToTopContainer == null) {
        break missingId;
      }

      // Casts the root itself, which the child lookups above never examine. A root of another type
      // throws ClassCastException here.
      return new ActivityEmotionDealBinding((ConstraintLayout) rootView, rvEmotions,
          tlEmotionToolbar, tvDelete, tvManagerEmotion, tvMoveToTop, tvMoveToTopContainer);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
