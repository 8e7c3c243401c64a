/*
 * Bundles six lists of statistics records into one object: 24-hour, 1-hour and minute-level
 * counters, online and streaming durations, and per-event BuriedPointRequestInfo entries.
 */
package com.melnetro.zenvevel.data;

import com.melnetro.zenvevel.greendao.gen.data.AppCountInfo;
import com.melnetro.zenvevel.greendao.gen.data.AppLiveInfo;
import com.melnetro.zenvevel.greendao.gen.data.NewAppCountInfo;

import java.util.List;

/**
 * 统计上报数据包装类
 */

public class BuriedPointRequestWrapData {

    public List<AppCountInfo> appCountInfos24H;//24小时统计

    public List<AppCountInfo> appCountInfos1H;//1小时统计

    public List<AppLiveInfo> appLiveInfos;//在线时长统计

    public List<AppCountInfo> appLiveData;//推流时长、拉流时长

    public List<NewAppCountInfo> newAppCountInfos;//分钟级统计

    public List<BuriedPointRequestInfo> buriedPointRequestInfos;

    /**
     * Keeps each list reference as given, with no copy and no null check, so a caller that later
     * edits one of those lists changes what this object holds.
     */
    public BuriedPointRequestWrapData(List<AppCountInfo> appCountInfos24H, List<AppCountInfo> appCountInfos1H, List<AppLiveInfo> appLiveInfos, List<AppCountInfo> appLiveData, List<NewAppCountInfo> newAppCountInfos, List<BuriedPointRequestInfo> buriedPointRequestInfos) {
        this.appCountInfos24H = appCountInfos24H;
        this.appCountInfos1H = appCountInfos1H;
        this.appLiveInfos = appLiveInfos;
        this.appLiveData = appLiveData;
        this.newAppCountInfos = newAppCountInfos;
        this.buriedPointRequestInfos = buriedPointRequestInfos;
    }
}
