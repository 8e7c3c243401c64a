/*
 * Describes one bound payout account: its number, holder name, account type and bind date, all
 * held as plain strings.
 */
package com.melnetro.zenvevel.data;

public class WalletAccountInfo {
    public String num;
    public String name;
    public String type; //提现账户类型
    public String bindDate;  //绑定日期
}
