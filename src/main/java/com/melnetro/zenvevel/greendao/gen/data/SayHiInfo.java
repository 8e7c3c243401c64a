/*
 * Plain holder of one say-hi record between selfId and targetId, with a nullable Long id and no
 * logic beyond accessors.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * The own user (selfId) said hi to targetId; updateTime is the last time.
 */
public class SayHiInfo {

    private Long id;
    private String selfId;
    private String targetId;
    /**
     * Primitive long, so it reads 0 when never set; the setter replaces the time and does not
     * compare it with the old one.
     */
    private long updateTime;

    public SayHiInfo() {
    }

    public SayHiInfo(Long id, String selfId, String targetId, long updateTime) {
        this.id = id;
        this.selfId = selfId;
        this.targetId = targetId;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
