/*
 * One page of recharge history: total count, next page number, per-date sums and order rows.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class RechargeRecordGroupInfo {
    public int total;
    public int nextPage;
    public List<RechargeRecordMoneyCountInfo> counts;
    public List<RechargeRecordOrderInfo> orders;
}
