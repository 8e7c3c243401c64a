/*
 * Forwards guide page events to BaiDuStatUtils: onPageStart and onPageEnd pass the context and
 * page name through, and each trackPage method records one page's button event.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;

/**
 * Statistics of the first-start guide pages.
 */
public class GuideTracker {

    public static void onPageStart(Context context, String page) {
        BaiDuStatUtils.onStart(context, page);
    }

    public static void onPageEnd(Context context, String page) {
        BaiDuStatUtils.onEnd(context, page);
    }

    public static void trackPageOne() {
        BaiDuStatUtils.addFeature1SkipClick();
    }

    public static void trackPageTwo() {
        BaiDuStatUtils.addFeature2SkipClick();
    }

    public static void trackPageThree() {
        BaiDuStatUtils.addFeature3GoStart();
    }
}
