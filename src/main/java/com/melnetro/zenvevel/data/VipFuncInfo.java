/*
 * Display item pairing two int ids with a plain message and a styled SpannableString; either text
 * can stay null, since nothing here chooses between them.
 */
package com.melnetro.zenvevel.data;

import android.text.SpannableString;

/**
 * One VIP privilege shown in the VIP lists: icon, title and description.
 */
public class VipFuncInfo {

    /**
     * iconId and titleId read 0 until their setters run.
     */
    private int iconId;
    private int titleId;
    private String message;
    /**
     * Held by reference from the setter, so later span changes to the same SpannableString show up
     * here.
     */
    private SpannableString spannableString;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }
}
