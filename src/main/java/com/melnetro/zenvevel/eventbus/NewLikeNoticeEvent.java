/*
 * Wraps one VisitorUserInfo in a public field set at construction.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.VisitorUserInfo;

public class NewLikeNoticeEvent {
    public VisitorUserInfo mVisitorUserInfo;

    public NewLikeNoticeEvent(VisitorUserInfo visitorUserInfo) {
        mVisitorUserInfo = visitorUserInfo;
    }
}
