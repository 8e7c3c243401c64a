/*
 * Binds the dialog_layout_free_receive layout: a LinearLayout root with an inner LinearLayout
 * container, a close ImageView, six TextViews in three rows of two, and a sure TextView. bind
 * checks the nine children in field order and builds the binding only when every one is found, so
 * each public field is non-null for the life of the instance. A failed lookup leaves the labelled
 * block with id naming the view, and that id's resource name goes into the NullPointerException.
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

public final class DialogLayoutFreeReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner container shares the LinearLayout type with the root but is a distinct child found
   * by R.id.container; getRoot, not this field, returns the outer view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  /**
   * Field names drop the underscores of the ids, so tvLine11 binds tv_line1_1 and tvLine32 binds
   * tv_line3_2.
   */
  @NonNull
  public final TextView tvLine11;

  @NonNull
  public final TextView tvLine12;

  @NonNull
  public final TextView tvLine21;

  @NonNull
  public final TextView tvLine22;

  @NonNull
  public final TextView tvLine31;

  @NonNull
  public final TextView tvLine32;

  @NonNull
  public final TextView tvSure;

  private DialogLayoutFreeReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivClose, @NonNull TextView tvLine11,
      @NonNull TextView tvLine12, @NonNull TextView tvLine21, @NonNull TextView tvLine22,
      @NonNull TextView tvLine31, @NonNull TextView tvLine32, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tvLine11 = tvLine11;
    this.tvLine12 = tvLine12;
    this.tvLine21 = tvLine21;
    this.tvLine22 = tvLine22;
    this.tvLine31 = tvLine31;
    this.tvLine32 = tvLine32;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFreeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never taken
    // from this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFreeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_free_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFreeReceiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The six line views are checked row by row, first column then second. If tv_line2_2 is
      // missing, the four before it were found and the rest are never looked up.
      id = R.id.tv_line1_1;
      TextView tvLine11 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine11 == null) {
        break missingId;
      }

      id = R.id.tv_line1_2;
      TextView tvLine12 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine12 == null) {
        break missingId;
      }

      id = R.id.tv_line2_1;
      TextView tvLine21 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine21 == null) {
        break missingId;
      }

      id = R.id.tv_line2_2;
      TextView tvLine22 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine22 == null) {
        break missingId;
      }

      id = R.id.tv_line3_1;
      TextView tvLine31 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine31 == null) {
        break missingId;
      }

      id = R.id.tv_line3_2;
      TextView tvLine32 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine32 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogLayoutFreeReceiveBinding((LinearLayout) rootView, container, ivClose,
          tvLine11, tvLine12, tvLine21, tvLine22, tvLine31, tvLine32, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
