/*
 * Shows a toolbar and a titled pager indicator over a ViewPager whose pages come from
 * IncomeDetailFragmentAdapter. onCreate inflates the binding first. initView then sets the pager
 * adapter and the tab titles, and initEvent attaches the indicator to the pager starting at
 * position 0.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityIncomeDetailBinding;
import com.melnetro.zenvevel.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailActivity extends BaseActivity {

    private ActivityIncomeDetailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityIncomeDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initEvent();
    }

    /**
     * Starts the screen with no extras, so the pages get nothing from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        context.startActivity(intent);
    }

    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_income_detail);
        mBinding.viewPagerIncomeDetail1.setAdapter(new IncomeDetailFragmentAdapter(getSupportFragmentManager()));
        // The titles are added pink first, then blue, and the indicator shows its tabs in that
        // order.
        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.income_detail_pink_diamond));
        mTitles.add(getString(R.string.income_detail_blue_diamond));
        mBinding.viewpagerIndicator.setTitles(mTitles);
    }

    private void initEvent() {
        mBinding.viewpagerIndicator.setViewPager(mBinding.viewPagerIncomeDetail1, 0);
    }
}
