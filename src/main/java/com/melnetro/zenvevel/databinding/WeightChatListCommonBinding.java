/*
 * Binds a chat list item layout whose views are inflated straight into a caller-supplied parent,
 * then exposes seven of those descendants as typed fields. inflate adds the layout's views to
 * parent and binds against parent itself, so getRoot returns that parent rather than a view
 * created here. bind accepts any view, looks up each required id in a fixed order and throws on
 * the first one absent. No overload inflates without a parent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WeightChatListCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivItemChatConversationAnchorCenter;

  /**
   * Declared as plain View, so callers need a cast to use any subtype methods on this cover.
   */
  @NonNull
  public final View ivItemChatConversationCover;

  @NonNull
  public final CircleImageView ivItemChatConversationHead;

  @NonNull
  public final CircleImageView ivItemChatConversationHeadLight;

  @NonNull
  public final TextView tvItemChatConversationDesc;

  @NonNull
  public final TextView tvItemChatConversationName;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  private WeightChatListCommonBinding(@NonNull View rootView,
      @NonNull ImageView ivItemChatConversationAnchorCenter,
      @NonNull View ivItemChatConversationCover,
      @NonNull CircleImageView ivItemChatConversationHead,
      @NonNull CircleImageView ivItemChatConversationHeadLight,
      @NonNull TextView tvItemChatConversationDesc, @NonNull TextView tvItemChatConversationName,
      @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.ivItemChatConversationAnchorCenter = ivItemChatConversationAnchorCenter;
    this.ivItemChatConversationCover = ivItemChatConversationCover;
    this.ivItemChatConversationHead = ivItemChatConversationHead;
    this.ivItemChatConversationHeadLight = ivItemChatConversationHeadLight;
    this.tvItemChatConversationDesc = tvItemChatConversationDesc;
    this.tvItemChatConversationName = tvItemChatConversationName;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightChatListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // parent into a NullPointerException with message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // implies attach is true.
    inflater.inflate(R.layout.weight_chat_list_common, parent);
    // Binds parent, not the inflate result, because the new views now live under parent; the
    // lookups then search all of parent's children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static WeightChatListCommonBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    // Seven lookups in field order; the first null stops the rest, so only one missing id is ever
    // reported. A rootView that is not a ViewGroup has no children, so the very first lookup
    // already fails.
    missingId: {
      id = R.id.iv_item_chat_conversation_anchor_center;
      ImageView ivItemChatConversationAnchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatConversationAnchorCenter == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_conversation_cover;
      View ivItemChatConversationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatConversationCover == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_conversation_head;
      CircleImageView ivItemChatConversationHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatConversationHead == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_conversation_head_light;
      CircleImageView ivItemChatConversationHeadLight = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatConversationHeadLight == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_conversation_desc;
      TextView tvItemChatConversationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_conversation_name;
      TextView tvItemChatConversationName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatConversationName == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root once all seven
      // children are found.
      return new WeightChatListCommonBinding(rootView, ivItemChatConversationAnchorCenter, ivItemChatConversationCover, ivItemChatConversationHead, ivItemChatConversationHeadLight, tvItemChatConversationDesc, tvItemChatConversationName, userFlagLayout);
    }
    // For example com.melnetro.zenvevel:id/user_flag_layout when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
