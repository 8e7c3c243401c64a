/*
 * Order record filled mostly through setters; only orderNo, anchorTalkId and endTime can be read
 * back from this class.
 */
package com.melnetro.zenvevel.data;

/**
 * A paid word-chat order with an anchor and its end time.
 */
public class WordChatOrderInfo {

    private String orderNo;
    private String talkId;
    private String name;
    private String language;
    private String anchorTalkId;
    private String anchorName;
    private String anchorCountry;
    /**
     * Defaults to 0 and is not bounded or checked here.
     */
    private int chatNum;
    /**
     * An int, not a boolean; because its setter is setIsLocalChatMsgCount, bean-style mappers name
     * the property isLocalChatMsgCount with the prefix kept.
     */
    private int isLocalChatMsgCount;
    /**
     * Getter only: nothing in the class assigns endTime, so a new instance reports 0.
     */
    private long endTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAnchorTalkId() {
        return anchorTalkId;
    }

    public void setAnchorTalkId(String anchorTalkId) {
        this.anchorTalkId = anchorTalkId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorCountry(String anchorCountry) {
        this.anchorCountry = anchorCountry;
    }

    public void setChatNum(int chatNum) {
        this.chatNum = chatNum;
    }

    public void setIsLocalChatMsgCount(int isLocalChatMsgCount) {
        this.isLocalChatMsgCount = isLocalChatMsgCount;
    }

    public long getEndTime() {
        return endTime;
    }
}
