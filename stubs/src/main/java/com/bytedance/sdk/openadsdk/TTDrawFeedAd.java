// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): a loaded
// full-screen "draw" feed ad; it behaves as a feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(Context context, String codeId) {
        super(context, codeId);
    }
}
