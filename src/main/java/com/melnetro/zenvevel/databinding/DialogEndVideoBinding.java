/*
 * Binds the dialog_end_video layout: a LinearLayout root with a diamond ImageView and four
 * TextViews for duration, gift value tip, a number and a call-end title. inflate passes the new
 * tree to bind, which checks the five children in field order and constructs the binding only
 * after every lookup succeeds. The id variable holds the last id tried. So when a lookup comes
 * back null, the labelled block is left with that id, and the thrown NullPointerException names
 * exactly the view that was not found.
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

public final class DialogEndVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textGiftValueTip;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView tvCallEndTitle;

  private DialogEndVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDiamond,
      @NonNull TextView textDuration, @NonNull TextView textGiftValueTip, @NonNull TextView textNum,
      @NonNull TextView tvCallEndTitle) {
    this.rootView = rootView;
    this.imageDiamond = imageDiamond;
    this.textDuration = textDuration;
    this.textGiftValueTip = textGiftValueTip;
    this.textNum = textNum;
    this.tvCallEndTitle = tvCallEndTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_end_video, parent, false);
    // With attachToParent true, the root is added to parent before binding, so the returned
    // binding's root already sits in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Leaving the block by break skips the constructor; only reaching the return inside it yields
    // a binding.
    missingId: {
      id = R.id.image_diamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_gift_value_tip;
      TextView textGiftValueTip = ViewBindings.findChildViewById(rootView, id);
      if (textGiftValueTip == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // If every earlier child was found but tv_call_end_title is absent, id still equals
      // R.id.tv_call_end_title at the break, so the message names that view.
      id = R.id.tv_call_end_title;
      TextView tvCallEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallEndTitle == null) {
        break missingId;
      }

      return new DialogEndVideoBinding((LinearLayout) rootView, imageDiamond, textDuration,
          textGiftValueTip, textNum, tvCallEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
