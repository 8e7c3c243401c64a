/*
 * Holds one banner record as plain public fields covering targeting, scheduling, display order,
 * images and action strings.
 */
package com.melnetro.zenvevel.data;

public class BannerInfo {

    public static final String COUNTRY_NO_CN = "NOCN";


    public long id;
    public int actionType;
    public String cnImage;
    public String enImage;
    public String title;
    public String actionUrl;
    /**
     * createTime, beginTime, endTime and updateTime are boxed Long values and can be null, unlike
     * the primitive int fields, which default to 0.
     */
    public Long createTime;
    public int sort;
    public int systemType;
    public String countrys;
    public String ageRange;
    public int sex;
    public Long beginTime;
    public Long endTime;
    public int bannerIndex;
    public String showTime;
    public String name;
    public int frequency;
    public Long updateTime;
    /**
     * The address strings are independent fields, and nothing in this class chooses between them.
     */
    public String xiaomiAddress;
    public String oppoAddress;
    public String vivoAddress;
    public String huaweiAddress;
    public String googleAddress;
    public String meizuAddress;
    public String imageUrl;
    public String  rongyaoAddress;
    public String   otherAddress;


}
