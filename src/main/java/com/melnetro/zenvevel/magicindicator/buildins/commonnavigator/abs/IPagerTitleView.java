/*
 * Callbacks for one title: selection and deselection, plus leave and enter progress as a fraction
 * together with the scroll direction.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
