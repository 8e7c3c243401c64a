/*
 * Binds the item_circle_msg layout, giving typed access to its ConstraintLayout root and eight
 * children: two CircleImageView images, an icon, a ShapeableImageView, a LinearLayout content
 * panel and three TextViews. inflate builds the tree and hands it to bind, which looks the
 * children up one by one and stops at the first absent id with a NullPointerException naming it.
 * ivItemCircleMessageLayout is not looked up; it is the root itself. The private constructor only
 * stores references, so every instance comes from bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCircleMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView comes from the imported circleimageview library. The view under img_country
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final CircleImageView ivItemCircleMessageHead;

  @NonNull
  public final ImageView ivItemCircleMessageIcon;

  @NonNull
  public final ShapeableImageView ivItemCircleMessageImage;

  /**
   * Holds the ConstraintLayout root, the same object that getRoot returns, not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout ivItemCircleMessageLayout;

  @NonNull
  public final LinearLayout llItemCircleMsgContentPanel;

  @NonNull
  public final TextView tvItemCircleMessageContent;

  @NonNull
  public final TextView tvItemCircleMessageName;

  @NonNull
  public final TextView tvItemCircleMessageTime;

  /**
   * The constructor is private, so each instance is built by bind after all eight child lookups
   * have returned non-null views.
   */
  private ItemCircleMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgCountry, @NonNull CircleImageView ivItemCircleMessageHead,
      @NonNull ImageView ivItemCircleMessageIcon,
      @NonNull ShapeableImageView ivItemCircleMessageImage,
      @NonNull ConstraintLayout ivItemCircleMessageLayout,
      @NonNull LinearLayout llItemCircleMsgContentPanel,
      @NonNull TextView tvItemCircleMessageContent, @NonNull TextView tvItemCircleMessageName,
      @NonNull TextView tvItemCircleMessageTime) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.ivItemCircleMessageHead = ivItemCircleMessageHead;
    this.ivItemCircleMessageIcon = ivItemCircleMessageIcon;
    this.ivItemCircleMessageImage = ivItemCircleMessageImage;
    this.ivItemCircleMessageLayout = ivItemCircleMessageLayout;
    this.llItemCircleMsgContentPanel = llItemCircleMsgContentPanel;
    this.tvItemCircleMessageContent = tvItemCircleMessageContent;
    this.tvItemCircleMessageName = tvItemCircleMessageName;
    this.tvItemCircleMessageTime = tvItemCircleMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent size the root without attaching it. Attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_circle_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the error.
    int id;
    // The order of checks is img_country, then the head, icon and image, then the panel and the
    // three texts. The first one missing decides which id appears in the error.
    missingId: {
      id = R.id.img_country;
      CircleImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_message_head;
      CircleImageView ivItemCircleMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleMessageHead == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_message_icon;
      ImageView ivItemCircleMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleMessageIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_message_image;
      ShapeableImageView ivItemCircleMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleMessageImage == null) {
        break missingId;
      }

      // The root is taken between lookups, so this step can never cause the break. A root that is
      // not a ConstraintLayout fails here with ClassCastException before the later ids are
      // checked.
      ConstraintLayout ivItemCircleMessageLayout = (ConstraintLayout) rootView;

      id = R.id.ll_item_circle_msg_content_panel;
      LinearLayout llItemCircleMsgContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (llItemCircleMsgContentPanel == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_message_content;
      TextView tvItemCircleMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_message_name;
      TextView tvItemCircleMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleMessageName == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_message_time;
      TextView tvItemCircleMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleMessageTime == null) {
        break missingId;
      }

      // This cast repeats the one made for ivItemCircleMessageLayout on the same object, so
      // rootView and ivItemCircleMessageLayout end up identical.
      return new ItemCircleMsgBinding((ConstraintLayout) rootView, imgCountry,
          ivItemCircleMessageHead, ivItemCircleMessageIcon, ivItemCircleMessageImage,
          ivItemCircleMessageLayout, llItemCircleMsgContentPanel, tvItemCircleMessageContent,
          tvItemCircleMessageName, tvItemCircleMessageTime);
    }
    // getResourceName gives package:type/entry, for example com.melnetro.zenvevel:id/img_country
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
