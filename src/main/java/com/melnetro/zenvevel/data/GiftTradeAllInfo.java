/*
 * Per-date record holding a channel, a nullable Float exchangeRate and an int total price.
 */
package com.melnetro.zenvevel.data;

public class GiftTradeAllInfo {


    public String date;
    public int channel;
    public Float exchangeRate;
    public int totalPrice;
}
