/*
 * One user row of the follower or following lists. It is a plain bean of profile fields, the
 * follow state and a view status, with no logic. isConcern and viewStatus are meant to change
 * after loading, through their setters, without reloading the list.
 */
package com.melnetro.zenvevel.data;

/**
 * One follower or followed user. isConcern 0 means followed back. Fastjson fills it through
 * the setters.
 */
public class FansInfo {

    private String talkId;
    private String name;
    private String headPortrait;
    private String country;
    private int sex;
    /**
     * A boxed Long, so an absent birthday stays null. createTime is a primitive and defaults to 0.
     */
    private Long birthday;
    private long createTime;
    /**
     * Stored as a raw int code with no check. Any value other than 0 reaches callers unchanged.
     */
    private int isConcern;
    /**
     * A raw status code with no check here. Its values are set and read only by callers.
     */
    private int viewStatus;

    public String getTalkId() {
        return talkId;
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

    public Long getBirthday() {
        return birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsConcern() {
        return isConcern;
    }

    /**
     * A follow or unfollow can update the row in place by writing the new code here.
     */
    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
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

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
