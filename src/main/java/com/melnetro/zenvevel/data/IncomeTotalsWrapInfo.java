/*
 * Wrapper holding one NewIncomeTotals in the field inomeTotals.
 */
package com.melnetro.zenvevel.data;

public class IncomeTotalsWrapInfo {

    public NewIncomeTotals inomeTotals;
}
