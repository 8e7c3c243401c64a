/*
 * Holds one day's counters as int fields, plus the day string, a creation timestamp, the user
 * talkId and the name of the last-changed counter in fieldString. The one-argument constructor
 * starts a new day with every counter at 0 and stamps the current time. The full constructor
 * restores a stored row by copying each argument. Setters overwrite a counter rather than adding
 * to it.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * Usage counters of one day (time). Each counter is a public int field, because the upload reads
 * the one named by fieldString (the counter changed last) by reflection.
 */
public class NewAppCountInfo {

    private Long id;
    private String time;
    /**
     * timeStamp is a nullable Long and stays null on objects built with the no-arg constructor.
     */
    public Long timeStamp;
    public String talkId;
    /**
     * Holds a counter's field name as text, so renaming any counter field leaves names already
     * stored here pointing at no field.
     */
    private String fieldString;
    /**
     * Counters are int, so each starts at 0 and would wrap to a negative value after 2147483647.
     */
    public int vipMyOpenup;
    public int searchEdgeLove;
    public int searchEdgeDislike;
    public int searchEdgeGobackClick;
    public int searchEdgeExposureClick;
    public int loveClick;
    public int exposureClick;
    public int giftClick;
    public int giftSuccess;

    public NewAppCountInfo() {
    }

    /**
     * All nine counters are int parameters in a fixed order, so swapping two in a call compiles
     * silently and mixes up the counts.
     */
    public NewAppCountInfo(Long id, String time, Long timeStamp, String talkId, String fieldString,
            int vipMyOpenup, int searchEdgeLove, int searchEdgeDislike, int searchEdgeGobackClick,
            int searchEdgeExposureClick, int loveClick, int exposureClick, int giftClick,
            int giftSuccess) {
        this.id = id;
        this.time = time;
        this.timeStamp = timeStamp;
        this.talkId = talkId;
        this.fieldString = fieldString;
        this.vipMyOpenup = vipMyOpenup;
        this.searchEdgeLove = searchEdgeLove;
        this.searchEdgeDislike = searchEdgeDislike;
        this.searchEdgeGobackClick = searchEdgeGobackClick;
        this.searchEdgeExposureClick = searchEdgeExposureClick;
        this.loveClick = loveClick;
        this.exposureClick = exposureClick;
        this.giftClick = giftClick;
        this.giftSuccess = giftSuccess;
    }

    /**
     * A new, empty record for the day named by time; timeStamp is the creation time.
     */
    public NewAppCountInfo(String time) {
        // talkId and fieldString stay null and all counters stay 0 until set.
        this.time = time;
        // Creation time in milliseconds since the epoch, separate from the day string in time.
        timeStamp = System.currentTimeMillis();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getFieldString() {
        return fieldString;
    }

    public void setFieldString(String fieldString) {
        this.fieldString = fieldString;
    }

    public int getVipMyOpenup() {
        return vipMyOpenup;
    }

    public void setVipMyOpenup(int vipMyOpenup) {
        this.vipMyOpenup = vipMyOpenup;
    }

    public int getSearchEdgeLove() {
        return searchEdgeLove;
    }

    public void setSearchEdgeLove(int searchEdgeLove) {
        this.searchEdgeLove = searchEdgeLove;
    }

    public int getSearchEdgeDislike() {
        return searchEdgeDislike;
    }

    public void setSearchEdgeDislike(int searchEdgeDislike) {
        this.searchEdgeDislike = searchEdgeDislike;
    }

    public int getSearchEdgeGobackClick() {
        return searchEdgeGobackClick;
    }

    public void setSearchEdgeGobackClick(int searchEdgeGobackClick) {
        this.searchEdgeGobackClick = searchEdgeGobackClick;
    }

    public int getSearchEdgeExposureClick() {
        return searchEdgeExposureClick;
    }

    public void setSearchEdgeExposureClick(int searchEdgeExposureClick) {
        this.searchEdgeExposureClick = searchEdgeExposureClick;
    }

    public int getLoveClick() {
        return loveClick;
    }

    public void setLoveClick(int loveClick) {
        this.loveClick = loveClick;
    }

    public int getExposureClick() {
        return exposureClick;
    }

    public void setExposureClick(int exposureClick) {
        this.exposureClick = exposureClick;
    }

    public int getGiftClick() {
        return giftClick;
    }

    public void setGiftClick(int giftClick) {
        this.giftClick = giftClick;
    }

    public int getGiftSuccess() {
        return giftSuccess;
    }

    public void setGiftSuccess(int giftSuccess) {
        this.giftSuccess = giftSuccess;
    }
}
