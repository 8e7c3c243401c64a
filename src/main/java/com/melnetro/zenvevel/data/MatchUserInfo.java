/*
 * UserInfo extended with a statisticalWeight long, which is reachable both as a public field and
 * through its getter and setter.
 */
package com.melnetro.zenvevel.data;

public class MatchUserInfo extends UserInfo {

    public long statisticalWeight;

    public long getStatisticalWeight() {
        return statisticalWeight;
    }

    public void setStatisticalWeight(long statisticalWeight) {
        this.statisticalWeight = statisticalWeight;
    }
}
