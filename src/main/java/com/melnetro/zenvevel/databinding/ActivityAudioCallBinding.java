/*
 * Binds the activity_audio_call layout, which is a FrameLayout holding local and remote container
 * frames, a chat input panel and a call view. The static inflate methods inflate the layout and
 * call bind, which resolves the four child views by id before constructing the binding. If any of
 * them is absent, bind throws, so a returned instance always has every field set. The fields are
 * public and final, and the root is reached through getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.AudioCallView;
import com.melnetro.zenvevel.widget.VideoChatInputView;

public final class ActivityAudioCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoCallContainerLocal;

  @NonNull
  public final FrameLayout flVideoCallContainerRemote;

  @NonNull
  public final VideoChatInputView inputPanel;

  @NonNull
  public final AudioCallView videoCallView;

  /**
   * The two FrameLayout parameters come first and in local-then-remote order; swapping them in
   * bind's call would still compile but would cross the two containers.
   */
  private ActivityAudioCallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoCallContainerLocal,
      @NonNull FrameLayout flVideoCallContainerRemote, @NonNull VideoChatInputView inputPanel,
      @NonNull AudioCallView videoCallView) {
    this.rootView = rootView;
    this.flVideoCallContainerLocal = flVideoCallContainerLocal;
    this.flVideoCallContainerRemote = flVideoCallContainerRemote;
    this.inputPanel = inputPanel;
    this.videoCallView = videoCallView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form supplies no parent, so the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent afterward,
    // and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the id of the view that failed. For
    // example, if both containers resolve but input_panel does not, the exception names
    // input_panel and video_call_view is not looked up.
    missingId: {
      id = R.id.fl_video_call_container_local;
      FrameLayout flVideoCallContainerLocal = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallContainerLocal == null) {
        break missingId;
      }

      id = R.id.fl_video_call_container_remote;
      FrameLayout flVideoCallContainerRemote = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallContainerRemote == null) {
        break missingId;
      }

      id = R.id.input_panel;
      VideoChatInputView inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.video_call_view;
      AudioCallView videoCallView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException
      // after all four lookups have passed.
      return new ActivityAudioCallBinding((FrameLayout) rootView, flVideoCallContainerLocal,
          flVideoCallContainerRemote, inputPanel, videoCallView);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName renders
    // it as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
