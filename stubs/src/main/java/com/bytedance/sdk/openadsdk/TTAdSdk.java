// Stand-in for Pangle/CSJ ad SDK with GroMore mediation (vendor ad SDK, not served): SDK entry
// point. init records the config, start reports success once init was given an app id; ad loads
// then succeed with blank ad views (no ad network is contacted).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {

    /** Error code: start called before init with an app id. */
    private static final int ERROR_NOT_INITIALISED = 4000;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean initialised;
    private static volatile boolean started;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig config) {
        initialised = context != null && config != null && !TextUtils.isEmpty(config.getAppId());
        return initialised;
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = initialised;
            if (callback == null) {
                return;
            }
            if (started) {
                callback.success();
            } else {
                callback.fail(ERROR_NOT_INITIALISED, "TTAdSdk.init was not called with an app id");
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
