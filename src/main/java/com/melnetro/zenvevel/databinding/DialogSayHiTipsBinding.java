/*
 * Wraps the dialog_say_hi_tips layout, whose root is a ConstraintLayout, and exposes two TextViews
 * and a LinearLayout. Inflation and binding share one path: each inflate overload ends in bind,
 * which requires all three children before it returns an instance.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogSayHiTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so if the view under image_close is of another type, bind throws
   * ClassCastException when it assigns the result of the lookup.
   */
  @NonNull
  public final TextView imageClose;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final TextView textTips;

  private DialogSayHiTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageClose,
      @NonNull LinearLayout layoutAppeal, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.layoutAppeal = layoutAppeal;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayHiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; the caller places getRoot() into a dialog or parent afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSayHiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_say_hi_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSayHiTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, which skips construction and falls through to
    // the error below.
    missingId: {
      id = R.id.image_close;
      TextView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the declared type of rootView and getRoot.
      return new DialogSayHiTipsBinding((ConstraintLayout) rootView, imageClose, layoutAppeal,
          textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
