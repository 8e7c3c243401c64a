/*
 * Turns raw withdrawal values into display strings, using the caller's fallback for values that
 * are missing, unparsable, negative or out of range.
 */
package com.melnetro.zenvevel.utils;

import java.math.BigDecimal;

public final class WithdrawalDisplay {
    private WithdrawalDisplay() {}

    public static BigDecimal parseAmount(Object value) {
        // Only a Number or a String is parsed: "12.50" gives 12.50, while a Boolean, "abc" or a
        // Double NaN gives null.
        if (!(value instanceof Number) && !(value instanceof String)) return null;
        try {
            return new BigDecimal(value.toString());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    public static String amount(BigDecimal value, String fallback) {
        // For example, 1E+3 prints as "1000"; the scale limits keep the output of toPlainString
        // short.
        return value != null && value.signum() >= 0 && value.precision() <= 128
                && value.scale() >= -32 && value.scale() <= 32
                ? value.toPlainString() : fallback;
    }

    public static String rate(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }
}
