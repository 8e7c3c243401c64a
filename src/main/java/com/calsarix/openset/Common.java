/*
 * Collects fixed ad placement IDs for individual screens and actions, such as splash, feeds, lucky
 * gift and wheel, banners, match actions, ban notices, logout and message-page unlocks, plus an
 * app key. Every field is a public static final String set from a literal, so it is a compile-time
 * constant that Java inlines into callers. Changing a value therefore needs those callers
 * recompiled, and unlike AdCommon nothing can override it at runtime.
 */
package com.calsarix.openset;

public class Common {


    /**
     * Separate from the app ID that AdSDKInitUtil reads, which comes from AdCommon.
     */
    public static final String AppKey = "YOUR_APP_KEY";

    /**
     * 开屏广告
     */
    public static final String POS_ID_Splash = "B96EAD18213C8971593A92B910572F0C";

    /**
     * 信息
     * Information
     */
    public static final String POS_ID_INFORMATION = "83F5026754FAE8C4992AA88EEC21C169";

    /**
     * 主页广告
     * Home page advertisement
     */
    public static final String POS_ID_Home_INFORMATION = "EAF8CD6324A05F2B4C2487E4E3435EB7";

    public static final String POS_ID_DRAEINFORMATION = "1";

    /**
     * 幸运礼物广告
     */
    public static final String POS_ID_Lucky_Gift = "A9EBD03C75B49A93FBE9115954ED760F";



    /**
     * 幸运转盘广告
     */
    public static final String POS_ID_Lucky_Pan = "AAA6B81670712B1B5FA76F6FC319571D";


    /**
     * 个人页 Banner 广告位
     */
    public static final String POS_ID_Personal_Banner = "144ECE7BCC08F6ECD729CFF300A3FBB8";

    /**
     * 匹配喜欢
     */
    public static final String POS_ID_Match_Like = "10669000088";

    /**
     * 申诉封号期间提示
     */
    public static final String POS_ID_Appeal_After_Ban = "5DF1C0AA720B82B622AD56FB15ECE6C0";

    /**
     * 注册登录永久封禁提示
     */
    public static final String POS_ID_Register_Forver_Ban_Region = "F8688572BF272E2DA05E59D195530FC6";


    /**
     * 匹配超级喜欢
     */
    public static final String POS_ID_Match_SuperLight = "2E135540C8CE9E605454D4033014757A";
    /**
     * 登出弹出广告
     */

    public static final String POS_ID_Logout_Success = "8274AE218CD32718F0802AA999C9B092";
    /**
     * 匹配点亮
     */
    public static final String POS_ID_Match_Light = "10669000021";

    /**
     * 匹配撤回广告
     */
    public static final String POS_ID_Match_Undo = "2DF6047199AF65BE0882A52D5B9A251A";

    /**
     * 登出按钮广告
     */
    public static final String POS_ID_Logout_Botton = "9A5B1B5DE308DB0E2AF78F6AC5D4B927";


    /**
     * 我的页 Banner
     * Banner AD
     */
    public static final String POS_ID_Me_Banner = "7B3FB62732DA3E248DAC2AD2E18A73D0";
/**
 * 消息页超级喜欢广告
 */
    public static final String POS_ID_Msg_SuperLight = "49C01E3872B6A8AD678B77F0A306475C";
    /**
     * 消息页“喜欢我的”解锁广告位id
     */
    public static final String POS_ID_Msg_Like_Me_Unlock ="B9D1E778037E1030CD5BFFF373CBE640";

}
