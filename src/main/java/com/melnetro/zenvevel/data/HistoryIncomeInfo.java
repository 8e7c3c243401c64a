/*
 * Per-date income record plus an isOpenState flag, which is false until set.
 */
package com.melnetro.zenvevel.data;

public class HistoryIncomeInfo {



    public String date;
    public int channel;
    public float exchangeRate;
    public int totalPrice;
    public boolean isOpenState;
}
