package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;

/**
 * Page time and exposure events of the message page, for the statistics sink.
 */
public class PageAnalytics {

    public static void onPageStart(String page) {
        BaiDuStatUtils.onStart(MyApp.getInstance(), page);
    }

    public static void onPageEnd(String page) {
        BaiDuStatUtils.onEnd(MyApp.getInstance(), page);
    }

    /**
     * A paid exposure of the user's profile has started.
     */
    public static void onExposureStarted() {
        BaiDuStatUtils.addEvent("消息页--开始曝光");
    }
}
