/*
 * Wraps one UserInfo; the field is declared after the constructor but is still set by it.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.UserInfo;

public class UserInfoChangeEvent {
    public UserInfoChangeEvent(UserInfo userInfo){
        mUserInfo = userInfo;
    }
    public UserInfo mUserInfo;
}
