/*
 * Holds one blockTalkID string, stored as given by the only constructor.
 */
package com.melnetro.zenvevel.eventbus;

/**
 * description : 一句话一圈
 */
public class OneLineOneCircleListEvent {
    public String blockTalkID;

    public OneLineOneCircleListEvent(String blockTalkID) {
        this.blockTalkID = blockTalkID;
    }
}
