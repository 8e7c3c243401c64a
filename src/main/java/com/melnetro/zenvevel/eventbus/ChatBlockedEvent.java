/*
 * Pairs a target ID, fixed after construction, with a RongIMClient.ErrorCode; only the error code
 * can later be reassigned.
 */
package com.melnetro.zenvevel.eventbus;

import io.rong.imlib.RongIMClient;

public class ChatBlockedEvent {
    public final String targetId;
    public RongIMClient.ErrorCode errorCode;
    public ChatBlockedEvent(String targetId, RongIMClient.ErrorCode errorCode) {
        this.targetId = targetId;
        this.errorCode = errorCode;
    }

}
