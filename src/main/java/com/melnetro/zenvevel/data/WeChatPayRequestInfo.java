/*
 * Holds the signed parameters of a WeChat Pay request together with a QR code address.
 */
package com.melnetro.zenvevel.data;

import com.google.gson.annotations.SerializedName;

public class WeChatPayRequestInfo {

    public String appid;
    public String noncestr;
    /**
     * package is a Java keyword, so the field is named packageStr and Gson maps the JSON key onto
     * it.
     */
    @SerializedName("package")
    public String packageStr;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String qrcode_url; //二维码地址
}
