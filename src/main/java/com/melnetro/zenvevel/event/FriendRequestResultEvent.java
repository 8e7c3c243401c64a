package com.melnetro.zenvevel.event;

/**
 * A friend request of talkId was answered with status.
 */
public class FriendRequestResultEvent {
    public String talkId;
    public int status;

    public FriendRequestResultEvent(String talkId, int status) {
        this.talkId = talkId;
        this.status = status;
    }
}
