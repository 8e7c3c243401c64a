package com.melnetro.zenvevel.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels for conversation lists, moments and call durations.
 */
public class TimeUtil {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * "HH:mm" today, "MM-dd" earlier this year, "yyyy-MM-dd" before that.
     */
    public static String getTimeStr(long millis) {
        return getTimeStr(millis, false);
    }

    /**
     * With withTime, the two older forms also carry "HH:mm".
     */
    public static String getTimeStr(long millis, boolean withTime) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        String pattern;
        if (DateUtil.equalDate(millis, now.getTimeInMillis())) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            pattern = withTime ? "MM-dd HH:mm" : "MM-dd";
        } else {
            pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Time shown between chat messages: "HH:mm" today, "MM-dd HH:mm" this year,
     * "yyyy-MM-dd HH:mm" before.
     */
    public static String getChatTimeStr(long millis) {
        return getTimeStr(millis, true);
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour up.
     */
    public static String getTimeString(long seconds) {
        if (seconds < 0) seconds = 0;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
