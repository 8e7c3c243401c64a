// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): the blank
// view a stand-in ad shows in place of ad content.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

final class AdView {

    private AdView() {
    }

    static View create(Context context, String codeId) {
        FrameLayout view = new FrameLayout(context);
        view.setContentDescription("ad " + codeId);
        return view;
    }
}
