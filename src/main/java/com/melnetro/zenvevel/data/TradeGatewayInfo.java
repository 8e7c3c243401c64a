/*
 * Describes one purchase request: a TYPE_ code, a CHANNEL_ code, a product code and the talkIds of
 * the buyer and target. Optional ids for a dynamic or an image are also included. The TYPE_ and
 * CHANNEL_ constants are separate code sets, one for the type field and one for the channel field,
 * and their numbers overlap across the sets. Instances are serialized and wrapped by
 * TradeGatewayWrapInfo.getRequestBody.
 */
package com.melnetro.zenvevel.data;

public class TradeGatewayInfo {

    public static final int TYPE_VIDEO_TRANSLATE = 1;//视频通话翻译
    public static final int TYPE_PRIVATE = 2; //私密照片
    public static final int TYPE_PRESENT = 3; //礼物
    public static final int TYPE_EXPOSURE = 4; //曝光
    public static final int TYPE_CHAT_EXPOSURE = 8; //显示在线
    public static final int TYPE_SAY_HI = 9; //Say Hi
    public static final int TYPE_SEE_VIDEO_SUPER_LIGHT = 10; //查看view me视频 super like
    public static final int TYPE_FREE_CHAT = 6; //来自耀光的免费私聊

    public static final int CHANNEL_EXPOSURE = 16; //Exposure
    public static final int CHANNEL_CHAT_PRESENT = 14; //Chat Presen
    public static final int CHANNEL_VIDEO_PRESENT = 15; // Video Prese
    public static final int CHANNEL_VIDEO_TRANSLATE = 13; //Video Trans
    public static final int CHANNEL_MOMENTS = 12; //Moments 查看动态
    public static final int CHANNEL_PRIVATE_PHOTO = 11; //Private Phot
    public static final int CHANNEL_FREE_CHAT = 17; //复活卡
    public static final int CHANNEL_CHAT_EXPOSURE = 18; //发消息曝光
    public static final int CHANNEL_SAY_HI = 19; //SayHi
    public static final int CHANNEL_SEE_VIDEO_MATCH_SUPER_LIGHT = 21; //贡献页查看view me视频，点击超级喜欢
    public static final int TYPE_SEE_VIDEO_MATCH_SUPER_LIGHT = 21; //贡献页查看view me视频，点击超级喜欢

    public String tradeTalkId;//交易目标对象的talkId
    public String talkId;//用户自身的talkId
    public int channel;
    public String productCode;
    public int type;
    /**
     * The boxed Long lets imageId and dynamicId stay null when a trade involves no image or
     * dynamic.
     */
    public Long imageId; //private photo ID
    public Long dynamicId; //动态ID
    /**
     * Neither constructor sets imageUrl, so it stays null unless it is assigned directly.
     */
    public String imageUrl; // for show video translate refuse
    public String country; //客户当前手机国家

    /**
     * dynamicId comes before imageId, and both are Long, so swapped arguments still compile. This
     * seven-argument form takes no country parameter.
     */
    public TradeGatewayInfo(int type, String talkId, int channel, String productCode, String tradeTalkId, Long dynamicId, Long imageId) {
        this.type = type;
        this.talkId = talkId;
        this.channel = channel;
        this.productCode = productCode;
        this.tradeTalkId = tradeTalkId;
        this.dynamicId = dynamicId;
        this.imageId = imageId;
        this.country = country;
    }

    /**
     * The same as the seven-argument form, with the trailing country argument stored as well.
     */
    public TradeGatewayInfo(int type, String talkId, int channel, String productCode, String tradeTalkId, Long dynamicId, Long imageId, String country) {
        this.type = type;
        this.talkId = talkId;
        this.channel = channel;
        this.productCode = productCode;
        this.tradeTalkId = tradeTalkId;
        this.dynamicId = dynamicId;
        this.imageId = imageId;
        this.country = country;
    }
}
