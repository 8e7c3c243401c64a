/*
 * Carries the changed profile to event subscribers as a public field.
 */
package com.melnetro.zenvevel.event;

import com.melnetro.zenvevel.data.UserInfo;

/**
 * The own profile changed.
 */
public class UserInfoChangeEvent {
    public UserInfo info;

    public UserInfoChangeEvent(UserInfo info) {
        this.info = info;
    }
}
