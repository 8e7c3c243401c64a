package com.melnetro.zenvevel.data;

/**
 * A message sent to someone, with the time it was sent; used to spot the same text sent to many people.
 */
public class NumberMofMpeopleBean {

    private String talkId;
    private String message;
    private long time;

    public String getTalkId() {
        return talkId;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public NumberMofMpeopleBean(String message, long time) {
        this.message = message;
        this.time = time;
    }

    public NumberMofMpeopleBean(String talkId, String message, long time) {
        this.talkId = talkId;
        this.message = message;
        this.time = time;
    }
}
