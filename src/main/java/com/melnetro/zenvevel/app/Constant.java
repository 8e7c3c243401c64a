package com.melnetro.zenvevel.app;

/**
 * Fixed values: the translation service's app id and key (set at release; empty here), and the
 * API paths whose requests carry the device id header (see retrofit.HttpLogging).
 */
public class Constant {
    public static final String BAIUD_FANYI_APP_ID = "";
    public static final String BAIDU_FANYI_SECRET_KEY = "";

    public static final String imeiUrlLogin = "login";
    public static final String imeiUrlAccountRegister = "accountRegister";
    public static final String imeiUrlCodeLogin = "codeLogin";
    public static final String imeiUrlThirdLogin = "thirdLogin";
    public static final String imeiUrlOnekeyLogin = "onekeyLogin";
    public static final String imeiUrlAuthCodeLogin = "authCodeLogin";
    public static final String imeiUrlBindPhoneOrEmail = "bindPhoneOrEmail";
}
