/*
 * Binds the item_income_details_emotion_pouring layout: avatar, camera and diamond images plus
 * texts for diamond count, duration, name and time, all inside a ConstraintLayout root. Inflate
 * creates the tree and delegates to bind. Bind looks up the seven children in field order and
 * raises an exception naming the first id it cannot resolve. Only final fields are set, in the
 * private constructor, so a binding never changes after bind returns.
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

public final class ItemIncomeDetailsEmotionPouringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final TextView textDiamondNum;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private ItemIncomeDetailsEmotionPouringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageCamera,
      @NonNull ImageView imageDiamond, @NonNull TextView textDiamondNum,
      @NonNull TextView textDuration, @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageCamera = imageCamera;
    this.imageDiamond = imageDiamond;
    this.textDiamondNum = textDiamondNum;
    this.textDuration = textDuration;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDetailsEmotionPouringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDetailsEmotionPouringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent without
    // adding it. The addView below then attaches it, and fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_details_emotion_pouring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeDetailsEmotionPouringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById yields null for an absent id, which each check catches. An existing view
      // of a different class instead throws ClassCastException here.
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_diamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.text_diamond_num;
      TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (textDiamondNum == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // No child is taken from the root itself in this layout, so the only root cast is this one,
      // which throws if the root is not a ConstraintLayout.
      return new ItemIncomeDetailsEmotionPouringBinding((ConstraintLayout) rootView, imageAvatar,
          imageCamera, imageDiamond, textDiamondNum, textDuration, textName, textTime);
    }
    // For example, with text_duration missing and the four before it found, id holds text_duration
    // and the thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
