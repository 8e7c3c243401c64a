/*
 * Binds the item_video_call_trans_left layout: a gift image, a divider line, a source text view
 * and a translated text view under a FrameLayout root. Both inflate overloads end in bind, which
 * resolves the four views in order and throws on the first absent one. The resulting instance
 * holds those references and getRoot returns the root passed in. The right-hand variant shares
 * these IDs and field names.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemVideoCallTransLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemVideoCallTransGift;

  /**
   * Typed as plain View, so whatever widget the layout declares under this ID is accepted without
   * a type check.
   */
  @NonNull
  public final View lineItemVideoCallTrans;

  @NonNull
  public final TextView tvItemVideoCallSrc;

  @NonNull
  public final TextView tvItemVideoCallTrans;

  private ItemVideoCallTransLeftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemVideoCallTransGift, @NonNull View lineItemVideoCallTrans,
      @NonNull TextView tvItemVideoCallSrc, @NonNull TextView tvItemVideoCallTrans) {
    this.rootView = rootView;
    this.ivItemVideoCallTransGift = ivItemVideoCallTransGift;
    this.lineItemVideoCallTrans = lineItemVideoCallTrans;
    this.tvItemVideoCallSrc = tvItemVideoCallSrc;
    this.tvItemVideoCallTrans = tvItemVideoCallTrans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCallTransLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCallTransLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params while
    // leaving attaching to the flag. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_video_call_trans_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCallTransLeftBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the ID of the view that was not found. Lookups run gift image, line,
    // source, translation, so with both the line and the source missing, the line is reported.
    missingId: {
      id = R.id.iv_item_video_call_trans_gift;
      ImageView ivItemVideoCallTransGift = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoCallTransGift == null) {
        break missingId;
      }

      id = R.id.line_item_video_call_trans;
      // The generic lookup assigns into a plain View, so no cast can fail for this field.
      View lineItemVideoCallTrans = ViewBindings.findChildViewById(rootView, id);
      if (lineItemVideoCallTrans == null) {
        break missingId;
      }

      id = R.id.tv_item_video_call_src;
      TextView tvItemVideoCallSrc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoCallSrc == null) {
        break missingId;
      }

      id = R.id.tv_item_video_call_trans;
      TextView tvItemVideoCallTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoCallTrans == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type.
      return new ItemVideoCallTransLeftBinding((FrameLayout) rootView, ivItemVideoCallTransGift,
          lineItemVideoCallTrans, tvItemVideoCallSrc, tvItemVideoCallTrans);
    }
    // Resolves the numeric ID to a resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
