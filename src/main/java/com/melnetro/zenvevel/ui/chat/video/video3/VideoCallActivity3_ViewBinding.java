/*
 * Binds the video call view and the chat input panel of the third call screen into the activity's
 * fields and clears both in unbind; there are no click handlers.
 */
package com.melnetro.zenvevel.ui.chat.video.video3;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.VideoCallView3;
import com.melnetro.zenvevel.widget.VideoChatInputView;

public class VideoCallActivity3_ViewBinding implements Unbinder {
  private VideoCallActivity3 target;

  @UiThread
  public VideoCallActivity3_ViewBinding(VideoCallActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity3_ViewBinding(VideoCallActivity3 target, View source) {
    this.target = target;

    // The video_call_view id must resolve to a VideoCallView3, otherwise the typed lookup throws
    // instead of returning a wrong type.
    target.mVideoCallView3 = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'mVideoCallView3'", VideoCallView3.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mChatInputView'", VideoChatInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity3 target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCallView3 = null;
    target.mChatInputView = null;
  }
}
