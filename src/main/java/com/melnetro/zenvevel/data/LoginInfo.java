/*
 * Collects the fields of a password login, registration or reset through setters and is then sent
 * as one request body. Fields that a flow leaves unset stay null.
 */
package com.melnetro.zenvevel.data;

/**
 * Body of a password login, a registration or a password reset.
 */
public class LoginInfo {

    private String nationCode;
    private String phone;
    private String email;
    private String password;
    private String verifyCode;
    private String imei;
    private String appName;
    private String country;
    private String language;

    /**
     * nationCode and phone are the only fields with getters, so they are the only values that
     * other code can read back through accessors after filling the object.
     */
    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
