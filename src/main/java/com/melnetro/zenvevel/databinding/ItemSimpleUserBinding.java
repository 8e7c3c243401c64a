/*
 * Binds the item_simple_user row: a ConstraintLayout root with the act image, the CircleImageView
 * head, the FlagTextView info view and the name text. inflate builds the tree, and bind resolves
 * the four children by id in a fixed order. bind either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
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
import com.melnetro.zenvevel.widget.FlagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSimpleUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSimpleUserAct;

  /**
   * Its class comes from the de.hdodenhof circleimageview library. The lookup result is assigned
   * to that type, so the layout must use that class for this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivItemSimpleUserHead;

  /**
   * Typed as the app's own FlagTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlagTextView tvItemSimpleUserInfo;

  @NonNull
  public final TextView tvItemSimpleUserName;

  private ItemSimpleUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSimpleUserAct, @NonNull CircleImageView ivItemSimpleUserHead,
      @NonNull FlagTextView tvItemSimpleUserInfo, @NonNull TextView tvItemSimpleUserName) {
    this.rootView = rootView;
    this.ivItemSimpleUserAct = ivItemSimpleUserAct;
    this.ivItemSimpleUserHead = ivItemSimpleUserHead;
    this.tvItemSimpleUserInfo = tvItemSimpleUserInfo;
    this.tvItemSimpleUserName = tvItemSimpleUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params. addView below attaches the
    // row when requested, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_simple_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when several views are absent only the first one, starting
    // from iv_item_simple_user_act, appears in the message.
    missingId: {
      id = R.id.iv_item_simple_user_act;
      ImageView ivItemSimpleUserAct = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSimpleUserAct == null) {
        break missingId;
      }

      id = R.id.iv_item_simple_user_head;
      CircleImageView ivItemSimpleUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSimpleUserHead == null) {
        break missingId;
      }

      id = R.id.tv_item_simple_user_info;
      FlagTextView tvItemSimpleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSimpleUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_simple_user_name;
      TextView tvItemSimpleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSimpleUserName == null) {
        break missingId;
      }

      return new ItemSimpleUserBinding((ConstraintLayout) rootView, ivItemSimpleUserAct,
          ivItemSimpleUserHead, tvItemSimpleUserInfo, tvItemSimpleUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
