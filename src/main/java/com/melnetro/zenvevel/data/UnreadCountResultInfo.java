/*
 * Holds a single unread count, which defaults to 0 until set.
 */
package com.melnetro.zenvevel.data;

public class UnreadCountResultInfo {
    // 系统公告未读
    public int number;
}
