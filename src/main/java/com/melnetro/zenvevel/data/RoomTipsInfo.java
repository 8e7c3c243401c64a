/*
 * Record with a row id, sender uid, uid, user name and an int report value; each constructor sets
 * only part of it.
 */
package com.melnetro.zenvevel.data;

public class RoomTipsInfo {
    public long id;
    public String send_uid;
    public String uid;
    public String user_name;
    public int report;

    public RoomTipsInfo(long id, String send_uid, String uid, String user_name) {
        this.id = id;
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }

    /**
     * Sets report but leaves id at 0; the other constructor does the reverse and leaves report at
     * 0.
     */
    public RoomTipsInfo(String send_uid, String uid, String user_name, int report) {
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
        this.report = report;
    }
}
