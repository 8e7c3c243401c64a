/*
 * Plain holder of a per-pair message counter: talkId and otherTalkId name the pair and
 * hasReceiveMsgTimes holds the count, with no logic beyond accessors.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * How many messages the own user (talkId) has received from another user.
 */
public class LockNewFunctionInfo {

    private Long id;
    private String talkId;
    private String otherTalkId;
    /**
     * Primitive int, so it reads 0 on an object built with the no-arg constructor; the setter
     * replaces the count rather than adding to it.
     */
    private int hasReceiveMsgTimes;

    public LockNewFunctionInfo() {
    }

    public LockNewFunctionInfo(Long id, String talkId, String otherTalkId, int hasReceiveMsgTimes) {
        this.id = id;
        this.talkId = talkId;
        this.otherTalkId = otherTalkId;
        this.hasReceiveMsgTimes = hasReceiveMsgTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getOtherTalkId() {
        return otherTalkId;
    }

    public void setOtherTalkId(String otherTalkId) {
        this.otherTalkId = otherTalkId;
    }

    public int getHasReceiveMsgTimes() {
        return hasReceiveMsgTimes;
    }

    public void setHasReceiveMsgTimes(int hasReceiveMsgTimes) {
        this.hasReceiveMsgTimes = hasReceiveMsgTimes;
    }
}
