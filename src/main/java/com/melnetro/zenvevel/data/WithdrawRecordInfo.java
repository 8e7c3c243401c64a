/*
 * One entry of the withdrawal history list: a date, amount text and an int state.
 */
package com.melnetro.zenvevel.data;

public class WithdrawRecordInfo {
    public String id;    //对应详情的id
    public String date;
    public String money;
    public int state;

    /**
     * The constructor leaves id null, so it must be assigned separately.
     */
    public WithdrawRecordInfo(String date, String money, int state) {
        this.date = date;
        this.money = money;
        this.state = state;
    }
}
