/*
 * Small record tying a row id to a sender uid, a uid and a user name.
 */
package com.melnetro.zenvevel.data;

public class RongUserInfo {
    public long id;
    public String send_uid;
    public String uid;
    public String user_name;

    public RongUserInfo(long id, String send_uid, String uid, String user_name) {
        this.id = id;
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }

    /**
     * Leaves id at its default of 0.
     */
    public RongUserInfo(String send_uid, String uid, String user_name) {
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }

    public RongUserInfo() {
    }
}
