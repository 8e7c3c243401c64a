/*
 * Wraps the withdrawal history list held in dias, which is null until it is assigned.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class WithdrawRecordInfoWrapInfo {
    public List<WithdrawRecordInfo> dias;
}
