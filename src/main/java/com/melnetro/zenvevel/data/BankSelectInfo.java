package com.melnetro.zenvevel.data;

/**
 * One selectable bank: display name, icon resource and its index as a code.
 */
public class BankSelectInfo {

    public String name;
    public int icon;
    public String code;

    public BankSelectInfo(String name, int icon, String code) {
        this.name = name;
        this.icon = icon;
        this.code = code;
    }
}
