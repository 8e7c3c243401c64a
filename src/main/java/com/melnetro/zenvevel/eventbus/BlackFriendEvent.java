/*
 * Pairs a sender user ID, fixed after construction, with a mutable isToBeBlackFriend flag.
 */
package com.melnetro.zenvevel.eventbus;

public class BlackFriendEvent {
    public final String  senderUserId;
    public boolean isToBeBlackFriend;

    public BlackFriendEvent(String senderUserId, boolean isToBeBlackFriend) {
        this.senderUserId = senderUserId;
        this.isToBeBlackFriend = isToBeBlackFriend;
    }
}
