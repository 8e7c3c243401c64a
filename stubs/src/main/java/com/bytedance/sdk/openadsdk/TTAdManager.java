// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): makes the
// loaders of ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
