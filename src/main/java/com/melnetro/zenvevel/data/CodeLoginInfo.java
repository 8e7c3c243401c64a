package com.melnetro.zenvevel.data;

/**
 * Body of a login with an SMS verification code.
 */
public class CodeLoginInfo {

    private String nationCode;
    private String phone;
    private String verifyCode;
    private String imei;

    public CodeLoginInfo(String nationCode, String phone, String verifyCode, String imei) {
        this.nationCode = nationCode;
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.imei = imei;
    }
}
