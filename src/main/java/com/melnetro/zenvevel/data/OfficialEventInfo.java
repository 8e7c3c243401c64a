/*
 * Describes one official event popup as plain fields set through setters. type, showType,
 * imageUrl, the time window, frequency and maxCount can be read back. activityName, language and
 * minCount can only be set.
 */
package com.melnetro.zenvevel.data;

/**
 * An official event popup: where it shows, its image, its time window and how often it may show.
 */
public class OfficialEventInfo {

    private String activityName;
    private String type;
    private String showType;
    private String imageUrl;
    private String language;
    /**
     * beginTime and endTime are long and default to 0 when not set, so an event without them has a
     * window from 0 to 0.
     */
    private long beginTime;
    private long endTime;
    /**
     * A long like the time fields. The class applies no rule to frequency or to the counts; it
     * only carries them.
     */
    private long frequency;
    private int maxCount;
    private int minCount;

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getFrequency() {
        return frequency;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }
}
