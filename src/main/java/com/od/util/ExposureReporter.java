package com.od.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the events ("曝光" shows, "点击" clicks) of each ad in this process and logs them.
 */
public class ExposureReporter {

    private static final ExposureReporter INSTANCE = new ExposureReporter();
    private final Map<String, Integer> mCounts = new ConcurrentHashMap<>();

    private ExposureReporter() {
    }

    public static ExposureReporter getInstance() {
        return INSTANCE;
    }

    public void report(ODData.Data data, String event) {
        String impId = data == null ? null : data.getImpId();
        String key = event + ":" + impId;
        int count = mCounts.merge(key, 1, Integer::sum);
        DebugLogger.getInstance().post("odExposure", event + " impId=" + impId + " count=" + count);
    }
}
