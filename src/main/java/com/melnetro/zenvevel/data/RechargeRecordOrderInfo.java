/*
 * One recharge order row; createTime is a boxed Long, so unlike the int fields it can be null.
 */
package com.melnetro.zenvevel.data;

public class RechargeRecordOrderInfo {
    public String id;
    public String totalAmountUsd;
    public String unit;
    public String talkId;
    public Long createTime;
    public int orderType;
    public int payType;
    public int number;
}
