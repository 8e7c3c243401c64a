package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits in the navigator: its own bounds and the bounds of its content (the text),
 * in the coordinates of the row that holds the titles.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
