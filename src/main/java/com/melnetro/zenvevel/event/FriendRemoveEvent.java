package com.melnetro.zenvevel.event;

/**
 * The friendship between ownerTalkId and talkId ended; isRemote is true when the other side
 * ended it.
 */
public class FriendRemoveEvent {
    public String ownerTalkId;
    public String talkId;
    public boolean isRemote;

    public FriendRemoveEvent(String ownerTalkId, String talkId, boolean isRemote) {
        this.ownerTalkId = ownerTalkId;
        this.talkId = talkId;
        this.isRemote = isRemote;
    }
}
