/*
 * Wraps one page of visitors: a VisitorInfo list plus the nextPage value used for the following
 * request.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class VisitorUserInfoWrapInfo {
    public int nextPage ;//临界下一页
    public List<VisitorInfo> visitants;
}
