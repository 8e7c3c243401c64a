/*
 * Income center summary: settled and pending US amounts, totals, and lists of NewIncomeDetails and
 * NewIncomeDay rows.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

// 收益中心 当前的 基本数据
public class NewIncomeTotals {

    public float alreadyVideoUsPrice; //已结算美元
    public int diaTotal;
    public int productNum;
    public long videoTimeTotal;
    public float stayVideoUsPrice; //待结算美元
    public float videoUsPrice;

    public List<NewIncomeDetails> incomeDetails;
    public List<NewIncomeDay> incomeToDays;
}
