/*
 * Plain data holder pairing two talk ids with a date string and a free-times count, built either
 * all at once through the four-argument constructor or empty and then filled through setters, with
 * no checks on any value.
 */
package com.melnetro.zenvevel.greendao.gen.data;

public class WordChatFreeTimesInfo {
    private String talkId;
    private String anchorTalkId;
    private String curDate;
    private Integer freeTimes;

    public WordChatFreeTimesInfo(String talkId, String anchorTalkId, String curDate, Integer freeTimes) {
        this.talkId = talkId;
        this.anchorTalkId = anchorTalkId;
        this.curDate = curDate;
        this.freeTimes = freeTimes;
    }

    public WordChatFreeTimesInfo() {
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getAnchorTalkId() {
        return anchorTalkId;
    }

    public void setAnchorTalkId(String anchorTalkId) {
        this.anchorTalkId = anchorTalkId;
    }

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    /**
     * freeTimes is a boxed Integer, so an object made with the empty constructor returns null here
     * until setFreeTimes is called, and a caller unboxing it to int would then throw.
     */
    public Integer getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }
}
