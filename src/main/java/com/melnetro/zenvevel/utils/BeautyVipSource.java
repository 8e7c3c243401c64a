/*
 * Filters the entry source that is passed along for beauty VIP payment.
 */
package com.melnetro.zenvevel.utils;

/**
 * 特效VIP入口来源，只透传显式入口。
 */
public final class BeautyVipSource {
    public static final String EXTRA =
            "beauty_vip_payment_source";
    public static final int ME = 201;
    public static final int CALL = 202;
    public static final int SETTINGS = 203;

    private BeautyVipSource() {
    }

    /**
     * Returns requested only if it equals ME, CALL or SETTINGS, and allowed for any other value.
     * Example: resolve(999, 201) gives 201.
     */
    public static int resolve(
            int requested,
            int allowed
    ) {
        return requested == ME
                || requested == CALL
                || requested == SETTINGS
                ? requested : allowed;
    }
}
