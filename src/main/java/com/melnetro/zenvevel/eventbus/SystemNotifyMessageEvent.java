/*
 * Wraps one content string, stored as given by the constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class SystemNotifyMessageEvent {
    public String content;
    public SystemNotifyMessageEvent(String content){
        this.content = content;
    }
}
