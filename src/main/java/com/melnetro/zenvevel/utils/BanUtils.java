/*
 * Reads two chat gates. isGon is true when either remote switch is on. isChat is true when no user
 * is loaded or bannedChat equals 1.
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.app.MyApp;

/**
 * 封禁工具
 */

public class BanUtils {

    public static  boolean isGon(){
        return FuncSwitchConfig.switch_anchor_chat || ApolloConfig.SHIELD;
    }


    /**
     * 是否封禁聊天 true 为可以聊天  false 为封闭聊天
     */
    public static boolean isChat() {
        return MyApp.getInstance().getUserInfo() == null
                || MyApp.getInstance().getUserInfo().getBannedChat() == 1;
    }


}
