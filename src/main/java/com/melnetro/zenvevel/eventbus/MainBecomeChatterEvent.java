/*
 * Wraps one boolean; the constructor copies its single argument into isBecomeChatter.
 */
package com.melnetro.zenvevel.eventbus;

public class MainBecomeChatterEvent {
    public boolean isBecomeChatter;

    public MainBecomeChatterEvent(boolean  isBecomeChatterOrDeleteChatter) {
        isBecomeChatter = isBecomeChatterOrDeleteChatter;
    }
}
