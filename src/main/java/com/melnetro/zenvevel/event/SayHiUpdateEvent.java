package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;

/**
 * A user was added to the say-hi list (TYPE_ADD) or, with any other type, removed from it.
 */
public class SayHiUpdateEvent {
    public static final int TYPE_ADD = 1;

    public int type;
    public SayHiUserInfo info;

    public SayHiUpdateEvent(int type, SayHiUserInfo info) {
        this.type = type;
        this.info = info;
    }
}
