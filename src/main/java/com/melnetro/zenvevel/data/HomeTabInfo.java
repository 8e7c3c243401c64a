/*
 * Bean for one tab: a string resource id for its name, a country, an alliance and an optional
 * title.
 */
package com.melnetro.zenvevel.data;

public class HomeTabInfo {


    private int nameStrId;
    private String country;
    private String alliance;
    private String title;

    /**
     * Leaves title null.
     */
    public HomeTabInfo(int strId, String country, String alliance) {
        this.nameStrId = strId;
        this.country = country;
        this.alliance = alliance;
    }

    public HomeTabInfo(int strId, String country, String alliance, String title) {
        this.nameStrId = strId;
        this.country = country;
        this.alliance = alliance;
        this.title = title;
    }


    /**
     * Returns an int resource id, not text, so the caller has to resolve it to a string.
     */
    public int getNameStrId() {
        return nameStrId;
    }

    public void setNameStrId(int nameStrId) {
        this.nameStrId = nameStrId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAlliance() {
        return alliance;
    }

    public void setAlliance(String alliance) {
        this.alliance = alliance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
