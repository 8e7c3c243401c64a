/*
 * Bundles a user string with moment and album lists and their paging values.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class UserinfoThreeToOneWrapInfo {

    public String user;// 个人信息
    public List<MomentInfo> dynamicStates;// 动态信息列表
    public List<MediaInfo> photos;// 相册信息列表
    public int total;// 动态信息总数
    public int nextPage;// 相册信息下一页页码
    public int dynamicNextPage;// 动态信息下一页页码

}
