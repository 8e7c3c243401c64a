package com.melnetro.zenvevel.event;

import io.rong.imlib.model.Message;

/**
 * A message the own user sent from this device, for the conversation list tab tabIndex.
 */
public class LocalMessageEvent {
    public Message message;
    public int tabIndex;

    public LocalMessageEvent(Message message, int tabIndex) {
        this.message = message;
        this.tabIndex = tabIndex;
    }
}
