/*
 * Holds typed references to the views of the activity_emotion_pouring_option layout so callers use
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds seven views
 * by id below the root and uses the root itself as a LinearLayout. Only then does it call the
 * private constructor, so an instance exists only when every view was found. Each field is final
 * and set once, and getRoot returns the same LinearLayout that viewContent holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityEmotionPouringOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ConstraintLayout emotionPouringBuyBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContinueBuyClose;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvEmotionPouringContinueBuyTitle;

  @NonNull
  public final TextView tvEmotionPouringTitle;

  /**
   * bind never looks this up by id; it assigns the root view here, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout viewContent;

  private ActivityEmotionPouringOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuy, @NonNull ConstraintLayout emotionPouringBuyBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivContinueBuyClose,
      @NonNull RecyclerView rcv, @NonNull TextView tvEmotionPouringContinueBuyTitle,
      @NonNull TextView tvEmotionPouringTitle, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.emotionPouringBuyBg = emotionPouringBuyBg;
    this.ivClose = ivClose;
    this.ivContinueBuyClose = ivContinueBuyClose;
    this.rcv = rcv;
    this.tvEmotionPouringContinueBuyTitle = tvEmotionPouringContinueBuyTitle;
    this.tvEmotionPouringTitle = tvEmotionPouringTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmotionPouringOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets default layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotionPouringOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs; with true, LayoutInflater would return the parent instead. A given parent still
    // supplies the root's layout params. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_emotion_pouring_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmotionPouringOptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in a fixed order, and the first missing view ends the block. For example, if
    // both iv_close and rcv are absent, the message names only iv_close.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.emotion_pouring_buy_bg;
      ConstraintLayout emotionPouringBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (emotionPouringBuyBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_continue_buy_close;
      ImageView ivContinueBuyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivContinueBuyClose == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_emotion_pouring_continue_buy_title;
      TextView tvEmotionPouringContinueBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionPouringContinueBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_emotion_pouring_title;
      TextView tvEmotionPouringTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionPouringTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all seven lookups have succeeded.
      LinearLayout viewContent = (LinearLayout) rootView;

      return new ActivityEmotionPouringOptionBinding((LinearLayout) rootView, btnBuy,
          emotionPouringBuyBg, ivClose, ivContinueBuyClose, rcv, tvEmotionPouringContinueBuyTitle,
          tvEmotionPouringTitle, viewContent);
    }
    // This point is reached only by a break, with id still holding the id of the view just found
    // absent. getResourceName turns that number into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
