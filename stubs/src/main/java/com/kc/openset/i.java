// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): full-screen ads: reported shown and then closed.
package com.kc.openset;

import android.app.Activity;

public final class i {

    private static final i INSTANCE = new i();

    private i() {
    }

    public static i a() {
        return INSTANCE;
    }

    public void a(Activity activity, String posId, final OSETListener listener) {
        AdViews.post(listener::onShow);
        AdViews.post(listener::onClose);
    }
}
