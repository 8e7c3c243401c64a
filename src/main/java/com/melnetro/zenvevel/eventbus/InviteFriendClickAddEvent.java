/*
 * Holds one talk ID string; the constructor's talkID argument fills mTalkID.
 */
package com.melnetro.zenvevel.eventbus;

public class InviteFriendClickAddEvent {
    public String mTalkID;

    public InviteFriendClickAddEvent(String talkID) {
        mTalkID = talkID;
    }
}
