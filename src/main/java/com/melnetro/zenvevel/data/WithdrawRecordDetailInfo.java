/*
 * Holds the display strings for one withdrawal record's detail view, all filled in through the
 * nine-argument constructor.
 */
package com.melnetro.zenvevel.data;

public class WithdrawRecordDetailInfo {

    public String createTime;
    public String realName;
    public String bankCard;
    public String withdrawCount;
    public String withdrawMoney;
    public String orderNum;
    public String failReason;
    public int withDrawType;
    public String aliPayCount;     //支付宝账号

    /**
     * Seven String parameters sit side by side, so swapping two of them, such as withdrawCount and
     * withdrawMoney, still compiles. Keep each call's argument order matching this signature.
     */
    public WithdrawRecordDetailInfo(String createTime, String realName, String bankCard, String withdrawCount,
            String withdrawMoney, String orderNum, String failReason, int withDrawType, String aliPayCount) {
        this.createTime = createTime;
        this.realName = realName;
        this.bankCard = bankCard;
        this.withdrawCount = withdrawCount;
        this.withdrawMoney = withdrawMoney;
        this.orderNum = orderNum;
        this.failReason = failReason;
        this.withDrawType = withDrawType;
        this.aliPayCount = aliPayCount;
    }
}
