package com.melnetro.zenvevel.event;

/**
 * A call screen opened (calling true) or closed for the given peer (null when not known yet).
 */
public class CallStateEvent {
    public String talkId;
    public boolean calling;

    public CallStateEvent(String talkId, boolean calling) {
        this.talkId = talkId;
        this.calling = calling;
    }
}
