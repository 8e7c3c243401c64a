/*
 * Order response with an order number, a payRequest string, vx_pay_type and weixin fields.
 */
package com.melnetro.zenvevel.data;

public class PayOrderInfo {
    public String orderNo;
    public String payRequest;
    public int vx_pay_type;

    public String weixin;
}
