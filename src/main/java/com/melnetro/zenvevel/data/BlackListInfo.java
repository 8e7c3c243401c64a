package com.melnetro.zenvevel.data;

/**
 * A user on the black list or the online-reminder list.
 */
public class BlackListInfo {

    private String blackTalkId;
    private String remindTalkId;
    private String name;
    private String headPortrait;
    private String country;
    private int sex;
    private long create_time;

    public String getBlackTalkId() {
        return blackTalkId;
    }

    public String getRemindTalkId() {
        return remindTalkId;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCountry() {
        return country;
    }

    public int getSex() {
        return sex;
    }

    public long getCreate_time() {
        return create_time;
    }
}
