package com.melnetro.zenvevel.event;

import io.rong.imlib.RongIMClient;

/**
 * A message or call was refused because the other user has blocked the own user.
 */
public class BlacklistEvent {
    public RongIMClient.ErrorCode errorCode;

    public BlacklistEvent(RongIMClient.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
