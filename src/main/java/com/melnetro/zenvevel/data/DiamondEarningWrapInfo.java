/*
 * Wraps a list of DiamondEarning records, null until assigned.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class DiamondEarningWrapInfo {
    public List<DiamondEarning> diamondEarningList;
}
