package com.melnetro.zenvevel.eventbus;

public class ClearChatRecordEvent {
    public String otherTalkID;
    /**
     * Holds only the other talk ID, in a public mutable field.
     */
    public ClearChatRecordEvent(String otherTalkID) {
        this.otherTalkID = otherTalkID;
    }
}
