package com.melnetro.zenvevel.data;

/**
 * Channel and token for one call, as the server hands them out (also read with fastjson).
 * channelId is the copy of channelName that call managers set for the join.
 */
public class AgoraToken {

    private String token;
    private String channelName;
    private String channelId;
    private String orderNum;
    private String uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
