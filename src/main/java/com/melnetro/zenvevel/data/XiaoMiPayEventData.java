/*
 * Pairs payment gateway information with an order ID so that both travel as one event object. The
 * constructor sets both values, and the setters let either one be replaced afterwards.
 */
package com.melnetro.zenvevel.data;

import melnetro.basecode.data.PayGateWayInfo;

public class XiaoMiPayEventData {
    private PayGateWayInfo payGateWayInfo;
    private String orderId;

    public XiaoMiPayEventData(PayGateWayInfo payGateWayInfo, String orderId) {
        this.payGateWayInfo = payGateWayInfo;
        this.orderId = orderId;
    }

    public PayGateWayInfo getPayGateWayInfo() {
        return payGateWayInfo;
    }

    public void setPayGateWayInfo(PayGateWayInfo payGateWayInfo) {
        this.payGateWayInfo = payGateWayInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
