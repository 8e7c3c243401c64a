/*
 * Pairs an IMUserInfo with the isShowGrapChatView flag; the only constructor sets both public
 * fields.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.IMUserInfo;

public class GrapChatEvent {

    public IMUserInfo userInfo;
    public boolean isShowGrapChatView;

    public GrapChatEvent(IMUserInfo userInfo, boolean isShowGrapChatView) {
        this.userInfo = userInfo;
        this.isShowGrapChatView = isShowGrapChatView;
    }
}
