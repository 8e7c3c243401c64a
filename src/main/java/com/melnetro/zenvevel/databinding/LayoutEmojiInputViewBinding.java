/*
 * Binds the emoji input layout: a ConstraintLayout root holding a background view, an EmojiPanel,
 * a text field, two FrameLayouts and two image buttons. inflate builds the view tree and hands it
 * to bind. bind finds each of the seven children by id in a fixed order and throws, naming the
 * first id it cannot find. A successful call therefore gives a binding in which every field is
 * set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;

/**
 * Each public field is final and assigned once, so a binding stays tied to the single view tree it
 * was built from.
 */
public final class LayoutEmojiInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class with this id and offers only
   * View methods.
   */
  @NonNull
  public final View bgCircleCommentInput;

  @NonNull
  public final EmojiPanel emojiPanel;

  @NonNull
  public final EditText etCircleCommentInput;

  @NonNull
  public final FrameLayout flLayoutEmojiInputHide;

  @NonNull
  public final FrameLayout flLayoutEmojiPanelContainer;

  @NonNull
  public final ImageView ivCircleCommentEmoji;

  @NonNull
  public final ImageView ivCircleCommentSend;

  /**
   * Takes the root and all seven children at once; bind calls it only after every lookup has
   * succeeded.
   */
  private LayoutEmojiInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCircleCommentInput, @NonNull EmojiPanel emojiPanel,
      @NonNull EditText etCircleCommentInput, @NonNull FrameLayout flLayoutEmojiInputHide,
      @NonNull FrameLayout flLayoutEmojiPanelContainer, @NonNull ImageView ivCircleCommentEmoji,
      @NonNull ImageView ivCircleCommentSend) {
    this.rootView = rootView;
    this.bgCircleCommentInput = bgCircleCommentInput;
    this.emojiPanel = emojiPanel;
    this.etCircleCommentInput = etCircleCommentInput;
    this.flLayoutEmojiInputHide = flLayoutEmojiInputHide;
    this.flLayoutEmojiPanelContainer = flLayoutEmojiPanelContainer;
    this.ivCircleCommentEmoji = ivCircleCommentEmoji;
    this.ivCircleCommentSend = ivCircleCommentSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_emoji_input_view, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view that was not found and jumps past the return to
    // the error code below.
    missingId: {
      id = R.id.bg_circle_comment_input;
      View bgCircleCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleCommentInput == null) {
        break missingId;
      }

      id = R.id.emoji_panel;
      // The lookup is typed as the custom EmojiPanel, so a view with this id must be that class or
      // a subclass of it.
      EmojiPanel emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.et_circle_comment_input;
      EditText etCircleCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCircleCommentInput == null) {
        break missingId;
      }

      id = R.id.fl_layout_emoji_input_hide;
      FrameLayout flLayoutEmojiInputHide = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutEmojiInputHide == null) {
        break missingId;
      }

      id = R.id.fl_layout_emoji_panel_container;
      FrameLayout flLayoutEmojiPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutEmojiPanelContainer == null) {
        break missingId;
      }

      id = R.id.iv_circle_comment_emoji;
      ImageView ivCircleCommentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCommentEmoji == null) {
        break missingId;
      }

      id = R.id.iv_circle_comment_send;
      ImageView ivCircleCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCommentSend == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout, matching the return
      // type of getRoot.
      return new LayoutEmojiInputViewBinding((ConstraintLayout) rootView, bgCircleCommentInput,
          emojiPanel, etCircleCommentInput, flLayoutEmojiInputHide, flLayoutEmojiPanelContainer,
          ivCircleCommentEmoji, ivCircleCommentSend);
    }
    // The readable resource name goes into the message so the failure names the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
