package com.melnetro.zenvevel.widget.grapchat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.databinding.LayoutGrapChatViewBinding;

/**
 * Entry button to grab chat (layout_grap_chat_view), placed at the bottom end of a container.
 */
public final class GrapChatView {

    private GrapChatView() {
    }

    /**
     * Adds the entry to the container and returns it; a tap on it goes to the listener.
     */
    public static View create(Activity activity, FrameLayout container, View.OnClickListener listener) {
        LayoutGrapChatViewBinding binding = LayoutGrapChatViewBinding.inflate(LayoutInflater.from(activity), container, false);
        View root = binding.getRoot();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        int margin = (int) (16 * activity.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin * 5);
        root.setOnClickListener(listener);
        container.addView(root, params);
        return root;
    }
}
