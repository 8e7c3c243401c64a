package com.melnetro.zenvevel.data;

/**
 * A chat partner row of the local database, ordered by the time of the last change.
 */
public class ChatInfo {

    private Long id;
    private long updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public ChatInfo() {
    }

    public ChatInfo(Long id, long updateTime) {
        this.id = id;
        this.updateTime = updateTime;
    }
}
