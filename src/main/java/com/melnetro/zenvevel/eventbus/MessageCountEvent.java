/*
 * Holds a loadMore flag; the no-argument constructor leaves it false, while the other constructor
 * sets it.
 */
package com.melnetro.zenvevel.eventbus;

public class MessageCountEvent {

    public boolean loadMore;

    public MessageCountEvent() {

    }

    public MessageCountEvent(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
