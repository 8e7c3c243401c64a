/*
 * Holds a Message, an int named left and an isTrans flag, all public and all set together by the
 * only constructor.
 */
package com.melnetro.zenvevel.eventbus;

import io.rong.imlib.model.Message;

public class SendNewMessageEvent {
    public Message message;
    public int left;
    public boolean isTrans;

    public SendNewMessageEvent(Message message, int left, boolean isTrans) {
        this.message = message;
        this.left = left;
        this.isTrans = isTrans;
    }

}
