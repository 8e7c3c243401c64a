/*
 * Plain holder whose languageCode and datas are public fields that the accessors also expose, so
 * direct field writes and setters change the same values.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * Cached profile tags and interests for one language; datas is their JSON.
 */
public class FlagAndInterestingInfo {

    private Long id;
    public String languageCode;
    public String datas;

    public FlagAndInterestingInfo() {
    }

    /**
     * Sets all three fields as given; id may be null.
     */
    public FlagAndInterestingInfo(Long id, String languageCode, String datas) {
        this.id = id;
        this.languageCode = languageCode;
        this.datas = datas;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
