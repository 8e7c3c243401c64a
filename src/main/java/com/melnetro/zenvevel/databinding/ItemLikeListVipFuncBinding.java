/*
 * Binds item_like_list_vip_func, a LinearLayout root containing one image and two text views for a
 * title and a message. inflate creates the tree and passes it to bind, which can also be called on
 * an existing view. bind succeeds only if all three children are found, and otherwise throws with
 * the resource name of the first missing one.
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

public final class ItemLikeListVipFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLikeListVipFunc;

  @NonNull
  public final TextView tvItemLikeListVipMessage;

  @NonNull
  public final TextView tvItemLikeListVipTitle;

  private ItemLikeListVipFuncBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLikeListVipFunc, @NonNull TextView tvItemLikeListVipMessage,
      @NonNull TextView tvItemLikeListVipTitle) {
    this.rootView = rootView;
    this.ivItemLikeListVipFunc = ivItemLikeListVipFunc;
    this.tvItemLikeListVipMessage = tvItemLikeListVipMessage;
    this.tvItemLikeListVipTitle = tvItemLikeListVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeListVipFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeListVipFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the conditional addView below does the attaching,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_like_list_vip_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListVipFuncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order is image, message, title, so with message and title both missing the error names
    // tv_item_like_list_vip_message.
    missingId: {
      id = R.id.iv_item_like_list_vip_func;
      ImageView ivItemLikeListVipFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLikeListVipFunc == null) {
        break missingId;
      }

      id = R.id.tv_item_like_list_vip_message;
      TextView tvItemLikeListVipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLikeListVipMessage == null) {
        break missingId;
      }

      id = R.id.tv_item_like_list_vip_title;
      TextView tvItemLikeListVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLikeListVipTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // though all lookups passed.
      return new ItemLikeListVipFuncBinding((LinearLayout) rootView, ivItemLikeListVipFunc,
          tvItemLikeListVipMessage, tvItemLikeListVipTitle);
    }
    // getResourceName converts the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
