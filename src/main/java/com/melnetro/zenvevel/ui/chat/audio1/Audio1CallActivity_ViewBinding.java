/*
 * Fills an Audio1CallActivity's call-view and input-panel fields from its layout and nulls them on
 * unbind, so the activity keeps no view references after teardown.
 */
package com.melnetro.zenvevel.ui.chat.audio1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.AudioCallView;
import com.melnetro.zenvevel.widget.VideoChatInputView;

public class Audio1CallActivity_ViewBinding implements Unbinder {
  private Audio1CallActivity target;

  @UiThread
  public Audio1CallActivity_ViewBinding(Audio1CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Audio1CallActivity_ViewBinding(Audio1CallActivity target, View source) {
    this.target = target;

    // Throws an exception that names the field if video_call_view is missing or is not an
    // AudioCallView.
    target.video_call_view = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'video_call_view'", AudioCallView.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mChatInputView'", VideoChatInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Audio1CallActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_call_view = null;
    target.mChatInputView = null;
  }
}
