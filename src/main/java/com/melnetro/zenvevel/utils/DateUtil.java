package com.melnetro.zenvevel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting for lists, wallets and profiles. Numeric patterns are formatted with Locale.US
 * so digits stay ASCII in every app language (several callers split or compare the results);
 * month names follow the device language. Times are local time unless a zone is passed.
 */
public class DateUtil {

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd"; a null time gives "".
     */
    public static String getYYMMDDHorizontalLine(Long millis) {
        return millis == null ? "" : format(millis, "yyyy-MM-dd");
    }

    /**
     * Same day text as getYYMMDDHorizontalLine, for comparing with server day keys.
     */
    public static String getYYMMDDHorizontalLineUS(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getYYMMDDHorizontalLineToday() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getYYMMDDHorizontalLineYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    public static String getYYMMDDTodayFromCalendar() {
        return format(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM", which callers split at '-' into year and 1-based month.
     */
    public static String getYYMM(long millis) {
        return format(millis, "yyyy-MM");
    }

    public static String getYYMM(Date date) {
        return getYYMM(date.getTime());
    }

    public static String getYYMMDD(long millis) {
        return format(millis, "yyyy/MM/dd");
    }

    /**
     * "yyyy-MM-dd HH:mm"; a null time gives "".
     */
    public static String getYYMMDDHHMMHorizontalLine(Long millis) {
        return millis == null ? "" : format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * Activity times arrive in seconds.
     */
    public static String getYYMMDDHHMMActivityHorizontalLine(int seconds) {
        return format(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeWithStype(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String long2String(Long millis, String pattern) {
        return millis == null ? "" : format(millis, pattern);
    }

    public static String millsToFormat(Long millis, String pattern) {
        return long2String(millis, pattern);
    }

    public static String getNowDateFormat(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /**
     * "HH:mm" of the given instant in the given zone, for showing the other side's local time.
     */
    public static String getSystemHHMM(long millis, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        if (timeZone != null) sdf.setTimeZone(timeZone);
        return sdf.format(new Date(millis));
    }

    /**
     * True when both instants fall on the same local calendar day.
     */
    public static boolean equalDate(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when the text starts with today's "yyyy-MM-dd" (a "yyyy-MM-dd HH:mm:ss" value from
     * getNowDateFormat qualifies); null gives false.
     */
    public static boolean isToday(String date) {
        return date != null && date.startsWith(getYYMMDDTodayFromCalendar());
    }

    /**
     * The month's name in the device language, for a 1-based month.
     */
    public static String getMonthDate(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Month name and year in the device language, for a 1-based month.
     */
    public static String getYearMonthDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Whole years between the birthday and now, as text; "" for a missing birthday.
     */
    public static String getAgeFromMills(Long birthday) {
        if (birthday == null || birthday <= 0) return "";
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--;
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * The latest birthday of someone who is the given age today: now minus age years.
     */
    public static long getMillsFromAgeEnd(int age) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -age);
        return calendar.getTimeInMillis();
    }

    /**
     * The earliest birthday of someone who is the given age today: now minus age + 1 years, plus
     * one day.
     */
    public static long getMillsFromAgeStart(int age) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -(age + 1));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    static long parse(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.US).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
