/*
 * Wraps one VideoOrderGrapChatInfo value, which the constructor stores in a public field that can
 * be reassigned.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.VideoOrderGrapChatInfo;

public class GrapChatAnchorGetOrderEvent {
    public VideoOrderGrapChatInfo videoOrderGrapChatInfo;

    public GrapChatAnchorGetOrderEvent(VideoOrderGrapChatInfo videoOrderGrapChatInfo) {
        this.videoOrderGrapChatInfo = videoOrderGrapChatInfo;
    }
}
