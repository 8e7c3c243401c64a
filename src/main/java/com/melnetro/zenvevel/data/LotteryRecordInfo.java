/*
 * Holds one lottery win: who won, the gift name, the claim state and when it was won, each with a
 * getter and setter.
 */
package com.melnetro.zenvevel.data;

/**
 * One win of the turntable lottery. sendStatus 1 means not yet claimed.
 */
public class LotteryRecordInfo {

    private String name;
    private String giftName;
    /**
     * Defaults to 0 when absent, which is not the documented unclaimed value 1.
     */
    private int sendStatus;
    private long createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
