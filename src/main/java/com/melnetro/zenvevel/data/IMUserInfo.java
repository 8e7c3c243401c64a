/*
 * Holds the profile of the other side of a chat as plain fields, each with a getter and setter, so
 * a JSON reader can fill it by property name and the chat screens can read it back. Every int flag
 * defaults to 0 when the JSON leaves it out. For isFriend that reads as not friends, and for
 * userType as not an anchor. birthday is the only boxed number, so it stays null instead.
 */
package com.melnetro.zenvevel.data;

/**
 * The chat partner's profile as the chat screens use it (also read with fastjson).
 * userType 2 is an anchor; isFriend 1 means friends.
 */
public class IMUserInfo {

    /**
     * Identifier of the chat partner. The setters do no checks, so it stays null until the JSON or
     * a caller sets it.
     */
    private String talkId;
    private String name;
    private String headPortrait;
    private String country;
    private String language;
    private String remark;
    private String appName;
    private String ipRegion;
    private String timeZone;
    private int userType;
    private int isFriend;
    private int isSpecial;
    private int sex;
    private int vip;
    private int level;
    private int orderPrice;
    private int dayNumber;
    private int hotStatus;
    private int hotType;
    private int ipStatus;
    private int isCover;
    /**
     * Boxed, so a missing birthday stays null. Unboxing it into a long, for example in arithmetic,
     * throws NullPointerException when it is null.
     */
    private Long birthday;
    /**
     * Public and without a getter or setter, unlike every other field, so code reads and writes it
     * directly. fastjson fills public fields directly as well.
     */
    public String chatImageUploadProvider;

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public void setIpRegion(String ipRegion) {
        this.ipRegion = ipRegion;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returned as the raw int. Only 1 is documented as friends, so any other value, including the
     * default 0 or an unexpected 2, does not mean friends by that rule.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public int getHotType() {
        return hotType;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

    public int getIpStatus() {
        return ipStatus;
    }

    public void setIpStatus(int ipStatus) {
        this.ipStatus = ipStatus;
    }

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }
}
