/*
 * A pager title view that also reports the left, top, right and bottom edges of its content.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
