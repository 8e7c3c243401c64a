/*
 * Static helpers that switch the chat input's send area between its sending and idle states. They
 * look up the views by their ids inside the given parent.
 */
package com.melnetro.zenvevel.utils.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melnetro.zenvevel.R;

public class InternalUtils {

    /**
     * When `sending` is true it shows the progress bar and hides the signal and send icons, and
     * when false it does the reverse. `INVISIBLE` keeps each hidden view's space, so the input
     * layout does not shift.
     */
    public static void inChatInputViewSending(ViewGroup parent, boolean sending) {
        ProgressBar pbSend = parent.findViewById(R.id.pb_internal_chat_input_send);
        InternalSignalView ivSignal = parent.findViewById(R.id.iv_internal_chat_input_signal);
        ImageView ivSend = parent.findViewById(R.id.iv_layout_chat_input_send);

        pbSend.setVisibility(sending ? View.VISIBLE : View.INVISIBLE);
        ivSignal.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
        ivSend.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
    }

    public static void inChatInputViewSend(ViewGroup parent) {
    }

    public static void inPersonalInfoActivitySend(FrameLayout flInternal) {
    }

    public static void inCommentInputViewSend(ViewGroup parent) {
    }
}
