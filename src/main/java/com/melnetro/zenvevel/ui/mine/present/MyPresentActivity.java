/*
 * Shows the user's gift records in a two-page ViewPager, with two header text views acting as
 * tabs. Page 0 holds received gifts and page 1 holds gifts given, following the adapter's order.
 * Tapping a tab moves the pager, and swiping a page updates the tab selection through the page
 * listener, which keeps the selected tab and the current page in step.
 */
package com.melnetro.zenvevel.ui.mine.present;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityMyPresentBinding;
import com.melnetro.zenvevel.ui.MvpActivity;

/**
 * 我的赠送 礼物记录
 */

public class MyPresentActivity extends MvpActivity<ActivityMyPresentBinding, MyPresentContract.MyPresentView, MyPresentPresenter> implements MyPresentContract.MyPresentView {

    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {

        Intent starter = new Intent(context, MyPresentActivity.class);

        context.startActivity(starter);

    }

    @Override
    protected ActivityMyPresentBinding getContentView() {
        return  ActivityMyPresentBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyPresentPresenter createPresenter() {
        return new MyPresentPresenter(this);
    }

    private TimePickerView mPvTime;

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.my_present_title);
    }

    @Override
    protected void initData() {
        // The receiver tab starts selected because the pager opens on page 0, the received page.
        mBinding.txtReceiver.setSelected(true);
        mBinding.viewPager.setAdapter(new MyPresentViewPagerAdapter(getSupportFragmentManager()));
        mBinding.txtGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGive();
            }
        });
        mBinding.txtReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectReceiver();
            }
        });
    }

    /**
     * 选中 送
     */
    public void selectGive() {
        // Returns early when the tab is already selected, so nothing is changed or repeated.
        if (mBinding.txtGive.isSelected()) {
            return;
        }
        mBinding.txtGive.setSelected(true);
        mBinding.txtReceiver.setSelected(false);
        // Page 1 is the given-gifts page in MyPresentViewPagerAdapter.
        mBinding.viewPager.setCurrentItem(1);
    }

    /**
     * 选中 接收
     */
    public void selectReceiver() {
        if (mBinding.txtReceiver.isSelected()) {
            return;
        }
        mBinding.txtGive.setSelected(false);
        mBinding.txtReceiver.setSelected(true);
        // Page 0 is the received-gifts page.
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {
        // Keeps the tabs in sync when the user swipes. When a tab tap calls setCurrentItem, this
        // listener also fires, but its checks find the selection already set and change nothing.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the given page, which matches the
                // adapter's two entries.
                if (position == 0) {
                    if (!mBinding.txtReceiver.isSelected()) {
                        // 当前显示 接收
                        mBinding.txtReceiver.setSelected(true);
                        mBinding.txtGive.setSelected(false);
                    }
                } else {
                    if (!mBinding.txtGive.isSelected()) {
                        // 当前显示 送
                        mBinding.txtGive.setSelected(true);
                        mBinding.txtReceiver.setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
