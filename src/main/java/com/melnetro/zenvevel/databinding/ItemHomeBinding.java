/*
 * Holds the views of one item_home entry: a ConstraintLayout root, also exposed as cyt, plus seven
 * children including a HomeAvatarView and a CircleImageView. Either inflate overload builds the
 * tree and passes it to bind. bind casts the root first, then resolves the children in field
 * order, stopping at the first one not found and throwing with its resource name. The finished
 * holder keeps only final references, so its fields point at the same views for as long as the
 * caller keeps it.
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
import com.melnetro.zenvevel.widget.HomeAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, giving public access to the root typed as ConstraintLayout;
   * getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout cyt;

  @NonNull
  public final ImageView homeVideoButton;

  @NonNull
  public final ImageView ivItemHomeAuth;

  @NonNull
  public final CircleImageView ivItemHomeFlag;

  @NonNull
  public final HomeAvatarView ivItemHomeHead;

  @NonNull
  public final ImageView ivItemHomeOnline;

  @NonNull
  public final ImageView ivItemHomeState;

  @NonNull
  public final TextView tvItemHomeName;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cyt,
      @NonNull ImageView homeVideoButton, @NonNull ImageView ivItemHomeAuth,
      @NonNull CircleImageView ivItemHomeFlag, @NonNull HomeAvatarView ivItemHomeHead,
      @NonNull ImageView ivItemHomeOnline, @NonNull ImageView ivItemHomeState,
      @NonNull TextView tvItemHomeName) {
    this.rootView = rootView;
    this.cyt = cyt;
    this.homeVideoButton = homeVideoButton;
    this.ivItemHomeAuth = ivItemHomeAuth;
    this.ivItemHomeFlag = ivItemHomeFlag;
    this.ivItemHomeHead = ivItemHomeHead;
    this.ivItemHomeOnline = ivItemHomeOnline;
    this.ivItemHomeState = ivItemHomeState;
    this.tvItemHomeName = tvItemHomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent supplies only layout parameters. The addView below
    // attaches the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is checked.
      ConstraintLayout cyt = (ConstraintLayout) rootView;
      id = R.id.home_video_button;
      ImageView homeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoButton == null) {
        break missingId;
      }

      id = R.id.iv_item_home_auth;
      ImageView ivItemHomeAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeAuth == null) {
        break missingId;
      }

      id = R.id.iv_item_home_flag;
      CircleImageView ivItemHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_home_head;
      // The view with this ID must be a HomeAvatarView or a subclass; otherwise the assignment
      // from the generic lookup result throws ClassCastException.
      HomeAvatarView ivItemHomeHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeHead == null) {
        break missingId;
      }

      id = R.id.iv_item_home_online;
      ImageView ivItemHomeOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeOnline == null) {
        break missingId;
      }

      id = R.id.iv_item_home_state;
      ImageView ivItemHomeState = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHomeState == null) {
        break missingId;
      }

      id = R.id.tv_item_home_name;
      TextView tvItemHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeName == null) {
        break missingId;
      }

      return new ItemHomeBinding((ConstraintLayout) rootView, cyt, homeVideoButton, ivItemHomeAuth,
          ivItemHomeFlag, ivItemHomeHead, ivItemHomeOnline, ivItemHomeState, tvItemHomeName);
    }
    // If iv_item_home_state were missing, the first five children would already have been found,
    // id would hold R.id.iv_item_home_state, and the exception message would end with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
