/*
 * Wraps a list of GiftTradeAllInfo records in the field dias.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class GiftTradeAllInfoWrapInfo {

    public List<GiftTradeAllInfo> dias;
}
