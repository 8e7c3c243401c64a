/*
 * One page of reward records plus per-date counts and a total, each with a plain getter and
 * setter.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

/**
 * A page of gift-bag task reward records with the monthly totals (read with fastjson).
 */
public class UserGiftTaskRewardInfo {

    private List<GiftBagTaskRewardRecordInfo> rewardList;
    private List<LuckDateInfo> counts;
    /**
     * Independent of rewardList: nothing ties it to rewardList.size(), and when unset it reads 0
     * while the lists read null.
     */
    private int total;

    public List<GiftBagTaskRewardRecordInfo> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<GiftBagTaskRewardRecordInfo> rewardList) {
        this.rewardList = rewardList;
    }

    public List<LuckDateInfo> getCounts() {
        return counts;
    }

    public void setCounts(List<LuckDateInfo> counts) {
        this.counts = counts;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
