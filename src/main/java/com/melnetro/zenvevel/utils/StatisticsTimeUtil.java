/*
 * Static timing hooks taking a tag; as shown, both calls return without recording anything.
 */
package com.melnetro.zenvevel.utils;

public class StatisticsTimeUtil {

    private static long initTime;
    private static long preTime;

    public static void initTime() {
    }


    public static void showDiffTime(String tag) {
    }
}
