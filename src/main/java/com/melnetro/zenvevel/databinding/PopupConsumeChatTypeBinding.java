/*
 * Binds the popup_consume_chat_type layout. inflate builds the tree, and bind finds five required
 * views by ID and passes them, with the LinearLayout root, to the private constructor. All five
 * IDs (image_tick_audio, image_tick_video, rl_audio, rl_video and view_bg) are also used by
 * PopupChatTypeBinding. This layout binds only the audio and video pairs of that set.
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

public final class PopupConsumeChatTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by image_tick_audio, the same ID PopupChatTypeBinding uses. The two bindings stay
   * separate because each searches under its own root.
   */
  @NonNull
  public final ImageView imageTickAudio;

  @NonNull
  public final ImageView imageTickVideo;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind after every one of the five views has been
   * null-checked.
   */
  private PopupConsumeChatTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTickAudio, @NonNull ImageView imageTickVideo,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlVideo, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imageTickAudio = imageTickAudio;
    this.imageTickVideo = imageTickVideo;
    this.rlAudio = rlAudio;
    this.rlVideo = rlVideo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConsumeChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root stays detached and its layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConsumeChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.popup_consume_chat_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConsumeChatTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.image_tick_audio;
      ImageView imageTickAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageTickAudio == null) {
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

      // Reached only when all five views exist. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new PopupConsumeChatTypeBinding((LinearLayout) rootView, imageTickAudio,
          imageTickVideo, rlAudio, rlVideo, viewBg);
    }
    // If rl_audio is the first ID not found, id holds R.id.rl_audio, and the message ends with
    // id/rl_audio. The later lookups for rl_video and view_bg never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
