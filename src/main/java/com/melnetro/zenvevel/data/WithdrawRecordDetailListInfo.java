/*
 * One title-and-content row of a withdrawal detail list, plus a showDrill flag.
 */
package com.melnetro.zenvevel.data;

public class WithdrawRecordDetailListInfo {
    public String title;
    public String content;
    public boolean showDrill;

    /**
     * Delegates to the three-argument constructor with showDrill false, so a row built this way
     * has the flag off by default.
     */
    public WithdrawRecordDetailListInfo(String title, String content) {
        this(title, content, false);
    }

    public WithdrawRecordDetailListInfo(String title, String content, boolean showDrill) {
        this.title = title;
        this.content = content;
        this.showDrill = showDrill;
    }
}
