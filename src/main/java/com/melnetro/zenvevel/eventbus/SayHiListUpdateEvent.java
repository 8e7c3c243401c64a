/*
 * Pairs an int action code with a SayHiUserInfo record.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;

public class SayHiListUpdateEvent {
    /**
     * ACTION_UPDATE is 1, while ACTION_REMOVE has no initializer, so it holds the int default 0.
     */
    public static int ACTION_UPDATE = 1;
    public static int ACTION_REMOVE;
    public int action;
    public SayHiUserInfo hiUserInfo;
    public SayHiListUpdateEvent(int action,SayHiUserInfo hiUserInfo){
        this.action = action;
        this.hiUserInfo = hiUserInfo;
    }
}
