// Stand-in for Umeng share SDK (vendor service, not served): app keys and file providers of the
// share platforms. No platform app is reachable here, so they are accepted and not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaFileProvider(String authority) {
    }
}
