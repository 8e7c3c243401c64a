package com.melnetro.zenvevel.event;

/**
 * The own user became a chatter (anchor), or stopped being one.
 */
public class BecomeChatterEvent {
    public boolean isChatter;

    public BecomeChatterEvent(boolean isChatter) {
        this.isChatter = isChatter;
    }
}
