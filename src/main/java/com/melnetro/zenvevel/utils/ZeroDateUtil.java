/*
 * Maps a date to a constellation name from the app's string array using a start day for each
 * month; the array is loaded on first use and cached until clear().
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.util.Calendar;
import java.util.Date;

public class ZeroDateUtil {
    private static String[] constellationArray;

    // 星座的起始日期
    public static final int[] constellationEdgeDay  = {
            20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22
    };

    public static String date2Constellation(Calendar time) {
        if (constellationArray == null) {
            constellationArray = MyApp.getInstance().getResources().getStringArray(R.array.constellation_arrays);
        }
        int month = time.get(Calendar.MONTH);
        int day = time.get(Calendar.DAY_OF_MONTH);
        // Before the start day, the previous index is used. For example, January 25 gives index 0,
        // while January 10 gives -1, which falls through to index 11.
        if (day < constellationEdgeDay[month]) {
            month = month - 1;
        }
        if (month >= 0) {
            return constellationArray[month];
        }
        // 一月边界日之前，取最后一项
        return constellationArray[11];
    }

    public static String date2Constellation(Long time) {
        // A null or zero timestamp gives an empty string.
        if (time == null || time == 0) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        return date2Constellation(calendar);
    }

    /**
     * Drops the cached names, so the next call reloads them from resources.
     */
    public static void clear() {
        constellationArray = null;
    }

}
