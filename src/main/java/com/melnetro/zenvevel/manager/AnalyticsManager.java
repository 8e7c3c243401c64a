package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.utils.BaiDuStatUtils;

/**
 * Events of the message page, reported to the statistics sink under their labels.
 */
public class AnalyticsManager {

    public enum AnalyticsEvent {
        ChatWithNewUser("消息页--新用户会话");

        private final String label;

        AnalyticsEvent(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void track(AnalyticsEvent event) {
        if (event != null) BaiDuStatUtils.addEvent(event.getLabel());
    }

    /**
     * The message page became visible.
     */
    public void trackPageShow() {
        BaiDuStatUtils.addTabChatClick();
    }
}
