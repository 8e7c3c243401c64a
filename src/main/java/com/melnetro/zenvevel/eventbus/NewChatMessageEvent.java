/*
 * Pairs an io.rong.imlib Message with an int named left; both fields are public.
 */
package com.melnetro.zenvevel.eventbus;

import io.rong.imlib.model.Message;

public class NewChatMessageEvent {
    public Message message;
    public int left;

    public NewChatMessageEvent(Message message, int left) {
        this.message = message;
        this.left = left;
    }
}
