/*
 * Plain bean of eight int counters, each with a getter and setter and no logic; every counter is 0
 * until it is set or filled by a parser.
 */
package com.melnetro.zenvevel.data;

public class CircleMsgNumInfo {

    private int fansNum;
    private int laudNum;
    private int commentNum;
    private int rewardNum;
    private int visitantNum;
    private int friendNum;
    private int loveNum;
    private int systemNum;

    /**
     * Getters return the stored value as is. No counter is clamped, so negative or overflowing
     * values pass through unchanged.
     */
    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getLaudNum() {
        return laudNum;
    }

    public void setLaudNum(int laudNum) {
        this.laudNum = laudNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getVisitantNum() {
        return visitantNum;
    }

    public void setVisitantNum(int visitantNum) {
        this.visitantNum = visitantNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }
}
