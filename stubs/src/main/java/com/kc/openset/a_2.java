// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): interstitial ads. A blank view is put in the container, reported shown, then removed and
// reported closed.
package com.kc.openset;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** Close-button size as a fraction of the ad; the blank ad has no close button. */
    public void a(double closeButtonScale) {
    }

    public void a(Activity activity, String posId, final FrameLayout container, final OSETListener listener) {
        final View view = AdViews.create(activity, posId);
        AdViews.post(() -> {
            if (container != null) {
                container.addView(view);
            }
            listener.onShow();
        });
        AdViews.post(() -> {
            if (container != null) {
                container.removeView(view);
            }
            listener.onClose();
        });
    }
}
