/*
 * Holds one boolean, blackFriend, matching the sample payload above; it reads false until it is
 * set.
 */
package com.melnetro.zenvevel.data;

public class BlackFriendStateBean {

    /**
     * blackFriend : true
     */

    private boolean blackFriend;

    public boolean isBlackFriend() {
        return blackFriend;
    }

    public void setBlackFriend(boolean blackFriend) {
        this.blackFriend = blackFriend;
    }
}
