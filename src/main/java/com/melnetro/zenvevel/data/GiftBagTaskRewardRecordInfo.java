/*
 * One reward record as a plain bean. It has no checks, so zero counts and empty codes pass through
 * unchanged.
 */
package com.melnetro.zenvevel.data;

/**
 * One reward record of the gift-bag task (read with fastjson).
 */
public class GiftBagTaskRewardRecordInfo {

    /**
     * A raw int code. Which reward each value means is decided outside this class.
     */
    private int rewardType;
    private int rewardNumber;
    private String rewardCode;
    /**
     * A long, so a missing value reads as 0.
     */
    private long createTime;

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(int rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public String getRewardCode() {
        return rewardCode;
    }

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
