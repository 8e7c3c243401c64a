/*
 * Record tying a row id to a sender uid, a uid and a user name; the three-argument constructor
 * leaves id at 0.
 */
package com.melnetro.zenvevel.data;

public class RongWarningInfo {
    public long id;
    public String send_uid;
    public String uid;
    public String user_name;

    public RongWarningInfo(long id, String send_uid, String uid, String user_name) {
        this.id = id;
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }

    public RongWarningInfo(String send_uid, String uid, String user_name) {
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }
}
