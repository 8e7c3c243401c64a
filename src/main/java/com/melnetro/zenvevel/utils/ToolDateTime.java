package com.melnetro.zenvevel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between date text and timestamps, in local time.
 */
public class ToolDateTime {

    public static String getNowDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at 00:00; 0 when the text does not parse.
     */
    public static long date2TimeStamp(String date) {
        return date2TimeStamp(date, "yyyy-MM-dd");
    }

    public static long date2TimeStamp(String date, String pattern) {
        if (date == null) return 0;
        return DateUtil.parse(date, pattern);
    }

    /**
     * "HH:mm" for a time today, "MM-dd HH:mm" for an earlier day of this year, and
     * "yyyy-MM-dd HH:mm" before that.
     */
    public static String getOnLineTime(long millis) {
        return TimeUtil.getTimeStr(millis, true);
    }
}
