/*
 * Binds the item_video_call_trans_right layout to typed fields for a gift image, a divider line, a
 * source text and a translated text, with a FrameLayout root. It has the same IDs, field names and
 * lookup order as the left-hand binding and differs only in the layout it inflates. Code using
 * either can therefore read the same fields. bind throws on the first view it cannot find.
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

public final class ItemVideoCallTransRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemVideoCallTransGift;

  /**
   * Declared as plain View, so the layout may use any widget type for this ID.
   */
  @NonNull
  public final View lineItemVideoCallTrans;

  @NonNull
  public final TextView tvItemVideoCallSrc;

  @NonNull
  public final TextView tvItemVideoCallTrans;

  private ItemVideoCallTransRightBinding(@NonNull FrameLayout rootView,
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
  public static ItemVideoCallTransRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCallTransRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_call_trans_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCallTransRightBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to the ID just searched. Only the first missing
    // view is reported, in gift, line, source, translation order.
    missingId: {
      id = R.id.iv_item_video_call_trans_gift;
      ImageView ivItemVideoCallTransGift = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVideoCallTransGift == null) {
        break missingId;
      }

      id = R.id.line_item_video_call_trans;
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

      // All four views were found by this point. The root cast throws if the layout's root is not
      // a FrameLayout.
      return new ItemVideoCallTransRightBinding((FrameLayout) rootView, ivItemVideoCallTransGift,
          lineItemVideoCallTrans, tvItemVideoCallSrc, tvItemVideoCallTrans);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
