package com.melnetro.zenvevel.app;

/**
 * Fixed values: the translation service's app id and key (set at release; empty here), and the
 * API paths whose requests carry the device id header (see retrofit.HttpLogging).
 */
public class Constant {
    public static final String BAIUD_FANYI_APP_ID = "";
    public static final String BAIDU_FANYI_SECRET_KEY = "";

    public static final String imeiUrl1 = "login";
    public static final String imeiUrl2 = "accountRegister";
    public static final String imeiUrl3 = "codeLogin";
    public static final String imeiUrl9 = "thirdLogin";
    public static final String imeiUrl10 = "onekeyLogin";
    public static final String imeiUrl11 = "authCodeLogin";
    public static final String imeiUrl12 = "bindPhoneOrEmail";
}
