/*
 * Binds the item_chat_circle_notice layout: a LinearLayout root with an ImageView img_type and a
 * TextView txt_count. inflate produces the tree and hands it to bind; bind looks up the two
 * children, throws for the first missing one, and otherwise builds the holder.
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

public final class ItemChatCircleNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtCount;

  /**
   * viewAll is not looked up by id: bind fills it with the root view itself, so viewAll and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout viewAll;

  private ItemChatCircleNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView txtCount, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.txtCount = txtCount;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCircleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCircleNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the new root detached; it is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_circle_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCircleNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so the root's own id cannot be found that
      // way; the root is cast instead, which means this step cannot end in the missing-view
      // exception.
      LinearLayout viewAll = (LinearLayout) rootView;

      return new ItemChatCircleNoticeBinding((LinearLayout) rootView, imgType, txtCount, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
