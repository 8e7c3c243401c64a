/*
 * Declares two void callbacks: one receives a RongUserInfo and the other takes no argument.
 */
package com.melnetro.zenvevel.dao;

import com.melnetro.zenvevel.data.RongUserInfo;

public interface RongUserFac {

    void findUserById(RongUserInfo rongUserInfo);

    void addUserSuccess();

}
