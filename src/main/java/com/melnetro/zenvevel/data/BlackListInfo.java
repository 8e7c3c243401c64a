/*
 * A plain JSON holder for one list entry, with a separate talk-id field for each of the two lists.
 * It has only getters and setters and no logic or checks.
 */
package com.melnetro.zenvevel.data;

/**
 * A user on the black list or the online-reminder list. Fastjson fills it through the setters.
 */
public class BlackListInfo {

    /**
     * Only set for black-list entries. The class never fills it from remindTalkId or the other way
     * round.
     */
    private String blackTalkId;
    private String remindTalkId;
    private String name;
    private String headPortrait;
    private String country;
    private int sex;
    /**
     * The field keeps its underscore, so getCreate_time and setCreate_time are the accessor names
     * a setter-based JSON mapper uses for the key create_time.
     */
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

    public void setBlackTalkId(String blackTalkId) {
        this.blackTalkId = blackTalkId;
    }

    public void setRemindTalkId(String remindTalkId) {
        this.remindTalkId = remindTalkId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
