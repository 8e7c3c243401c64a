/*
 * One page of home users with values for the next request: page, pay type, advert position and two
 * statistical weights.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class HomeUserinfoWrapInfo {
    public int             nextPage;
    public int             nextPayType;
    public int             advertPosition;
    public long            nextStatisticalWeight;
    public long            nextAnchorStatisticalWeight;
    public List<HomeUserInfo> users;
}
