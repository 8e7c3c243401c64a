/*
 * Holds a Message and an int named left, both public and set together by the constructor.
 */
package com.melnetro.zenvevel.eventbus;

import io.rong.imlib.model.Message;

public class NewMessageEvent {
    public Message message;
    public int left;

    public NewMessageEvent(Message message, int left) {
        this.message = message;
        this.left = left;
    }

}
