package com.melnetro.zenvevel.event;

/**
 * Asks the conversation list to recount its unread messages.
 */
public class UnreadRefreshEvent {
}
