/*
 * Names a sender and a friend talk ID. The two-argument constructor leaves fromBackList false, and
 * the three-argument one lets the caller set it.
 */
package com.melnetro.zenvevel.eventbus;

public class DeleteFriendEvent {
    public String senderID;
    public String friendTalkID;
    public boolean fromBackList=false;//是否从黑名单列表删除


    public DeleteFriendEvent(String senderID, String friendTalkID) {
        this.senderID = senderID;
        this.friendTalkID = friendTalkID;
    }

    public DeleteFriendEvent(String senderID, String friendTalkID,boolean fromBackList) {
        this.senderID = senderID;
        this.friendTalkID = friendTalkID;
        this.fromBackList = fromBackList;
    }
}
