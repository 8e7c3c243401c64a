package com.melnetro.zenvevel.widget;

import java.math.BigDecimal;

public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * The price without trailing zeros, e.g. 12.0 gives "12" and 9.90 gives "9.9".
     */
    public static String removePointZero(float price) {
        BigDecimal value = new BigDecimal(Float.toString(price)).stripTrailingZeros();
        return value.toPlainString();
    }
}
