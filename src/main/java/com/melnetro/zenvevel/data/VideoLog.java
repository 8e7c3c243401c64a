/*
 * Carries the data recorded for one video call: order number, start time, Agora token and error
 * flag, the user's own id, phone model, and the end-of-call data as a JSON string. Every field is
 * a String, accessed through plain getters and setters that do not check or convert values, so
 * callers supply any formatting such as the millisecond time. Nothing is computed from these
 * fields here.
 */
package com.melnetro.zenvevel.data;

public class VideoLog {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly as well as through the accessors.
     */
    String orderNum;        // 视频订单号(调用视频通话后获取)
    String actionTime;      // 视频顺利开始的时间(精确到毫秒)
    String agoraToken;      // Agora token
    String agoraState;      // Agora是否报错 -1 否 0 是
    String talkId;          // 自己的id
    String phoneModel;      // 手机型号
    String endVideoData;    // 结束视频时的数据(JSON串)


    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public String getAgoraState() {
        return agoraState;
    }

    public void setAgoraState(String agoraState) {
        this.agoraState = agoraState;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getEndVideoData() {
        return endVideoData;
    }

    public void setEndVideoData(String endVideoData) {
        this.endVideoData = endVideoData;
    }
}
