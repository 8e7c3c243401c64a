/*
 * Gives typed access to the chat input layout's root and its five child views so callers need no
 * lookups of their own. Both inflate overloads load R.layout.layout_video_chat_input and pass the
 * view tree to bind. bind can also be called alone on a tree inflated elsewhere. bind builds an
 * instance only after every child lookup succeeds and throws otherwise, so each public field of a
 * returned object is a non-null view from that one tree.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.video.BackEditText;

public final class LayoutVideoChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackEditText etLayoutChatInputText;

  @NonNull
  public final ImageView ivLayoutChatInputSend;

  @NonNull
  public final ImageView ivLayoutChatInputSmile;

  @NonNull
  public final LinearLayout llLayoutChatInputContainer;

  @NonNull
  public final LinearLayout llLayoutChatInputEdit;

  private LayoutVideoChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackEditText etLayoutChatInputText, @NonNull ImageView ivLayoutChatInputSend,
      @NonNull ImageView ivLayoutChatInputSmile, @NonNull LinearLayout llLayoutChatInputContainer,
      @NonNull LinearLayout llLayoutChatInputEdit) {
    this.rootView = rootView;
    this.etLayoutChatInputText = etLayoutChatInputText;
    this.ivLayoutChatInputSend = ivLayoutChatInputSend;
    this.ivLayoutChatInputSmile = ivLayoutChatInputSmile;
    this.llLayoutChatInputContainer = llLayoutChatInputContainer;
    this.llLayoutChatInputEdit = llLayoutChatInputEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's LayoutParams from, and the
    // root comes back detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the layout root. The parent is still passed so the root gets matching layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_video_chat_input, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id on the first view
    // not found, in this order, and only that one is named in the exception.
    missingId: {
      id = R.id.et_layout_chat_input_text;
      BackEditText etLayoutChatInputText = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutChatInputText == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_send;
      ImageView ivLayoutChatInputSend = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputSend == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_smile;
      ImageView ivLayoutChatInputSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputSmile == null) {
        break missingId;
      }

      id = R.id.ll_layout_chat_input_container;
      LinearLayout llLayoutChatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutChatInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_layout_chat_input_edit;
      LinearLayout llLayoutChatInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutChatInputEdit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all child lookups have passed.
      return new LayoutVideoChatInputBinding((ConstraintLayout) rootView, etLayoutChatInputText,
          ivLayoutChatInputSend, ivLayoutChatInputSmile, llLayoutChatInputContainer,
          llLayoutChatInputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
