/*
 * Groups three AdInfo settings, each with an interval, an inner interval and a times count, all
 * zero until set.
 */
package com.melnetro.zenvevel.data;

public class FreQuencyInfo {

    public static class AdInfo {
        public int  interval;
        public int  innerInterval;
        public long times;
    }

    public AdInfo splash;
    public AdInfo banner;
    public AdInfo feed;

}
