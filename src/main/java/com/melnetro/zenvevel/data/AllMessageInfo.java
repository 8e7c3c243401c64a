/*
 * Holds several notice counts as plain int fields, which stay 0 unless set, next to a list of
 * interaction messages.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class AllMessageInfo {
    //聊天
    public int friendNum;
    //赞
    public int loveNum;
    //黑名单提醒
    public int systemInfoNum;
    //看过我通知
    public int visitantNum;
    public List<InteractionMessageInfo> interactionMessages;

}
