/*
 * Carries the settings of one turntable activity for the lottery screens. That covers images for
 * the home, popup and button, the time window, the description, the share data and a list of
 * loActionsInfo entries. The wheel slices arrive as a raw JSON string in gifts and are parsed
 * elsewhere into PanSingleInfo objects, so this class never holds parsed slices itself.
 */
package com.melnetro.zenvevel.data;

import java.util.ArrayList;

/**
 * A lottery (turntable) activity: its images, time window, the draws the user may still take
 * and the share texts. gifts is the JSON array of the wheel slices (read with fastjson).
 */
public class PanInfo {

    private int type;
    /**
     * The snake-case names match the JSON keys, and the accessors getBegin_time and setBegin_time
     * follow them. An int holds at most 2147483647, so the window must come in a unit whose values
     * fit.
     */
    private int begin_time;
    private int end_time;
    private String describe;
    /**
     * Stored as unparsed JSON text. It is null when the server omits it, and any parse error
     * surfaces only where the string is parsed.
     */
    private String gifts;
    private String homeImage;
    private String popupImage;
    private String buttonImage;
    private ArrayList<loActionsInfo> loActions;
    /**
     * The four share fields are independent Strings with no defaults. Any one the server leaves
     * out is null.
     */
    private String shareTitle;
    private String shareDescribe;
    private String shareImage;
    private String shareUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public String getHomeImage() {
        return homeImage;
    }

    public void setHomeImage(String homeImage) {
        this.homeImage = homeImage;
    }

    public String getPopupImage() {
        return popupImage;
    }

    public void setPopupImage(String popupImage) {
        this.popupImage = popupImage;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public ArrayList<loActionsInfo> getLoActions() {
        return loActions;
    }

    public void setLoActions(ArrayList<loActionsInfo> loActions) {
        this.loActions = loActions;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
