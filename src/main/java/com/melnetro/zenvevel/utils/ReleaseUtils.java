/*
 * Reads distribution channel data embedded in the APK with Walle and turns it into channel, market
 * and payment-type answers. init() must run first; until then, or when the APK has no extra info,
 * the channel reads as empty and the market as "MAINLAND". Every check calls getChannel() again,
 * so all answers come from the same stored ChannelInfo.
 */
package com.melnetro.zenvevel.utils;

import android.text.TextUtils;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;

public class ReleaseUtils {
    /**
     * Set once by init() and read by getChannel and getMarket.
     */
    private static ChannelInfo channelInfo;
    private static String channel;

    private static final String MARKET_DEBUG = "MAINLAND";
    private static final String MARKET_DEBUG_GOOGLE = "OVERSEAS_GOOGLE";

    //华为
    private static final String CHANNEL_DEBUG_HUAWEI = "666321767303741440";
    //谷歌
    private static final String CHANNEL_DEBUG_GOOGLE = "857915106439200768";


    //导出渠道测试包
    private static final String CHANNEL_DEBUG_NOMAL = "520537355128406016";
    //测试
    private static final String CHANNEL_DEBUG_TEST = "735156294620545024";
    //腾讯小米
    private static final String CHANNEL_DEBUG_XIAOMI = "923513433410764800";
    //小米联运
    private static final String CHANNEL_DEBUG_XIAOMI_LIAN_YUN = "923270743729373184";

    //debug渠道
    private static final String CHANNEL_DEBUG = "857915106439200768";

    //腾讯应用宝
    private static final String CHANNEL_TX = "923513433410764800";

    //小米
    private static final String CHANNEL_XIAOMI = "550331449157353472";
    //小米联运
    private static final String CHANNEL_XIAOMI_LIAN_YUN = "923270743729373184";
    //华为
    private static final String CHANNEL_HUAWEI = "571267452160180224";

    //谷歌
    private static final String CHANNEL_GOOGLE = "520538471270449152";
    // 三星
    private static final String CHANNEL_SAMSUNG = "830106157849772032";

    public static void init() {
        // The code below treats a null result, or one without extra info, as having no channel.
        channelInfo = WalleChannelReader.getChannelInfo(MyApp.getInstance());
    }

    public static String getChannel() {
        String defaultChannel = "";

        //debug用于测试渠道
        if (!TextUtils.isEmpty("")) {
            return "";
        }

        if (channelInfo != null){
            if (channelInfo != null && channelInfo.getExtraInfo() != null){
                // The channel is the value stored under the BURIED_POINT_CHANNEL extra key.
                defaultChannel = (String) channelInfo.getExtraInfo().get("BURIED_POINT_CHANNEL");
            }
        }

        return defaultChannel;
    }

    public static String getMarket() {
        // With no channel data the build counts as mainland, so isInMainland returns true.
        if (channelInfo == null || channelInfo.getExtraInfo() == null){
            return MARKET_DEBUG;
        }

        if (TextUtils.isEmpty("")) {
            return (String) channelInfo.getExtraInfo().get("MARKET");
        } else {//debug用于测试marker
            return "";
        }
    }

    public static boolean isMiPlay() {
        // True for CHANNEL_XIAOMI and CHANNEL_XIAOMI_LIAN_YUN; the latter shares its value with
        // CHANNEL_DEBUG_XIAOMI_LIAN_YUN, so that id matches too.
        return getChannel().equals(CHANNEL_XIAOMI) || getChannel().equals(CHANNEL_XIAOMI_LIAN_YUN);
    }

    public static boolean isTXPlay() {
        // CHANNEL_TX shares its value with CHANNEL_DEBUG_XIAOMI, so a build with either id
        // matches.
        return getChannel().equals(CHANNEL_TX);
    }

    public static int getPayType() {
        int payType;
        String channel = getChannel();
        // Cases compare string values: CHANNEL_HUAWEI, CHANNEL_DEBUG_HUAWEI and
        // CHANNEL_XIAOMI_LIAN_YUN give 2, CHANNEL_GOOGLE gives 3, and any other channel, including
        // an empty one, gives 1.
        switch (channel) {
            case CHANNEL_HUAWEI:
            case CHANNEL_DEBUG_HUAWEI:
            case CHANNEL_XIAOMI_LIAN_YUN:
                payType = 2;
                break;
            case CHANNEL_GOOGLE:
                payType = 3;
                break;
            default:
                payType = 1;
                break;
        }

        return payType;
    }

    public static boolean isSamsungChannel() {
        return TextUtils.equals(getChannel(), CHANNEL_SAMSUNG);
    }

    public static boolean isGoogleChannel() {
        return TextUtils.equals(getChannel(), CHANNEL_GOOGLE);
    }

    public static boolean showUmengTips(){
        // True only when the remote config value openUmengTips is exactly 1.
        return ApolloConfig.openUmengTips == 1;
    }

    public static boolean isInMainland(){
        return MARKET_DEBUG.equals(getMarket());
    }
}
