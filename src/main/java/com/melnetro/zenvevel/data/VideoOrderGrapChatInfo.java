package com.melnetro.zenvevel.data;

/**
 * 视频订单信息--抢聊
 */
public class VideoOrderGrapChatInfo {

    /**
     * Named orderNum here but orderNo in VideoOrderResultInfo; each name must stay as it is.
     */
    public String orderNum;// 订单号
    public String channelName;// 直播频道
    public IMUserInfo userInfo;// imId等信息


}
