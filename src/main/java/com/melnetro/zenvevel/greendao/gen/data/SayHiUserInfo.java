/*
 * Plain holder of one say-hi list entry: the two talk ids, display strings and int status fields,
 * with a full constructor and accessors but no logic. Each field is set either by the
 * twelve-argument constructor or one setter at a time.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * A user in the own user's (selfTalkId) say-hi list, with the profile fields the list shows.
 */
public class SayHiUserInfo {

    private Long id;
    private String selfTalkId;
    /**
     * selfTalkId and targetTalkId are both String, so passing them swapped to the constructor
     * compiles but reverses the pair.
     */
    private String targetTalkId;
    private String name;
    /**
     * headPortrait is kept as a plain String; no format is checked.
     */
    private String headPortrait;
    private String country;
    private String language;
    private String nationCode;
    /**
     * sex, vip and identStatus are int codes stored as given; nothing here checks their range, and
     * each reads 0 on a no-arg object.
     */
    private int sex;
    private int vip;
    private int identStatus;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long createTime;

    public SayHiUserInfo() {
    }

    /**
     * Five String arguments come in a row, from name through nationCode, so an order mistake
     * compiles unnoticed; calls must follow the field order above.
     */
    public SayHiUserInfo(Long id, String selfTalkId, String targetTalkId, String name,
            String headPortrait, String country, String language, String nationCode, int sex,
            int vip, int identStatus, long createTime) {
        this.id = id;
        this.selfTalkId = selfTalkId;
        this.targetTalkId = targetTalkId;
        this.name = name;
        this.headPortrait = headPortrait;
        this.country = country;
        this.language = language;
        this.nationCode = nationCode;
        this.sex = sex;
        this.vip = vip;
        this.identStatus = identStatus;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSelfTalkId() {
        return selfTalkId;
    }

    public void setSelfTalkId(String selfTalkId) {
        this.selfTalkId = selfTalkId;
    }

    public String getTargetTalkId() {
        return targetTalkId;
    }

    public void setTargetTalkId(String targetTalkId) {
        this.targetTalkId = targetTalkId;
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

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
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

    public int getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
