package com.melnetro.zenvevel.data;

/**
 * One follower or followed user. isConcern 0 means followed back.
 */
public class FansInfo {

    private String talkId;
    private String name;
    private String headPortrait;
    private String country;
    private int sex;
    private Long birthday;
    private long createTime;
    private int isConcern;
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

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }
}
