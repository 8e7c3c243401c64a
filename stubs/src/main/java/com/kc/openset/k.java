// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): content feed (news) pages. The stand-in's feed has no content: the page is an empty
// fragment, and a direct load reports success.
package com.kc.openset;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class k {

    private static final k INSTANCE = new k();

    private k() {
    }

    public static k a() {
        return INSTANCE;
    }

    /** Whether the feed shows its own reward hints; the empty feed has none. */
    public void a(boolean showHints) {
    }

    public void a(Activity activity, String posId, String videoPosId, int readSeconds, int maxCount, final l listener) {
        AdViews.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    public Fragment a(String posId, String videoPosId, int readSeconds) {
        return new Fragment();
    }
}
