package com.melnetro.zenvevel.ui.mine.circle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page: the moments of the given user. The fragment is created once, up front.
 */
public class MyCircleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public MyCircleFragmentPagerAdapter(UserInfo userInfo, FragmentManager fm) {
        super(fm);
        mFragments.add(CircleListFragment.getOneselfInstance(userInfo.getTalkId()));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
