/*
 * Wraps a single IncomeTotals in the field cunsumeTotals, null until assigned.
 */
package com.melnetro.zenvevel.data;

public class ConsumeTotalsWrapInfo {
    public IncomeTotals cunsumeTotals;
}
