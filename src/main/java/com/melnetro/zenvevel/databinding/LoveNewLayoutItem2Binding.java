/*
 * Holds typed references to the views of the love_new_layout_item2 layout: a CircleImageView, two
 * LinearLayouts, two TextViews and a ShapeableImageView, under a ConstraintLayout root. inflate
 * creates the tree from that layout and passes it to bind. bind resolves each child id in order
 * and constructs the holder only when every lookup succeeds. Otherwise it throws an exception
 * naming the first missing id. The private root returned by getRoot and the public rootView field
 * are the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LoveNewLayoutItem2Binding implements ViewBinding {
  /**
   * Backing field for getRoot. It holds the same object as rootView, since bind passes the single
   * root view for both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Public alias of the root, taken from the constructor's rootView1 argument rather than its
   * first argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemChatConversationHeadLight;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ShapeableImageView userHeartbeatImg;

  @NonNull
  public final TextView userNameAge;

  /**
   * Private, so only bind creates instances, and only after finding every view. The constructor
   * stores the references as given, without checks.
   */
  private LoveNewLayoutItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemChatConversationHeadLight, @NonNull LinearLayout nameLayout,
      @NonNull ConstraintLayout rootView1, @NonNull LinearLayout tagLayout,
      @NonNull TextView tagText, @NonNull ShapeableImageView userHeartbeatImg,
      @NonNull TextView userNameAge) {
    this.rootView_ = rootView;
    this.ivItemChatConversationHeadLight = ivItemChatConversationHeadLight;
    this.nameLayout = nameLayout;
    this.rootView = rootView1;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.userHeartbeatImg = userHeartbeatImg;
    this.userNameAge = userNameAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * No parent is passed, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LoveNewLayoutItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only contributes layout
   * params. The explicit addView attaches the root only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static LoveNewLayoutItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.love_new_layout_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a null result leaves id naming that view when the
   * code breaks out of the block. For example, with every view present except user_name_age, five
   * lookups succeed and the exception names user_name_age.
   */
  @NonNull
  public static LoveNewLayoutItem2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_item_chat_conversation_head_light;
      CircleImageView ivItemChatConversationHeadLight = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatConversationHeadLight == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up among the children. A
      // non-ConstraintLayout root throws ClassCastException here, after the first two lookups.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.user_heartbeat_img;
      ShapeableImageView userHeartbeatImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeartbeatImg == null) {
        break missingId;
      }

      id = R.id.user_name_age;
      TextView userNameAge = ViewBindings.findChildViewById(rootView, id);
      if (userNameAge == null) {
        break missingId;
      }

      // Only reached after all six lookups found their views.
      return new LoveNewLayoutItem2Binding((ConstraintLayout) rootView,
          ivItemChatConversationHeadLight, nameLayout, rootView1, tagLayout, tagText, userHeartbeatImg,
          userNameAge);
    }
    // The numeric id is converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
