package com.melnetro.zenvevel.utils;

/**
 * Returns MarketConditionUtils.isGoogle() unchanged as the Google-Pay-only flag.
 */
public class GoogleUtil {

    public static boolean isOnlyShowGooglePay() {
        return MarketConditionUtils.isGoogle();
    }
}
