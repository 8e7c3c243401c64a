/*
 * Eager singleton whose trackEvent sends an event's fixed label to BaiDuStatUtils and ignores a
 * null event.
 */
package com.melnetro.zenvevel.analytics;

import com.melnetro.zenvevel.utils.BaiDuStatUtils;

/**
 * Events of the call screens, reported to the statistics sink under their labels.
 */
public class AnalyticsManager {

    public enum AnalyticsEvent {
        /**
         * Each constant carries the label that is reported, so renaming the constant does not
         * change what the statistics show.
         */
        VideoChatWithAnchor("视频通话--与主播视频");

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

    public void trackEvent(AnalyticsEvent event) {
        if (event != null) BaiDuStatUtils.addEvent(event.getLabel());
    }
}
