package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.data.VisitorUserInfo;

/**
 * A new visitor of the own profile.
 */
public class NewVisitorEvent {
    public VisitorUserInfo info;

    public NewVisitorEvent(VisitorUserInfo info) {
        this.info = info;
    }
}
