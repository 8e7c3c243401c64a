/*
 * Carries the values of one payment gateway request: mostly public mutable fields, set by the
 * constructor or assigned directly, with uid and the isAli flag behind getter and setter pairs.
 * The int constants are code tables for those fields, grouped by name as payment types, income
 * channels and order types. The groups reuse numbers (5, 6, 31 and 35 each appear more than once),
 * so a code only has a meaning next to the field it is stored in.
 */
package melnetro.basecode.data;

/**
 * note　支付网关请求参数实体类
 */
public class PayGateWayInfo {
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_GOOGLE = 3;
    public static final int PAY_TYPE_APPLE = 4;
    public static final int PAY_TYPE_PAYPAL = 5;
    public static final int PAY_TYPE_Hua_Wei = 6;
    public static final int PAY_TYPE_PAYPAL_H5 = 7;
    public static final int PAY_TYPE_PAYPAL_XIAO_MI = 8;
    public static final int PAY_TYPE_PAYPAL_XIAO_MI_WECHAT = 9;
    public static final int PAY_TYPE_WECHAT = 13;
    public static final int  PAY_BLUE_DIAMOND_RECHARGE =10; // 蓝钻充值

    //入账渠道1、梦想圈 2、文字翻译3、视频翻译4、曝光 5、喜欢 6、回复提醒 7、反向搭讪次数 8、私密照 9、用户充值
    public static final int PAY_CHANNEL_VIDEO_TRANSLATE = 3;
    public static final int PAY_CHANNEL_EXPOSE = 4;
    public static final int PAY_CHANNEL_LIKE = 5;
    public static final int PAY_CHANNEL_REVERT = 6;
    public static final int PAY_CHANNEL_LIGHT = 7;
    /**
     * The value 26 lies outside the 1 to 9 channel list above, as do 27, 28, 31 and 35 further
     * down.
     */
    public static final int PAY_CHANNEL_ACTIVITY_BAG = 26;
    public static final int PAY_ACTIVITY_BAG = 6;
    public static final int PAY_CHANNEL_PRIVATE_PHOTO = 8;
    public static final int PAY_CHANNEL_NORMAL = 9;
    /**
     * PAY_TYPE_TICKET and PAY_CHANNEL_TICKED share 31, one in the type group and one in the
     * channel group.
     */
    public static final int PAY_TYPE_TICKET = 31;
    public static final int PAY_CHANNEL_TICKED = 31;
    public static final int PAY_ORDER_TYPE_TRANSLATION = 5;  //翻译

    public static final int PAY_CHANNEL_SAY_HI_LIST = 27; //打招呼列表
    public static final int PAY_CHANNEL_BECOME_CHATTER = 28; //聊天员支付
    public static final int PAY_TYPE_BECOME_CHATTER = 11; //聊天员

    public int payType;
    private String uid;
    private boolean isAli;
    public int orderType;
    public String price;
    public int goodsType;
    public int channel ;
    public int priceType;

    public String talkId;
    public String productCode;
    /**
     * Preset on every instance; the constructor leaves it as it is, so only a direct assignment
     * changes it.
     */
    public String appName ="zenvevel";

    public PayGateWayInfo(int payType, String uid, String talkId, int channel, String productCode, int goodsType, int orderType, String price) {
        this.payType = payType;
        this.talkId = talkId;
        this.channel = channel;
        this.productCode = productCode;
        this.goodsType = goodsType;
        this.orderType = orderType;
    }

    /**
     * Order type codes; the translation order type, 5, is declared with the earlier constants.
     */
    public final static int PAY_ORDER_TYPE_RECHARGE=1;
    public final static int PAY_ORDER_TYPE_VIP=2;


    public static final int PAY_CHANNEL_NEW_USER_VALUE_PACK =35;

    /**
     * Same value as PAY_CHANNEL_NEW_USER_VALUE_PACK.
     */
    public static final int PAY_NEW_USER_VALUE_PACK =35;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isAli() {
        return isAli;
    }

    public void setAli(boolean ali) {
        isAli = ali;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
