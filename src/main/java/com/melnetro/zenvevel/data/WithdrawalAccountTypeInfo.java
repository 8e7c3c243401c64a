/*
 * One withdrawal channel; name and Minimum start with defaults until they are reassigned.
 */
package com.melnetro.zenvevel.data;

/**
 * 提现方式
 */
public class WithdrawalAccountTypeInfo {
    public int code;//		支付通道代码
    public String name = "支付宝";//			名称
    public int Minimum = 5;//		最小提现金额
    public boolean isSelected;
}
