package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.data.VisitorUserInfo;

/**
 * A new friend to show in the friend list.
 */
public class FriendAddedEvent {
    public VisitorUserInfo info;

    public FriendAddedEvent(VisitorUserInfo info) {
        this.info = info;
    }
}
