/*
 * Plain holder pairing the own talkId with a hidden blackTalkId, plus a nullable Long id, with
 * accessors only.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * A user (blackTalkId) whose moments the own user (talkId) has hidden.
 */
public class ShieldInfo {

    private Long id;
    private String talkId;
    private String blackTalkId;

    public ShieldInfo() {
    }

    /**
     * Both ids are String, so swapped arguments compile but reverse who hides whom.
     */
    public ShieldInfo(Long id, String talkId, String blackTalkId) {
        this.id = id;
        this.talkId = talkId;
        this.blackTalkId = blackTalkId;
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

    public String getBlackTalkId() {
        return blackTalkId;
    }

    public void setBlackTalkId(String blackTalkId) {
        this.blackTalkId = blackTalkId;
    }
}
