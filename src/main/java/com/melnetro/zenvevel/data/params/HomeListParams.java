/*
 * Bundles the query values for one page of the home list: paging, identity, sex, birthday range,
 * country, alliance, user and pay types, and two weights. The constructor copies all of them
 * unchanged.
 */
package com.melnetro.zenvevel.data.params;

public class HomeListParams {

    public long statisticalWeight;
    public int pageNum;
    public String talkId;
    public int sex   ;
    public long beginBirthday;
    public long endBirthday;
    public String country;
    public String alliance;
    public int userType;
    public int payType;
    public long anchorStatisticalWeight;

    /**
     * beginBirthday and endBirthday are adjacent longs, and userType and payType are adjacent
     * ints. A swapped pair in either still compiles, so keep call sites in the declared order.
     */
    public HomeListParams(long statisticalWeight, int pageNum, String talkId, int sex, long beginBirthday, long endBirthday, String country, String alliance, int userType, int payType, long anchorStatisticalWeight) {
        this.statisticalWeight = statisticalWeight;
        this.pageNum = pageNum;
        this.talkId = talkId;
        this.sex = sex;
        this.beginBirthday = beginBirthday;
        this.endBirthday = endBirthday;
        this.country = country;
        this.alliance = alliance;
        this.userType = userType;
        this.payType = payType;
        this.anchorStatisticalWeight = anchorStatisticalWeight;
    }
}
