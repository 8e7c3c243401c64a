package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.data.SystemMessageInfo;

/**
 * A new system message.
 */
public class SystemMessageEvent {
    public SystemMessageInfo info;

    public SystemMessageEvent(SystemMessageInfo info) {
        this.info = info;
    }
}
