package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the income details, in the order of IncomeDetailActivity's titles: 0 is the
 * pink diamond income (type 1), 1 the blue diamond income (type 2).
 */
public class IncomeDetailFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public IncomeDetailFragmentAdapter(FragmentManager fm) {
        super(fm);
        mFragments.add(IncomeDetailFragment.newInstance(1)); // 粉钻
        mFragments.add(IncomeDetailFragment.newInstance(2)); // 蓝钻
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
