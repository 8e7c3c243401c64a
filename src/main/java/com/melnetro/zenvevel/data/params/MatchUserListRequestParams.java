/*
 * Bundles the paging and filter values for a request for the match-user list.
 */
package com.melnetro.zenvevel.data.params;

import com.melnetro.zenvevel.apollo.ApolloConfig;

public class MatchUserListRequestParams {

    public long statisticalWeight;
    public int pageNum;
    public String talkId;
    public int sex;
    public int pageSize;
    public String country;
    public long registerTime;
    public long anchorStatisticalWeight;

    /**
     * The parameter order differs from the field order. pageSize and pageNum are adjacent ints and
     * the two weights are adjacent longs, so a swapped argument compiles silently.
     */
    public MatchUserListRequestParams(int pageSize, int pageNum, String talkId, long statisticalWeight, long anchorStatisticalWeight, int sex, String country) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.talkId = talkId;
        this.statisticalWeight = statisticalWeight;
        this.anchorStatisticalWeight = anchorStatisticalWeight;
        this.sex = sex;
        this.country = country;
        // registerTime is not a parameter. It is read from ApolloConfig once, at construction, so
        // a later change there does not reach an object that already exists.
        this.registerTime = ApolloConfig.getRegisterTime();
    }
}
