package com.melnetro.zenvevel.event;

import io.rong.imlib.model.Message;

/**
 * A message was received, for the conversation list tab tabIndex.
 */
public class NewMessageEvent {
    public Message message;
    public int tabIndex;

    public NewMessageEvent(Message message, int tabIndex) {
        this.message = message;
        this.tabIndex = tabIndex;
    }
}
