// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): the "not
// interested" menu of an ad. The stand-in shows no such menu, so its callback is never called.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
