/*
 * Holds the payOrder string passed to its only constructor.
 */
package com.melnetro.zenvevel.data;

public class PayGateWayWrapInfo {
    public String payOrder; //支付渠道xml

    public PayGateWayWrapInfo(String payOrder) {
        this.payOrder = payOrder;
    }
}
