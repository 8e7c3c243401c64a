/*
 * Wraps one SystemMessageInfo in the public mSystemMessageInfo field, set by the only constructor.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.SystemMessageInfo;

public class NewChatSystemMessageEvent {
    public SystemMessageInfo mSystemMessageInfo;

    public NewChatSystemMessageEvent(SystemMessageInfo systemMessageInfo) {
        this.mSystemMessageInfo = systemMessageInfo;
    }
}
