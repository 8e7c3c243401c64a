/*
 * Pager adapter that turns a list of home tabs into one content fragment per tab. Its count and
 * titles come straight from the list.
 */
package com.melnetro.zenvevel.ui.main.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.zenvevel.data.HomeTabInfo;

import java.util.List;

public class HomeContentViewPagerAdapter extends FragmentPagerAdapter {

    private List<HomeTabInfo> homeTabInfos;

    public HomeContentViewPagerAdapter(FragmentManager fm, List<HomeTabInfo> homeTabInfoList) {
        super(fm);
        // The caller's list is kept by reference, so later changes to it affect count, titles and
        // new fragments.
        homeTabInfos = homeTabInfoList;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment exists for the position yet,
        // creating it from that tab's info.
        return HomeContentFragment.newInstance(homeTabInfos.get(i));
    }

    @Override
    public int getCount() {
        return homeTabInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return homeTabInfos.get(position).getTitle();
    }
}
