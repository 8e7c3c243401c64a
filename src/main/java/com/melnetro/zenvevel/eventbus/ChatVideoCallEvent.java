/*
 * Carries a single int type code supplied by the constructor.
 */
package com.melnetro.zenvevel.eventbus;

//聊天页相关事件

public class ChatVideoCallEvent {
    public int type;
    public ChatVideoCallEvent(int type) {
        this.type=type;
    }
}
