package com.melnetro.zenvevel.data;

/**
 * The prize of one lottery draw; index is the 0-based slice of the wheel (read with fastjson).
 */
public class PrizeInfo {

    private int id;
    private int index;
    private String prizeCode;
    private String prizeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPrizeCode() {
        return prizeCode;
    }

    public void setPrizeCode(String prizeCode) {
        this.prizeCode = prizeCode;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
