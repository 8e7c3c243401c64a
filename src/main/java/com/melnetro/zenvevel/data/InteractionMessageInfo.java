/*
 * Bean for an interaction message record, with private fields behind plain getters and setters.
 * createTime and both talk ids are kept as strings and infoType as an int, so no parsing or
 * validation happens here.
 */
package com.melnetro.zenvevel.data;

public class InteractionMessageInfo {

    /**
     * Kept as a raw string; no date conversion happens in this class.
     */
    private String createTime;
    private String infoTalkId;
    private int infoType;
    private String name;
    private String talkId;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getInfoTalkId() {
        return infoTalkId;
    }

    public void setInfoTalkId(String infoTalkId) {
        this.infoTalkId = infoTalkId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
