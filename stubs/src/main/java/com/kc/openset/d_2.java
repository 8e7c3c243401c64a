// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): full-screen video ads: loaded, shown, played to the end and closed.
package com.kc.openset;

import android.app.Activity;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(Activity activity, final String posId, final s listener) {
        AdViews.post(() -> {
            listener.c();
            listener.a();
            listener.b(posId);
            listener.a(posId);
        });
    }
}
