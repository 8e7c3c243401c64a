/*
 * Binds the item_match_card_with_rcv layout, whose root is a SwipeTouchLayout, to eleven typed
 * fields. These are five ImageViews, the bottom LinearLayout, two custom flag layouts and three
 * TextViews. inflate() creates the tree and delegates to bind(), which looks each child up by ID
 * under the root. The binding is built only when all eleven are present; otherwise a
 * NullPointerException names the first one missing. Callers keep the binding and use getRoot() as
 * the view to display.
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
import com.melnetro.zenvevel.widget.OneRowFlagLinearLayout;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.swipecard.SwipeTouchLayout;

/**
 * Every field is final and set once in the private constructor, so one instance always refers to
 * one view tree. To point at another tree, call bind() on that tree for a new instance.
 */
public final class ItemMatchCardWithRcvBinding implements ViewBinding {
  @NonNull
  private final SwipeTouchLayout rootView;

  @NonNull
  public final ImageView ivItemMatchLeft;

  @NonNull
  public final ImageView ivItemMatchPic;

  @NonNull
  public final ImageView ivItemMatchRight;

  @NonNull
  public final ImageView ivItemMatchUp;

  @NonNull
  public final ImageView ivMatchAnchorChat;

  @NonNull
  public final LinearLayout layoutItemMatchBottom;

  @NonNull
  public final OneRowFlagLinearLayout lytFlag;

  @NonNull
  public final TextView tvItemMatchInfo;

  @NonNull
  public final TextView tvItemMatchLocation;

  @NonNull
  public final TextView tvItemMatchName;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  private ItemMatchCardWithRcvBinding(@NonNull SwipeTouchLayout rootView,
      @NonNull ImageView ivItemMatchLeft, @NonNull ImageView ivItemMatchPic,
      @NonNull ImageView ivItemMatchRight, @NonNull ImageView ivItemMatchUp,
      @NonNull ImageView ivMatchAnchorChat, @NonNull LinearLayout layoutItemMatchBottom,
      @NonNull OneRowFlagLinearLayout lytFlag, @NonNull TextView tvItemMatchInfo,
      @NonNull TextView tvItemMatchLocation, @NonNull TextView tvItemMatchName,
      @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.ivItemMatchLeft = ivItemMatchLeft;
    this.ivItemMatchPic = ivItemMatchPic;
    this.ivItemMatchRight = ivItemMatchRight;
    this.ivItemMatchUp = ivItemMatchUp;
    this.ivMatchAnchorChat = ivMatchAnchorChat;
    this.layoutItemMatchBottom = layoutItemMatchBottom;
    this.lytFlag = lytFlag;
    this.tvItemMatchInfo = tvItemMatchInfo;
    this.tvItemMatchLocation = tvItemMatchLocation;
    this.tvItemMatchName = tvItemMatchName;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public SwipeTouchLayout getRoot() {
    // Returns the root typed as SwipeTouchLayout, so callers can use that class's own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemMatchCardWithRcvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCardWithRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attaching is deferred to the addView
    // below. That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_match_card_with_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCardWithRcvBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the failing ID. If both
    // iv_item_match_up and lyt_flag are missing, the exception names iv_item_match_up, because it
    // is checked first.
    missingId: {
      id = R.id.iv_item_match_left;
      ImageView ivItemMatchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMatchLeft == null) {
        break missingId;
      }

      id = R.id.iv_item_match_pic;
      ImageView ivItemMatchPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMatchPic == null) {
        break missingId;
      }

      id = R.id.iv_item_match_right;
      ImageView ivItemMatchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMatchRight == null) {
        break missingId;
      }

      id = R.id.iv_item_match_up;
      ImageView ivItemMatchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMatchUp == null) {
        break missingId;
      }

      id = R.id.iv_match_anchor_chat;
      ImageView ivMatchAnchorChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAnchorChat == null) {
        break missingId;
      }

      id = R.id.layout_item_match_bottom;
      LinearLayout layoutItemMatchBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMatchBottom == null) {
        break missingId;
      }

      id = R.id.lyt_flag;
      // findChildViewById is generic, so its result is cast to OneRowFlagLinearLayout at this
      // assignment. A view of another type under lyt_flag throws ClassCastException instead of
      // taking the missing-view path; the same holds for user_flag_layout below.
      OneRowFlagLinearLayout lytFlag = ViewBindings.findChildViewById(rootView, id);
      if (lytFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_match_info;
      TextView tvItemMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_match_location;
      TextView tvItemMatchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchLocation == null) {
        break missingId;
      }

      id = R.id.tv_item_match_name;
      TextView tvItemMatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchName == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // All eleven children were found before this point. The root cast to SwipeTouchLayout is the
      // last check and throws ClassCastException for any other root type.
      return new ItemMatchCardWithRcvBinding((SwipeTouchLayout) rootView, ivItemMatchLeft,
          ivItemMatchPic, ivItemMatchRight, ivItemMatchUp, ivMatchAnchorChat, layoutItemMatchBottom,
          lytFlag, tvItemMatchInfo, tvItemMatchLocation, tvItemMatchName, userFlagLayout);
    }
    // The numeric ID is resolved to its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
