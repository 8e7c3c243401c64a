// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): reward video. b() loads (reports c()), a(Activity) shows the loaded video: shown, ended
// with the reward, closed.
package com.kc.openset;

import android.app.Activity;

public final class n {

    private static final n INSTANCE = new n();

    private String loadedPosId;
    private s listener;

    private n() {
    }

    public static n a() {
        return INSTANCE;
    }

    /** Whether the video plays with sound; the stand-in plays nothing. */
    public void a(boolean muted) {
    }

    public void b(Activity activity, final String posId, final s listener) {
        AdViews.post(() -> {
            loadedPosId = posId;
            this.listener = listener;
            listener.c();
        });
    }

    /** Shows the video loaded last; without one the listener of the last load gets an error. */
    public void a(Activity activity) {
        final s current = listener;
        final String posId = loadedPosId;
        loadedPosId = null;
        if (current == null) {
            return;
        }
        AdViews.post(() -> {
            if (posId == null) {
                current.a("-1", "no video loaded");
                return;
            }
            current.a();
            current.b(posId);
            current.a(posId);
        });
    }
}
