package com.melnetro.zenvevel.eventbus;

/**
 *
 * 绑定账号事件
 */
public class BindAccountEvent {
}
