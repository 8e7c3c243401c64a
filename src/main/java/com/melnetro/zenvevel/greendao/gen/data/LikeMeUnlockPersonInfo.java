/*
 * Plain holder pairing the own talkId with otherTalkId, plus a nullable Long id; it has no logic
 * beyond getters and setters.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * A user of the like-me list whose profile the own user (talkId) has unlocked.
 */
public class LikeMeUnlockPersonInfo {

    private Long id;
    private String talkId;
    private String otherTalkId;

    public LikeMeUnlockPersonInfo() {
    }

    /**
     * talkId and otherTalkId are both String, so passing them in swapped order compiles but
     * reverses the pair.
     */
    public LikeMeUnlockPersonInfo(Long id, String talkId, String otherTalkId) {
        this.id = id;
        this.talkId = talkId;
        this.otherTalkId = otherTalkId;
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
}
