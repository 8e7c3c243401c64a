package com.melnetro.zenvevel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps for call logs and the month picker of the income history.
 */
public class DateUtils {

    /**
     * The current local time as "HH:mm:ss.SSS", for action logs.
     */
    public static String now() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /**
     * "yyyy-MM" of the picked date.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"; callers split it at '-' to read year and month.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
