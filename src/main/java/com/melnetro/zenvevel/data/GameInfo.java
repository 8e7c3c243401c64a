/*
 * One game entry exposed through getters only. Its values come from whatever fills the private
 * fields, since this class sets nothing itself.
 */
package com.melnetro.zenvevel.data;

/**
 * One game of the game list; label holds comma-separated tags.
 */
public class GameInfo {

    private String name;
    private String image;
    private String introduce;
    /**
     * One string, not a list. Callers split it on commas to get the tags.
     */
    private String label;
    private String downloadUrl;
    private int showType;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLabel() {
        return label;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getShowType() {
        return showType;
    }
}
