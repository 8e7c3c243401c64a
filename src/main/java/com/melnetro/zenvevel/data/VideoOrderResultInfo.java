package com.melnetro.zenvevel.data;

/**
 * 视频订单返回类(结构相同)
 */
public class VideoOrderResultInfo {
    /**
     * Named orderNo here, unlike orderNum in VideoOrderGrapChatInfo.
     */
    public String orderNo;//订单号
    public String channelName;// 直播频道
    public AgoraToken accessToken;// Agora返回Token
    public IMUserInfo userInfo;// imId等信息
}
