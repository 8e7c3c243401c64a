package com.melnetro.zenvevel.widget.luckpan;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;

/**
 * Floating entry to the current gift bag activity over the home page; it can be dragged like the
 * lucky wheel entry. The picture follows the user's sex.
 */
public final class ActivityFloatDragView {

    private ActivityFloatDragView() {
    }

    /**
     * Adds the entry at the bottom end of the container and returns it.
     */
    public static View addFloatDragView(Activity activity, RelativeLayout container, View.OnClickListener listener) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        boolean isMan = userInfo == null || userInfo.getSex() == 1;
        View entry = FloatDragView.label(activity, isMan ? R.mipmap.activity_man : R.mipmap.activity_woman,
                R.string.home_float_gift_pack);
        int size = FloatDragView.dp(activity, 72);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, FloatDragView.dp(activity, 12), FloatDragView.dp(activity, 120));
        container.addView(entry, params);
        FloatDragView.makeDraggable(entry, listener);
        return entry;
    }
}
