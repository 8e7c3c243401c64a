/*
 * Gives typed access to the sixteen child views of the R.layout.layout_chat_input tree through
 * final fields. Either inflate overload builds the tree and then calls bind. bind looks up each
 * child by id and passes them, with the root, to the private constructor, or throws on the first
 * one missing. A binding keeps only references into the one tree it was bound to and holds no
 * other state.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.NoMenuEditText;

/**
 * A view binding for layout file R.layout.layout_chat_input
 */
@SuppressWarnings("unused")
public final class LayoutChatInputBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view given to bind, cast once there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the project's own edit-text class, so the view under
   * R.id.et_layout_chat_input_text must be that class or a subclass; a plain EditText there fails
   * in bind with a ClassCastException.
   */
  @NonNull
  public final NoMenuEditText etLayoutChatInputText;

  /**
   * Like every public field here, final and never null on a constructed binding, because bind
   * throws before reaching the constructor if any of the sixteen lookups fails.
   */
  @NonNull
  public final FrameLayout flChatVideo;

  @NonNull
  public final FrameLayout flLayoutChatInputHide;

  @NonNull
  public final ImageView ivLayoutChatInputCamera;

  @NonNull
  public final ImageView ivLayoutChatInputGift;

  @NonNull
  public final ImageView ivLayoutChatInputImage;

  @NonNull
  public final ImageView ivLayoutChatInputSend;

  @NonNull
  public final ImageView ivLayoutChatInputSmile;

  @NonNull
  public final ImageView ivLayoutChatInputTrans;

  @NonNull
  public final ImageView ivLayoutChatInputVideo;

  @NonNull
  public final ImageView ivLayoutChatInputVoice;

  @NonNull
  public final LinearLayout llEmotionTypeContainer;

  @NonNull
  public final LinearLayout llLayoutChatInputContainer;

  @NonNull
  public final LinearLayout llLayoutChatInputEdit;

  @NonNull
  public final LinearLayout llLayoutChatInputFunc;

  /**
   * Must be the androidx RecyclerView in the layout, since the lookup result is cast to this type
   * on assignment.
   */
  @NonNull
  public final RecyclerView rlEmotionTypes;

  /**
   * Only bind calls this constructor. Its parameter order must match the argument list bind
   * builds, so a change to the set of views means editing the fields, this signature and bind
   * together.
   */
  private LayoutChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoMenuEditText etLayoutChatInputText, @NonNull FrameLayout flChatVideo,
      @NonNull FrameLayout flLayoutChatInputHide, @NonNull ImageView ivLayoutChatInputCamera,
      @NonNull ImageView ivLayoutChatInputGift, @NonNull ImageView ivLayoutChatInputImage,
      @NonNull ImageView ivLayoutChatInputSend, @NonNull ImageView ivLayoutChatInputSmile,
      @NonNull ImageView ivLayoutChatInputTrans, @NonNull ImageView ivLayoutChatInputVideo,
      @NonNull ImageView ivLayoutChatInputVoice, @NonNull LinearLayout llEmotionTypeContainer,
      @NonNull LinearLayout llLayoutChatInputContainer, @NonNull LinearLayout llLayoutChatInputEdit,
      @NonNull LinearLayout llLayoutChatInputFunc, @NonNull RecyclerView rlEmotionTypes) {
    this.rootView = rootView;
    this.etLayoutChatInputText = etLayoutChatInputText;
    this.flChatVideo = flChatVideo;
    this.flLayoutChatInputHide = flLayoutChatInputHide;
    this.ivLayoutChatInputCamera = ivLayoutChatInputCamera;
    this.ivLayoutChatInputGift = ivLayoutChatInputGift;
    this.ivLayoutChatInputImage = ivLayoutChatInputImage;
    this.ivLayoutChatInputSend = ivLayoutChatInputSend;
    this.ivLayoutChatInputSmile = ivLayoutChatInputSmile;
    this.ivLayoutChatInputTrans = ivLayoutChatInputTrans;
    this.ivLayoutChatInputVideo = ivLayoutChatInputVideo;
    this.ivLayoutChatInputVoice = ivLayoutChatInputVoice;
    this.llEmotionTypeContainer = llEmotionTypeContainer;
    this.llLayoutChatInputContainer = llLayoutChatInputContainer;
    this.llLayoutChatInputEdit = llLayoutChatInputEdit;
    this.llLayoutChatInputFunc = llLayoutChatInputFunc;
    this.rlEmotionTypes = rlEmotionTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the returned root detached and without
    // container layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout params here. Attachment is deferred to the
    // check below so that the inflater returns the inflated root itself and bind searches the
    // right view.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return, which is the only way to reach the
    // exception below; a full pass returns the binding from inside the block.
    missingId: {
      // id is set before each lookup so it names the failing view after a break. Lookups run top
      // to bottom: if both et_layout_chat_input_text and fl_chat_video are missing, only the first
      // is reported.
      id = R.id.et_layout_chat_input_text;
      NoMenuEditText etLayoutChatInputText = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutChatInputText == null) {
        break missingId;
      }

      id = R.id.fl_chat_video;
      FrameLayout flChatVideo = ViewBindings.findChildViewById(rootView, id);
      if (flChatVideo == null) {
        break missingId;
      }

      id = R.id.fl_layout_chat_input_hide;
      FrameLayout flLayoutChatInputHide = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutChatInputHide == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_camera;
      ImageView ivLayoutChatInputCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputCamera == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_gift;
      ImageView ivLayoutChatInputGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputGift == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_image;
      ImageView ivLayoutChatInputImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputImage == null) {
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

      id = R.id.iv_layout_chat_input_trans;
      ImageView ivLayoutChatInputTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputTrans == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_video;
      ImageView ivLayoutChatInputVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputVideo == null) {
        break missingId;
      }

      id = R.id.iv_layout_chat_input_voice;
      ImageView ivLayoutChatInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutChatInputVoice == null) {
        break missingId;
      }

      id = R.id.ll_emotion_type_container;
      LinearLayout llEmotionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionTypeContainer == null) {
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

      id = R.id.ll_layout_chat_input_func;
      LinearLayout llLayoutChatInputFunc = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutChatInputFunc == null) {
        break missingId;
      }

      id = R.id.rl_emotion_types;
      RecyclerView rlEmotionTypes = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionTypes == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout, and it runs only after
      // all sixteen children have been found.
      return new LayoutChatInputBinding((ConstraintLayout) rootView, etLayoutChatInputText,
          flChatVideo, flLayoutChatInputHide, ivLayoutChatInputCamera, ivLayoutChatInputGift,
          ivLayoutChatInputImage, ivLayoutChatInputSend, ivLayoutChatInputSmile,
          ivLayoutChatInputTrans, ivLayoutChatInputVideo, ivLayoutChatInputVoice,
          llEmotionTypeContainer, llLayoutChatInputContainer, llLayoutChatInputEdit,
          llLayoutChatInputFunc, rlEmotionTypes);
    }
    // Converts the stored id to its full resource name so the exception text identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
