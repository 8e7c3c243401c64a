package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.view.View;

import com.melnetro.zenvevel.R;

/**
 * Grab-chat overlay of the video call screen. It is the avatar carousel of GrapChatFrameLayout;
 * onDestroy stops its spinning and scrolling before it is removed.
 */
public class NewGrapChatFrameLayout extends GrapChatFrameLayout {

    public NewGrapChatFrameLayout(Context context) {
        super(context);
    }

    public void onDestroy() {
        View avatar = findViewById(R.id.image_avatar);
        if (avatar != null) {
            avatar.clearAnimation();
        }
        if (mCircleRecyclerView != null) {
            // The carousel keeps scheduling scrolls from its scroll listener; both stop here.
            mCircleRecyclerView.clearOnScrollListeners();
            mCircleRecyclerView.stopScroll();
            mCircleRecyclerView.setAdapter(null);
        }
    }
}
