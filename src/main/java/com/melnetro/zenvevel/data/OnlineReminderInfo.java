/*
 * Online reminder record whose fields are all set by its one constructor.
 */
package com.melnetro.zenvevel.data;

//在线提醒,ID为自增id,talkId为当前,remindTalkId为添加者,lineTime 为时间戳
public class OnlineReminderInfo {

    public String id;
    public String talkId;
    public String remindTalkId;
    public String name;
    public long lineTime;

    /**
     * Arguments come in the order id, talkId, name, remindTalkId, lineTime, which differs from the
     * order the fields are declared in.
     */
    public OnlineReminderInfo(String id, String talkId,String name, String remindTalkId, long lineTime) {
        this.id = id;
        this.talkId = talkId;
        this.lineTime = lineTime;
        this.name = name;
        this.remindTalkId = remindTalkId;
    }
}
