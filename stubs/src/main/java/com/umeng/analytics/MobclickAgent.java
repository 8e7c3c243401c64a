// Stand-in for Umeng analytics (vendor service): nothing is sent anywhere; events and page views
// are only counted, by name, for the process.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        LEGACY_AUTO
    }

    private static final Map<String, Integer> COUNTS = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        count(eventId);
    }

    public static void onPageStart(String pageName) {
        count("page:" + pageName);
    }

    public static void onPageEnd(String pageName) {
    }

    /** How often an event (or "page:" + name for a page start) was recorded in this process. */
    public static synchronized int getCount(String name) {
        Integer count = COUNTS.get(name);
        return count == null ? 0 : count;
    }

    private static synchronized void count(String name) {
        Integer count = COUNTS.get(name);
        COUNTS.put(name, count == null ? 1 : count + 1);
    }
}
