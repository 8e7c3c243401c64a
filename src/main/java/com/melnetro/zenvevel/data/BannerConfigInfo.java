/*
 * Holds banner display settings as plain fields that mirror the sample payload in the Javadoc,
 * with string defaults for show and duration.
 */
package com.melnetro.zenvevel.data;

public class BannerConfigInfo {
    /**
     * id : 3
     * bannerShow : 0
     * bannerDuration : 2000
     * bannerDayCount : 10
     * bannerCountry : ["CN"]
     * bannerAge : 1,2,3,4,5,6
     * bannerGender : 1
     * beginTime : 0
     * endTime : 0
     * systemType : 0
     */
    public static final int BANNER_VALUE_NO_LIMIT = 10; //不限制

    /**
     * This array is static and not final, so every caller shares it, and writing to one of its
     * slots changes it for all of them.
     */
    public static int[] homeBannerIndex = new int[]{3, 51, 87};

    public String id;
    public String bannerShow = "0";
    public String bannerDuration = "2000";
    /**
     * The boxed fields stay null when a value is absent, so unboxing one of them without a null
     * check throws NullPointerException.
     */
    public Integer bannerDayCount;
    public String bannerCountry;
    public String bannerAge;
    public Integer bannerGender;
    public Long beginTime;
    public Long endTime;
    public Integer systemType;
}
