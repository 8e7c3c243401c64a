/*
 * Holds one price package as a plain bean with a getter and setter per field. There is no
 * validation, so zero or negative values pass through unchanged.
 */
package com.melnetro.zenvevel.data;

/**
 * Price of one emotion-pouring package: code, minutes, diamonds and display order.
 */
public class ChatPriceInfo {

    private String code;
    private int duration;
    private int price;
    /**
     * A display-order key only. Nothing here sorts a list by it.
     */
    private int sort;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
