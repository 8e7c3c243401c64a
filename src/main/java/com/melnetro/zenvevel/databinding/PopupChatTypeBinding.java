/*
 * Binds the popup_chat_type layout. inflate builds the tree and calls bind, which finds nine
 * required views by ID and passes them, with the LinearLayout root, to the private constructor.
 * The four RelativeLayout fields share the suffixes Audio, EmotionPouring, Text and Video with the
 * four imageTick ImageView fields, and viewBg completes the set. IDs such as image_tick_audio,
 * rl_audio and view_bg are also used by PopupConsumeChatTypeBinding, so each class must find them
 * under its own root only.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class PopupChatTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTickAudio;

  @NonNull
  public final ImageView imageTickEmotionPouring;

  @NonNull
  public final ImageView imageTickText;

  @NonNull
  public final ImageView imageTickVideo;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlEmotionPouring;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * A plain View found by view_bg. Only its presence is checked; bind does not care about its
   * concrete type.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so every instance has passed bind's null checks for all nine views.
   */
  private PopupChatTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTickAudio,
      @NonNull ImageView imageTickEmotionPouring, @NonNull ImageView imageTickText,
      @NonNull ImageView imageTickVideo, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlEmotionPouring, @NonNull RelativeLayout rlText,
      @NonNull RelativeLayout rlVideo, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imageTickAudio = imageTickAudio;
    this.imageTickEmotionPouring = imageTickEmotionPouring;
    this.imageTickText = imageTickText;
    this.imageTickVideo = imageTickVideo;
    this.rlAudio = rlAudio;
    this.rlEmotionPouring = rlEmotionPouring;
    this.rlText = rlText;
    this.rlVideo = rlVideo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflated root, not the parent, is returned. Attaching
    // happens on the next line if it was requested.
    View root = inflater.inflate(R.layout.popup_chat_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.image_tick_audio;
      ImageView imageTickAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageTickAudio == null) {
        break missingId;
      }

      id = R.id.image_tick_emotion_pouring;
      ImageView imageTickEmotionPouring = ViewBindings.findChildViewById(rootView, id);
      if (imageTickEmotionPouring == null) {
        break missingId;
      }

      id = R.id.image_tick_text;
      ImageView imageTickText = ViewBindings.findChildViewById(rootView, id);
      if (imageTickText == null) {
        break missingId;
      }

      id = R.id.image_tick_video;
      ImageView imageTickVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageTickVideo == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_emotion_pouring;
      RelativeLayout rlEmotionPouring = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionPouring == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new PopupChatTypeBinding((LinearLayout) rootView, imageTickAudio,
          imageTickEmotionPouring, imageTickText, imageTickVideo, rlAudio, rlEmotionPouring, rlText,
          rlVideo, viewBg);
    }
    // If, say, rl_text is the first ID not found, id holds R.id.rl_text, and the exception message
    // ends with the resolved name id/rl_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
