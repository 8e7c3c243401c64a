/*
 * Holds the values sent to submit a withdrawal, with the amount and broker ID carried as strings.
 */
package com.melnetro.zenvevel.data.params;

public class WitdraParams {
    public String realName;
    public int withdrawalType;//提现方式
    public String withdrawalAccount;
    public String withdrawalMoney;
    public String talkId;
    public String country;
    public String brokerId;
    /**
     * type is not a constructor parameter, so every instance starts at 1 unless the field is
     * reassigned.
     */
    public int type = 1;
    public String withdrawalTypeName;//账号类型

    /**
     * Most parameters are Strings in sequence, so misordered arguments still compile; match this
     * signature exactly.
     */
    public WitdraParams(String realName, int withdrawalType, String withdrawalAccount, String withdrawalMoney,
            String talkId, String country, String brokerId, String withdrawalTypeName) {
        this.realName = realName;
        this.withdrawalType = withdrawalType;
        this.withdrawalAccount = withdrawalAccount;
        this.withdrawalMoney = withdrawalMoney;
        this.talkId = talkId;
        this.country = country;
        this.brokerId = brokerId;
        this.withdrawalTypeName = withdrawalTypeName;
    }
}
