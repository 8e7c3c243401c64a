/*
 * Turns a count into a badge label: the number itself below 1000 (negatives as 0), else
 * one-decimal "k" or "m" without a trailing ".0".
 */
package com.melnetro.zenvevel.utils;

import java.util.Locale;

/**
 * Short counts for profile badges: 999, 1.2k, 12.5k, 1.3m.
 */
public class ThumCountUtils {

    public static String getCount(int count) {
        if (count < 1000) return String.valueOf(Math.max(count, 0));
        // The bound is 999950, so 999960 (which would print as "1000.0") becomes "1m", not
        // "1000k".
        if (count < 999950) return trim(String.format(Locale.US, "%.1f", count / 1000f)) + "k";
        return trim(String.format(Locale.US, "%.1f", count / 1000000f)) + "m";
    }

    private static String trim(String value) {
        return value.endsWith(".0") ? value.substring(0, value.length() - 2) : value;
    }
}
