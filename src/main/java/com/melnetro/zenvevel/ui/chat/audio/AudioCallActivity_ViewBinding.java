/*
 * Looks up the call widget and the input panel in an AudioCallActivity's layout and stores them in
 * the activity's fields, then clears them again on unbind. The constructor must run after the
 * activity's content view is set, and unbind may be called only once.
 */
package com.melnetro.zenvevel.ui.chat.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.AudioCallView;
import com.melnetro.zenvevel.widget.VideoChatInputView;

public class AudioCallActivity_ViewBinding implements Unbinder {
  private AudioCallActivity target;

  @UiThread
  public AudioCallActivity_ViewBinding(AudioCallActivity target) {
    // Uses the window's decor view as the search root, so every view the activity's layout
    // inflated is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioCallActivity_ViewBinding(AudioCallActivity target, View source) {
    this.target = target;

    target.mVideoCallView3 = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'mVideoCallView3'", AudioCallView.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mChatInputView'", VideoChatInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoCallView3 = null;
    target.mChatInputView = null;
  }
}
