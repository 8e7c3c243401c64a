package com.melnetro.zenvevel.event;

/**
 * Asks the conversation list to reload.
 */
public class RefreshConversationEvent {
}
