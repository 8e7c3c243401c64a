package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.data.VisitorUserInfo;

/**
 * Someone liked the own user; info is shown in the like list.
 */
public class LikeUserEvent {
    public VisitorUserInfo info;

    public LikeUserEvent(VisitorUserInfo info) {
        this.info = info;
    }
}
