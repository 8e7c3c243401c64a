/*
 * Supplies the two gift-record pages from a fixed list built in the constructor: position 0 is the
 * received-records fragment and position 1 the given-records fragment. MyPresentActivity depends
 * on this order, and getItem returns these prebuilt instances instead of creating new ones.
 */
package com.melnetro.zenvevel.ui.mine.present;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.zenvevel.ui.mine.present.record.MyPresentRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPresentViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mPresentFragment = new ArrayList<>();

    public MyPresentViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mPresentFragment.add(MyPresentRecordFragment.newInstance(true)); // 接收
        mPresentFragment.add(MyPresentRecordFragment.newInstance(false)); // 赠送
    }

    @Override
    public Fragment getItem(int position) {
        return mPresentFragment.get(position);
    }

    @Override
    public int getCount() {
        return mPresentFragment.size();
    }

}
