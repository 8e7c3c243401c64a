// Stand-in for the OpenSet ad SDK (vendor ad SDK, not served; names as the obfuscated SDK has
// them): video content. b() hands a blank content view to the listener; a(Activity, ...) opens the
// content and reports it.
package com.kc.openset;

import android.app.Activity;

public final class q_2 {

    private static final q_2 INSTANCE = new q_2();

    private q_2() {
    }

    public static q_2 a() {
        return INSTANCE;
    }

    public q_2 a(boolean showReward) {
        return this;
    }

    public q_2 a(int rewardSeconds) {
        return this;
    }

    public q_2 a(String rewardText) {
        return this;
    }

    public void a(Activity activity, String posId, final r listener) {
        AdViews.post(listener::a);
    }

    public void b(final Activity activity, final String posId, final r listener) {
        AdViews.post(() -> listener.a(AdViews.create(activity, posId)));
    }
}
