package com.melnetro.zenvevel.eventbus;

/**
 * 出现未读消息
 */
public class ConversationEvent {
}
