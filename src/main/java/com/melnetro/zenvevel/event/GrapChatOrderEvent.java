package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.data.VideoOrderGrapChatInfo;

/**
 * An anchor got a grab-chat order: the order, its channel and the caller.
 */
public class GrapChatOrderEvent {
    public VideoOrderGrapChatInfo data;

    public GrapChatOrderEvent(VideoOrderGrapChatInfo data) {
        this.data = data;
    }
}
