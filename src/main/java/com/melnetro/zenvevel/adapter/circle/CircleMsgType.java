package com.melnetro.zenvevel.adapter.circle;

/**
 * One kind of moment notice (comments, likes) with its icon, title and the notice type it
 * lists.
 */
public class CircleMsgType {

    private int icon;
    private int text;
    private int type;

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(int text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
