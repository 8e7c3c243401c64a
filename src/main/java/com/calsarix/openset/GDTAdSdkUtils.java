/*
 * Keeps the old static entry points with no effect, so callers compile and run while AdSDKInitUtil
 * does the real setup.
 */
package com.calsarix.openset;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

/**
 * 空实现，保留类名以兼容旧调用；广告 SDK 由 {@link AdSDKInitUtil#initSDK(android.content.Context, boolean)} 初始化。
 */
public final class GDTAdSdkUtils {

    private GDTAdSdkUtils() {
    }

    public static void initSDK(Application application, boolean agreePrivacyStrategy, boolean debug) {
        // no-op
    }

    public static Map<String, String> getLoadAdParams(String posId) {
        // The returned map is immutable, so adding to it throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
