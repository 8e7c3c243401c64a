/*
 * Pairs a date string with a total price held as a float.
 */
package com.melnetro.zenvevel.data;

public class RechargeRecordMoneyCountInfo {
    public String date;
    public float totalPrice;
}
