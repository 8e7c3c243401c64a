/*
 * One page of gift trades with the number of the next page.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class GiftTradeInfoWrapInfo {
    public int nextPage;
    public List<GiftTradeInfo> gifts;
}
