/*
 * Binds the video call view and the chat input panel of the fifth call screen into the activity's
 * fields and clears both in unbind, with no click handlers.
 */
package com.melnetro.zenvevel.ui.chat.video.video5;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.VideoCallView5;
import com.melnetro.zenvevel.widget.VideoChatInputView;

public class VideoCallActivity5_ViewBinding implements Unbinder {
  private VideoCallActivity5 target;

  @UiThread
  public VideoCallActivity5_ViewBinding(VideoCallActivity5 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity5_ViewBinding(VideoCallActivity5 target, View source) {
    this.target = target;

    // The video_call_view id must resolve to a VideoCallView5 here; any other view class makes the
    // lookup throw.
    target.mVideoCallView5 = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'mVideoCallView5'", VideoCallView5.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mChatInputView'", VideoChatInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity5 target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCallView5 = null;
    target.mChatInputView = null;
  }
}
