package com.melnetro.zenvevel.eventbus;

/**
 * Asks the conversation list to reload; force also reloads data already shown.
 */
public class ConversationRefreshEvent {
    public boolean force;

    public ConversationRefreshEvent(boolean force) {
        this.force = force;
    }
}
