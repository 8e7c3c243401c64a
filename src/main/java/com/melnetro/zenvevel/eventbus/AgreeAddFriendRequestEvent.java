/*
 * Holds a talk ID and an int state, both public and set by the constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class AgreeAddFriendRequestEvent {
    public String talkID;
    public int state;
    public AgreeAddFriendRequestEvent(String talkID, int state) {
        this.talkID = talkID;
        this.state = state;
    }
}
