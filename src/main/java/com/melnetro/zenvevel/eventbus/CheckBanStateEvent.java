package com.melnetro.zenvevel.eventbus;

/**
 * @Description 检测禁言状态事件
 */
public class CheckBanStateEvent {
}
