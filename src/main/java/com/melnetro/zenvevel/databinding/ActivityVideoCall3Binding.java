/*
 * Binds the activity_video_call3 layout, whose FrameLayout root is exposed both by getRoot and by
 * the content field. Its five required descendants are a JalviliaBeautyView, a RoundView, a
 * FrameLayout, a VideoChatInputView and a VideoCallView3. bind looks the descendants up in a fixed
 * order and passes them, along with the root, to the private constructor. A failed lookup throws
 * an exception naming the first absent id.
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

import cn.jalvilia.beauty.ui.JalviliaBeautyView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.RoundView;
import com.melnetro.zenvevel.widget.VideoCallView3;
import com.melnetro.zenvevel.widget.VideoChatInputView;

public final class ActivityVideoCall3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JalviliaBeautyView beautyControlView;

  /**
   * Holds the same object as rootView, not a child view.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RoundView flVideoCallContainerLocal;

  @NonNull
  public final FrameLayout flVideoCallContainerRemote;

  @NonNull
  public final VideoChatInputView inputPanel;

  @NonNull
  public final VideoCallView3 videoCallView;

  private ActivityVideoCall3Binding(@NonNull FrameLayout rootView,
      @NonNull JalviliaBeautyView beautyControlView, @NonNull FrameLayout content,
      @NonNull RoundView flVideoCallContainerLocal,
      @NonNull FrameLayout flVideoCallContainerRemote, @NonNull VideoChatInputView inputPanel,
      @NonNull VideoCallView3 videoCallView) {
    this.rootView = rootView;
    this.beautyControlView = beautyControlView;
    this.content = content;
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
  public static ActivityVideoCall3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCall3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the FrameLayout root is returned. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_call3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCall3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.beautyControlView;
      JalviliaBeautyView beautyControlView = ViewBindings.findChildViewById(rootView, id);
      if (beautyControlView == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById checks only
      // views below rootView. This step sits between lookups and changes neither id nor the order
      // in which failures are reported.
      FrameLayout content = (FrameLayout) rootView;

      // The element with fl_video_call_container_local must be a RoundView, or this unchecked
      // generic assignment throws ClassCastException.
      id = R.id.fl_video_call_container_local;
      RoundView flVideoCallContainerLocal = ViewBindings.findChildViewById(rootView, id);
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
      VideoCallView3 videoCallView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallView == null) {
        break missingId;
      }

      return new ActivityVideoCall3Binding((FrameLayout) rootView, beautyControlView, content,
          flVideoCallContainerLocal, flVideoCallContainerRemote, inputPanel, videoCallView);
    }
    // For example, if beautyControlView and the local container are found but
    // fl_video_call_container_remote is not, id holds that id here, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
