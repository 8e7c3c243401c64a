package com.melnetro.zenvevel.event;

/**
 * The messages of the conversation with talkId were cleared.
 */
public class ClearChatRecordEvent {
    public String talkId;

    public ClearChatRecordEvent(String talkId) {
        this.talkId = talkId;
    }
}
