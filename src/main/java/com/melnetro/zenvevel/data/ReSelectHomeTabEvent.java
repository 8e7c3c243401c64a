package com.melnetro.zenvevel.data;

/**
 *  底栏重复选中Home Tab事件
 */
public class ReSelectHomeTabEvent {

}
