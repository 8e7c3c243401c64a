package com.melnetro.zenvevel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money values, rounded half-up to the requested scale.
 */
public class ArithmeticUtils {

    /**
     * v1 * v2 rounded to scale decimals. A negative scale is treated as 0.
     */
    public static double mul(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 / v2 (the proportion of v1 in units of v2) rounded to scale decimals; 0 when v2 is 0.
     */
    public static double div(double v1, double v2, int scale) {
        if (v2 == 0) return 0;
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }
}
