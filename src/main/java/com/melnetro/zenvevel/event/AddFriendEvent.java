package com.melnetro.zenvevel.event;

/**
 * Asks the invite list to show the user as added.
 */
public class AddFriendEvent {
    public String userId;

    public AddFriendEvent(String userId) {
        this.userId = userId;
    }
}
