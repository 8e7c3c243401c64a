/*
 * Holds the list of gift options, which is null until assigned.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class RewardGiftInfoWrapInfo {
    public List<RewardGiftInfo> prices;

}
