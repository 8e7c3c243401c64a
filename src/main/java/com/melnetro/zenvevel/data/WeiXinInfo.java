/*
 * Holds a payment response: QR code URL, amount, trade numbers, signature, result code and
 * message.
 */
package com.melnetro.zenvevel.data;

public class WeiXinInfo {

    public String qrcode_url;
    public double total_amount;
    public String trade_no;
    public String out_trade_no;
    public String sign;
    public int code;
    public String msg;
}
