/*
 * Carries DayTaskProgressInfo entries; the constructor keeps the caller's list reference, so later
 * changes to that list show through.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.greendao.gen.data.DayTaskProgressInfo;

import java.util.List;

/**
 * 每日任务进度更新事件
 */
public class DayTaskProgressInfoEvent {
    public List<DayTaskProgressInfo> dayTaskProgressInfos;

    public DayTaskProgressInfoEvent(List<DayTaskProgressInfo> dayTaskProgressInfos) {
        this.dayTaskProgressInfos = dayTaskProgressInfos;
    }
}
