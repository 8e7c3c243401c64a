package com.melnetro.zenvevel.eventbus;

/**
 * 埋点事件
 */
public class BuriedPointEvent {
}
