package com.melnetro.zenvevel.utils;

/**
 * Market of this build, as read by ReleaseUtils from the APK's channel info.
 */
public class MarketConditionUtils {

    /**
     * True for a build made for the Chinese mainland market.
     */
    public static boolean isMainLand() {
        return ReleaseUtils.isInMainland();
    }

    /**
     * True for a build made for the Google Play channel.
     */
    public static boolean isGoogle() {
        return ReleaseUtils.isGoogleChannel();
    }
}
