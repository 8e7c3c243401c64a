/*
 * Binds the LayoutGrapChatView layout, a FrameLayout root with a leading icon, a main label and a
 * hint label. inflate creates the tree and hands it to bind. bind looks up the three children in
 * order and throws on the first missing one, so a returned binding has all fields set.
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

/**
 * Instances can only come from bind, through the private constructor.
 */
public final class LayoutGrapChatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvGrapChat;

  @NonNull
  public final TextView tvGrapChatHint;

  private LayoutGrapChatViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull TextView tvGrapChat, @NonNull TextView tvGrapChatHint) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvGrapChat = tvGrapChat;
    this.tvGrapChatHint = tvGrapChatHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrapChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrapChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_grap_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrapChatViewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block sends every failed lookup to the same error code, with id naming the view
    // that was missing.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_grap_chat;
      TextView tvGrapChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGrapChat == null) {
        break missingId;
      }

      id = R.id.tv_grap_chat_hint;
      TextView tvGrapChatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGrapChatHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after all three
      // lookups have passed.
      return new LayoutGrapChatViewBinding((FrameLayout) rootView, ivLeftIcon, tvGrapChat,
          tvGrapChatHint);
    }
    // With both labels missing, the error names tv_grap_chat, since it is checked before the hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
