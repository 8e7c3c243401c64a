/*
 * Callbacks for an indicator drawn with the pager titles: it follows scroll, selection and
 * scroll-state events and receives a list of title position data.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs;

import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
