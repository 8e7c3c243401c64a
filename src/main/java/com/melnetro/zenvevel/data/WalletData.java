/*
 * Carries three wallet-related strings from a response, with no parsing or conversion done here.
 */
package com.melnetro.zenvevel.data;

public class WalletData {
    public String wallet;
    public String walletEncryption;
    public String exchangeRate; //币/元汇率
}
