// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): draw (full screen feed) ads: the requested number of blank ad views is handed to the
// listener.
package com.kc.openset;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(final Activity activity, final String posId, final int count, int width, int height, final c_2 listener) {
        AdViews.post(() -> {
            List<View> views = new ArrayList<>();
            for (int index = 0; index < Math.max(1, count); index++) {
                views.add(AdViews.create(activity, posId));
            }
            listener.a(views);
        });
    }
}
