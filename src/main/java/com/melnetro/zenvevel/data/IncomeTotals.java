/*
 * Income summary with totals, per-entry IncomeDetails and per-day IncomeDay rows, all in public
 * fields.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class IncomeTotals {

    public int diaTotal;
    public int productNum;
    public long videoTimeTotal;
    public float videoUsPrice;

    public List<IncomeDetails> incomeDetails;
    public List<IncomeDay> incomeToDays;

}
