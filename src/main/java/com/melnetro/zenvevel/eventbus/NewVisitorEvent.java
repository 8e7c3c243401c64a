/*
 * Wraps a VisitorUserInfo in the public mVisitorUserInfo field, set at construction.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.VisitorUserInfo;

public class NewVisitorEvent {
    public VisitorUserInfo mVisitorUserInfo;

    public NewVisitorEvent(VisitorUserInfo visitorUserInfo) {
        mVisitorUserInfo = visitorUserInfo;
    }
}
