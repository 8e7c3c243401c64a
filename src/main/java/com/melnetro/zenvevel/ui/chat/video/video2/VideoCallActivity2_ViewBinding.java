/*
 * Wires VideoCallActivity2 to its layout. The constructor looks up the required VideoCallView in
 * the given root (the window's decor view by default) and stores it in the activity's field.
 */
package com.melnetro.zenvevel.ui.chat.video.video2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.VideoCallView;

public class VideoCallActivity2_ViewBinding implements Unbinder {
    private VideoCallActivity2 target;

    @UiThread
    public VideoCallActivity2_ViewBinding(VideoCallActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCallActivity2_ViewBinding(VideoCallActivity2 target, View source) {
        this.target = target;

        target.mVideoCallView = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'mVideoCallView'", VideoCallView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCallActivity2 target = this.target;
        // A second unbind throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the references so the activity and its view can be released.
        this.target = null;

        target.mVideoCallView = null;
    }
}
