/*
 * Wraps the video call screen layout, whose root is a FrameLayout, and exposes its beauty control,
 * local and remote video containers, input panel, call view and image as final fields. Callers
 * either inflate the layout resource through one of the inflate overloads, which end in bind, or
 * pass an already inflated root straight to bind. bind looks up each child by id and builds the
 * instance only if every lookup succeeds, so holding an instance means every field is non-null.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jalvilia.beauty.ui.JalviliaBeautyView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.RoundView;
import com.melnetro.zenvevel.widget.VideoCallView5;
import com.melnetro.zenvevel.widget.VideoChatInputView;

/**
 * The constructor is private, so instances only come from bind, and each field is set once and
 * never reassigned.
 */
public final class ActivityVideoCall5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JalviliaBeautyView beautyControlView;

  @NonNull
  public final RoundView flVideoCallContainerLocal;

  @NonNull
  public final FrameLayout flVideoCallContainerRemote;

  @NonNull
  public final VideoChatInputView inputPanel;

  @NonNull
  public final VideoCallView5 videoCallView;

  /**
   * This is the same object as the root, not a separate child, because bind assigns the cast root
   * here.
   */
  @NonNull
  public final FrameLayout videoLayoutContainer;

  @NonNull
  public final ImageView view4;

  private ActivityVideoCall5Binding(@NonNull FrameLayout rootView,
      @NonNull JalviliaBeautyView beautyControlView,
      @NonNull RoundView flVideoCallContainerLocal,
      @NonNull FrameLayout flVideoCallContainerRemote, @NonNull VideoChatInputView inputPanel,
      @NonNull VideoCallView5 videoCallView, @NonNull FrameLayout videoLayoutContainer,
      @NonNull ImageView view4) {
    this.rootView = rootView;
    this.beautyControlView = beautyControlView;
    this.flVideoCallContainerLocal = flVideoCallContainerLocal;
    this.flVideoCallContainerRemote = flVideoCallContainerRemote;
    this.inputPanel = inputPanel;
    this.videoCallView = videoCallView;
    this.videoLayoutContainer = videoLayoutContainer;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCall5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCall5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false and attaches by hand below, so the returned root
    // is the layout's own top view rather than the parent. The parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_video_call5, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call runs on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCall5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. On a break, the message below names the
    // first missing view in this order, and later views are not searched.
    missingId: {
      id = R.id.beautyControlView;
      JalviliaBeautyView beautyControlView = ViewBindings.findChildViewById(rootView, id);
      if (beautyControlView == null) {
        break missingId;
      }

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
      VideoCallView5 videoCallView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallView == null) {
        break missingId;
      }

      // There is no lookup here because the root itself fills this field, so id is not updated and
      // no missing view is ever reported for it. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout videoLayoutContainer = (FrameLayout) rootView;

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ActivityVideoCall5Binding((FrameLayout) rootView, beautyControlView,
          flVideoCallContainerLocal, flVideoCallContainerRemote, inputPanel, videoCallView,
          videoLayoutContainer, view4);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // message. For example, if the input_panel lookup returned null, the message carries the name
    // of R.id.input_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
