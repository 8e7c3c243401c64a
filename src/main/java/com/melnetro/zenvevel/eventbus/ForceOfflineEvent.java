package com.melnetro.zenvevel.eventbus;

/**
 * The own account was logged out by the server (e.g. logged in on another device).
 */
public class ForceOfflineEvent {
    private int code;
    private String msg;

    public ForceOfflineEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
