/*
 * Mutable visitor record with ids, profile text, int codes, a creation time and read state. Most
 * fields sit behind getter and setter pairs; id and lastRedPointShowCount are public fields with
 * no accessors, so code reads and writes them directly. Unset numbers read 0, unset strings null,
 * and unread false.
 */
package com.melnetro.zenvevel.data;

/**
 * A visitor of the own profile, stored in the VisitorInfo table of the Room database (key is
 * the primary key). lastRedPointShowCount counts how often its red point was shown.
 */
public class VisitorInfo {

    private String key;
    /**
     * Separate from key, talkId and userTalkId; being public, any code can change it without going
     * through a setter.
     */
    public String id;
    private String userTalkId;
    /**
     * vip, sex, identStatus and medalCode are int codes whose meanings are not defined in this
     * class; each reads 0 when unset.
     */
    private int vip;
    private int sex;
    private String talkId;
    private int identStatus;
    private int medalCode;
    /**
     * Primitive long, so 0 stands for unset, unlike birthday, which can be null.
     */
    private long createTime;
    private String name;
    private String country;
    /**
     * Starts at 0 and has no accessors; nothing in the class increments, resets or bounds it, so
     * every change comes from outside.
     */
    public int lastRedPointShowCount;
    private String headPortrait;
    private String introduce;
    private String profession;
    private String school;
    private String education;
    private String corporation;
    private String interest;
    /**
     * Boxed so a missing birthday stays null; getBirthday can return null and must be checked
     * before unboxing to long.
     */
    private Long birthday;
    private String label;
    /**
     * Defaults to false; isUnread follows the boolean accessor convention, so bean-style mappers
     * see a property named unread.
     */
    private boolean unread;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserTalkId() {
        return userTalkId;
    }

    public void setUserTalkId(String userTalkId) {
        this.userTalkId = userTalkId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public int getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }

    public int getMedalCode() {
        return medalCode;
    }

    public void setMedalCode(int medalCode) {
        this.medalCode = medalCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
