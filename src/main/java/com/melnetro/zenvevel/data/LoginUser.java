/*
 * Gathers the fields of a bound-phone change through setters. Only phone can be read back.
 */
package com.melnetro.zenvevel.data;

/**
 * Body of a change of the bound phone number.
 */
public class LoginUser {

    private String talkId;
    private String nationCode;
    /**
     * The number currently bound, carried alongside the new phone so both the old and the new
     * number appear in the same body.
     */
    private String origPhone;
    private String phone;
    private String verifyCode;

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setOrigPhone(String origPhone) {
        this.origPhone = origPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
