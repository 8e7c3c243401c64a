/*
 * Holds a purchase token, an order number and a talk ID, with an optional long id.
 */
package com.melnetro.zenvevel.data;

public class GooglePlayInfo {
    public String token;
    public String orderNo;
    public String talkId;
    public long   id;

    public GooglePlayInfo(long id, String orderNo, String token, String talkId) {
        this.id = id;
        this.orderNo = orderNo;
        this.token = token;
        this.talkId = talkId;
    }

    /**
     * Leaves id at 0.
     */
    public GooglePlayInfo(String orderNo, String token, String talkId) {
        this.orderNo = orderNo;
        this.token = token;
        this.talkId = talkId;
    }
}
