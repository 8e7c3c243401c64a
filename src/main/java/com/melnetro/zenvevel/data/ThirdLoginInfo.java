/*
 * Login request body filled field by field through setters; platform, headPortrait, email, phone,
 * nationCode, encryptedPwd, country and language also have getters, while uid, name, sex and imei
 * can only be set.
 */
package com.melnetro.zenvevel.data;

/**
 * Body of a login or registration through a third-party account (or a phone with password).
 */
public class ThirdLoginInfo {

    /**
     * Every field is a String and defaults to null, so a field whose setter never ran stays null
     * in the object.
     */
    private String uid;
    private String platform;
    private String name;
    private String headPortrait;
    /**
     * sex is a String here, while VisitorInfo stores sex as an int, so values need converting
     * between the two.
     */
    private String sex;
    private String email;
    private String phone;
    /**
     * nationCode and phone are separate strings; nothing here joins or checks them.
     */
    private String nationCode;
    /**
     * Stored exactly as passed to setEncryptedPwd; the class does no encoding, hashing or
     * validation of this or any other field.
     */
    private String encryptedPwd;
    private String country;
    private String language;
    private String imei;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getEncryptedPwd() {
        return encryptedPwd;
    }

    public void setEncryptedPwd(String encryptedPwd) {
        this.encryptedPwd = encryptedPwd;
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

    public void setImei(String imei) {
        this.imei = imei;
    }
}
