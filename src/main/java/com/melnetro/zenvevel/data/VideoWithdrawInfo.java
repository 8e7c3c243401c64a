/*
 * Holds one withdrawal record: its commission, payout account, amount, status and timestamps. The
 * commission values sit in public fields that callers read and write directly. Every other field
 * is private and reached only through the getter and setter pairs below. None of the accessors
 * validate, copy or convert what they pass through.
 */
package com.melnetro.zenvevel.data;

import java.math.BigDecimal;

public class VideoWithdrawInfo {
    /**
     * createTime and endTime are plain long values, and this class does not fix their unit.
     */
    private long createTime;
    /**
     * Money uses BigDecimal so that amounts keep exact decimal digits instead of binary
     * floating-point approximations.
     */
    public BigDecimal commissionFee; //佣金金额
    public BigDecimal commissionRate; //佣金比例
    /**
     * This is held apart from commissionRate as ready-made display text. Nothing here derives one
     * from the other, so set both together or they drift apart.
     */
    public String commissionRateDisplay; //佣金比例0.3 - 30%
    /**
     * settleStatus and withdrawalType are raw int codes whose meanings are not defined in this
     * class.
     */
    private int settleStatus;		//提现状态
    private String realName;		//真实姓名
    private int withdrawalType;			//提现方式
    private String withdrawalAccount;	//提现账号
    private BigDecimal withdrawalMoney;		//提现金额
    private String talkId;			//用户id
    private String country;			//国籍
    /**
     * brokerId is a long here, while WitdraParams carries the broker ID as a String, so callers
     * must convert between the two forms.
     */
    private long brokerId;				//经纪人ID
    private long endTime;
    private String rejectedReason;//	不通过原因
    private String orderNo;//	提现账单编号
    private String withdrawalTypeName; //支付方式名称

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWithdrawalTypeName() {
        return withdrawalTypeName;
    }

    public void setWithdrawalTypeName(String withdrawalTypeName) {
        this.withdrawalTypeName = withdrawalTypeName;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getWithdrawalType() {
        return withdrawalType;
    }

    public void setWithdrawalType(int withdrawalType) {
        this.withdrawalType = withdrawalType;
    }

    public String getWithdrawalAccount() {
        return withdrawalAccount;
    }

    public void setWithdrawalAccount(String withdrawalAccount) {
        this.withdrawalAccount = withdrawalAccount;
    }

    public BigDecimal getWithdrawalMoney() {
        return withdrawalMoney;
    }

    public void setWithdrawalMoney(BigDecimal withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
