/*
 * Bean of one earning record: a state time, id, talk time and gift total, each a private field
 * with a plain getter and setter.
 */
package com.melnetro.zenvevel.data;

public class DiamondEarning {


    private long stateTime;
    private long id;
    private long talkTime;
    /**
     * An int, unlike the long fields, so a total above Integer.MAX_VALUE cannot be held here.
     */
    private int giftTotal;

    public long getStateTime() {
        return stateTime;
    }

    public void setStateTime(long stateTime) {
        this.stateTime = stateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public int getGiftTotal() {
        return giftTotal;
    }

    public void setGiftTotal(int giftTotal) {
        this.giftTotal = giftTotal;
    }
}
