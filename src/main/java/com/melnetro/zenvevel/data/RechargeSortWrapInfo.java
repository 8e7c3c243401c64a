/*
 * Holds the list of price options, which is null until assigned.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class RechargeSortWrapInfo {

    public List<RechargeSortInfo> payPrices;
}
