/*
 * Wallet and settlement data: diamond counts in already, conduct and stay states, matching US
 * price floats, payout account details, and earnings figures. Three helpers pass totalPrice,
 * todayEarnings or accumulativeEarnings together with exchangeRate and 2 to ArithmeticUtils.mul.
 * isNoAccount checks whether neither alipay nor bankCard is filled.
 */
package com.melnetro.zenvevel.data;

import android.text.TextUtils;

import com.melnetro.zenvevel.utils.ArithmeticUtils;

import java.math.BigDecimal;

public class MineWalletInfo {
    public int accumulativeEarnings;
    /**
     * BigDecimal, unlike the int and float money fields, so it is compared and combined with
     * BigDecimal methods.
     */
    public BigDecimal actualMoney;
    public String alipay;
    public long alreadyDia;
    public long alreadyVideoUsDia;
    public float alreadyVideoUsPrice;

    public String bankCard;
    public String bankName;
    public int blueDia;
    public BigDecimal commissionFee;
    public BigDecimal commissionRate;
    public String commissionRateDisplay;
    public long conductDia;
    public long conductVideoUsDia;
    public float conductVideoUsPrice;
    public String country;
    public long createTime;
    public float exchangeRate;
    public String idCard;
    public String payName;
    public int pinkDia;
    public String realName;
    public String receiverCode;
    public String receiverCodeType;
    public int settleStatus;
    /**
     * Boxed Integer, so it can be null when missing, unlike the primitive fields.
     */
    public Integer settlementType;
    public long stayDia;
    public long stayVideoUsDia;
    public float stayVideoUsPrice;
    public String subbranchName;
    public String talkId;
    public int todayEarnings;
    public int totalPrice;
    public String userName;
    public float videoUsPrice;
    public String withdrawalAccount;
    /**
     * Boxed, so it may be null; unboxing it when null throws.
     */
    public Integer withdrawalType;
    public String withdrawalTypeName;   //view显示用的支付方式文本


    public Double getExchangeRateTotal() {
        // Returns a boxed Double from the shared arithmetic helper rather than multiplying the
        // primitives directly.
        return ArithmeticUtils.mul(totalPrice, exchangeRate, 2);
    }
    public Double getExchangeRateToday() {
        return ArithmeticUtils.mul(todayEarnings, exchangeRate, 2);
    }
    public Double getExchangeRateAccumulativeEarnings() {
        return ArithmeticUtils.mul(accumulativeEarnings, exchangeRate, 2);
    }

    /**
     * True only when both alipay and bankCard are null or empty. A filled bankCard alone, with no
     * alipay, already counts as having an account.
     */
    public boolean isNoAccount() {
        return TextUtils.isEmpty(alipay) && TextUtils.isEmpty(bankCard);
    }
}
