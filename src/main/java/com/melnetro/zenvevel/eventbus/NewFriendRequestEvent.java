/*
 * Wraps one VisitorUserInfo, which the only constructor assigns to mVisitorUserInfo.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.VisitorUserInfo;

public class NewFriendRequestEvent {
    public VisitorUserInfo mVisitorUserInfo;

    public NewFriendRequestEvent(VisitorUserInfo visitorUserInfo) {
        mVisitorUserInfo = visitorUserInfo;
    }
}
