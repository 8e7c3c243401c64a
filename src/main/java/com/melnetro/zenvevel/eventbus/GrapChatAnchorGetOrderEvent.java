package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.VideoOrderGrapChatInfo;

/**
 * Wraps one order info object, kept as passed with no null check.
 */
public class GrapChatAnchorGetOrderEvent {
    public VideoOrderGrapChatInfo videoOrderResultInfo;

    public GrapChatAnchorGetOrderEvent(VideoOrderGrapChatInfo videoOrderResultInfo) {
        this.videoOrderResultInfo = videoOrderResultInfo;
    }
}
