/*
 * Request data for creating a video-chat or grab-chat order. The two constructors set identical
 * fields, except that only the second sets orderType; the first leaves it at
 * ORDER_TYPE_VIDEO_CHAT. createTalkId is derived separately by setCreateEntrance.
 */
package com.melnetro.zenvevel.data;

/**
 * 生成视频通话的订单信息,视频及抢聊
 */
public class VideoOrderInfo {

    public static final int ORDER_TYPE_VIDEO_CHAT = 1;
    public static final int ORDER_TYPE_GRAP_CHAT = 6;
    String body;
    String talkId;// 本人talkId
    String name;// 本人name
    String language;// 编码 如cn
    String anchorTalkId;// 对方主播的talkId
    String anchorName;// 主播名称
    String anchorCountry;// 主播的国家
    String giftTotal;// 总价
    int orderType = ORDER_TYPE_VIDEO_CHAT;


    /**
     * 抢聊入口使用主播talkId，其他入口使用当前talkId
     */
    public int createEntrance;//创建订单的入口,1,正常聊天界面;10,全局聊天界面;20,抢聊界面.
    /**
     * Stays null until setCreateEntrance runs, because neither constructor assigns it.
     */
    private String createTalkId;//创建订单,实际定点的talkId

    public void setCreateEntrance(int createEntrance) {
        // Uses talkId and anchorTalkId as they are at call time, so call this after construction.
        // Entrance 20 selects anchorTalkId; any other value, such as 1 or 10, selects talkId.
        // Assigning the public createEntrance field directly skips this step and leaves
        // createTalkId unchanged.
        this.createEntrance = createEntrance;
        if (createEntrance == 20) {
            createTalkId = anchorTalkId;
        } else {
            createTalkId = talkId;
        }
    }

    /**
     * orderType keeps its initializer value, ORDER_TYPE_VIDEO_CHAT.
     */
    public VideoOrderInfo(String body, String talkId, String name, String language, String anchorTalkId, String anchorName, String anchorCountry, String giftTotal) {
        this.body = body;
        this.talkId = talkId;
        this.name = name;
        this.language = language;
        this.anchorTalkId = anchorTalkId;
        this.anchorName = anchorName;
        this.anchorCountry = anchorCountry;
        this.giftTotal = giftTotal;
    }

    public VideoOrderInfo(String body, String talkId, String name, String language, String anchorTalkId, String anchorName, String anchorCountry, String giftTotal, int orderType) {
        this.body = body;
        this.talkId = talkId;
        this.name = name;
        this.language = language;
        this.anchorTalkId = anchorTalkId;
        this.anchorName = anchorName;
        this.anchorCountry = anchorCountry;
        this.giftTotal = giftTotal;
        this.orderType = orderType;
    }
}
