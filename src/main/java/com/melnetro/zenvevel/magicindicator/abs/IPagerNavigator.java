/*
 * Defines the callbacks a navigator gets from its host indicator: page scroll and selection
 * events, scroll-state changes, attach and detach, and data set changes.
 */
package com.melnetro.zenvevel.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
