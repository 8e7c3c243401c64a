package com.melnetro.zenvevel.data;

/**
 * Total reward value of one month of the gift-bag task records (read with fastjson).
 */
public class LuckDateInfo {

    private String date;
    private int totalPrice;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
