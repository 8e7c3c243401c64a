/*
 * Holds typed references to the views of the activity_chat_reward_detail layout. The inflate
 * overloads create the tree and hand its root to bind. bind looks up eight children by ID in a
 * fixed order and reuses the root as lytContainer. It builds the instance only if every lookup
 * succeeds; otherwise it throws an exception that names the first absent ID.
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

/**
 * Nine public final fields: eight child views, plus lytContainer, which is the same LinearLayout
 * as the private rootView.
 */
public final class ActivityChatRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgContentBg;

  @NonNull
  public final ImageView imgDrillCount;

  @NonNull
  public final ImageView imgDrillCountLast;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView txtDrillCount;

  @NonNull
  public final TextView txtDrillCountLast;

  @NonNull
  public final TextView txtReward;

  private ActivityChatRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgContent, @NonNull ImageView imgContentBg,
      @NonNull ImageView imgDrillCount, @NonNull ImageView imgDrillCountLast,
      @NonNull LinearLayout lytContainer, @NonNull TextView txtDrillCount,
      @NonNull TextView txtDrillCountLast, @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgContent = imgContent;
    this.imgContentBg = imgContentBg;
    this.imgDrillCount = imgDrillCount;
    this.imgDrillCountLast = imgDrillCountLast;
    this.lytContainer = lytContainer;
    this.txtDrillCount = txtDrillCount;
    this.txtDrillCountLast = txtDrillCountLast;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is neither
    // attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the view is added by hand
    // before bind runs, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_chat_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null ends the block. If img_content and txt_reward
    // are both absent, the break comes at img_content and id still holds that value. txt_reward is
    // then never searched.
    missingId: {
      id = R.id.img_cancel;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this ID but of another class throws ClassCastException instead of taking the break.
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_content_bg;
      ImageView imgContentBg = ViewBindings.findChildViewById(rootView, id);
      if (imgContentBg == null) {
        break missingId;
      }

      id = R.id.img_drill_count;
      ImageView imgDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillCount == null) {
        break missingId;
      }

      id = R.id.img_drill_count_last;
      ImageView imgDrillCountLast = ViewBindings.findChildViewById(rootView, id);
      if (imgDrillCountLast == null) {
        break missingId;
      }

      // Taken from the root without any ID lookup. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout lytContainer = (LinearLayout) rootView;

      id = R.id.txt_drill_count;
      TextView txtDrillCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrillCount == null) {
        break missingId;
      }

      id = R.id.txt_drill_count_last;
      TextView txtDrillCountLast = ViewBindings.findChildViewById(rootView, id);
      if (txtDrillCountLast == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReward == null) {
        break missingId;
      }

      return new ActivityChatRewardDetailBinding((LinearLayout) rootView, imgCancel, imgContent,
          imgContentBg, imgDrillCount, imgDrillCountLast, lytContainer, txtDrillCount,
          txtDrillCountLast, txtReward);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
