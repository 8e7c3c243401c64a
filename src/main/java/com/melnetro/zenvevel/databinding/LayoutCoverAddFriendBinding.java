/*
 * Wraps the layout_cover_add_friend view tree in an object that holds typed references to its
 * RelativeLayout root and four required children: three ImageViews and one LinearLayout. Both
 * inflate overloads end in bind, and bind can also be called directly on a view that is already
 * inflated. Each child is resolved once in bind, so reading the public fields later costs no
 * further lookups.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAuthArrow;

  @NonNull
  public final ImageView imgAuthBtn;

  @NonNull
  public final LinearLayout llAuthTips;

  @NonNull
  public final ImageView textGotIt;

  private LayoutCoverAddFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAuthArrow, @NonNull ImageView imgAuthBtn,
      @NonNull LinearLayout llAuthTips, @NonNull ImageView textGotIt) {
    this.rootView = rootView;
    this.imgAuthArrow = imgAuthArrow;
    this.imgAuthBtn = imgAuthBtn;
    this.llAuthTips = llAuthTips;
    this.textGotIt = textGotIt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the check below decides attachment; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_cover_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverAddFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to that child's resource id, so a break leaves id naming the
    // first child not found, in the order arrow, button, tips, got-it.
    missingId: {
      id = R.id.img_auth_arrow;
      ImageView imgAuthArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthArrow == null) {
        break missingId;
      }

      id = R.id.img_auth_btn;
      ImageView imgAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthBtn == null) {
        break missingId;
      }

      id = R.id.ll_auth_tips;
      LinearLayout llAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (llAuthTips == null) {
        break missingId;
      }

      id = R.id.text_got_it;
      ImageView textGotIt = ViewBindings.findChildViewById(rootView, id);
      if (textGotIt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all four
      // children were found.
      return new LayoutCoverAddFriendBinding((RelativeLayout) rootView, imgAuthArrow, imgAuthBtn,
          llAuthTips, textGotIt);
    }
    // For example, a root that holds img_auth_arrow but not img_auth_btn breaks at the second
    // check, and the message carries img_auth_btn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
