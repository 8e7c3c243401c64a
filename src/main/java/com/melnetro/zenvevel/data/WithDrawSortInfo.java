/*
 * One selectable withdrawal option, holding a count, money text and a selected flag.
 */
package com.melnetro.zenvevel.data;

public class WithDrawSortInfo {
    public String count;
    public String money;
    public boolean selected;
    /**
     * The constructor does not set sortID, so it stays null until it is assigned.
     */
    public String  sortID;

    public WithDrawSortInfo(String count, String money, boolean selected) {
        this.count = count;
        this.money = money;
        this.selected = selected;
    }
}
