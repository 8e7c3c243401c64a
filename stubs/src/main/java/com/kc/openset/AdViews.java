// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): blank views shown in place of ad content, and the main-looper poster for callbacks.
package com.kc.openset;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

final class AdViews {

    private AdViews() {
    }

    static View create(Context context, String posId) {
        FrameLayout view = new FrameLayout(context);
        view.setContentDescription("ad " + posId);
        return view;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
