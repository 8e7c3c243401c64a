/*
 * Shows a withdrawal record list screen, started with no extras. It lays out a vertical
 * RecyclerView with dividers and attaches a WithdrawRecordAdapterBak that starts empty. The
 * adapter is created in initData, where the swipe refresh layout is also hidden. Refresh and
 * load-more listeners, each handed a SwipeLoadHelper, are registered in initEvent.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityWithdrawRecordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

public class WithdrawRecordActivity extends MvpActivity<ActivityWithdrawRecordBinding, WithdrawRecordContract.WithdrawRecordView, WithdrawRecordPresenter> implements WithdrawRecordContract.WithdrawRecordView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    /**
     * Holds the list rows; grows through fillData or is replaced through refreshData.
     */
    private WithdrawRecordAdapterBak mWithdrawRecordAdapter;

    @Override
    protected ActivityWithdrawRecordBinding getContentView() {
        return ActivityWithdrawRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_withdraw_record);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // Draws the divider_f5f5f9 drawable between vertical rows.
        mBinding.rcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_f5f5f9));
    }

    @Override
    protected void initData() {
        // The adapter starts empty, so getItemCount is 0 until fillData or refreshData is called.
        mWithdrawRecordAdapter = new WithdrawRecordAdapterBak();
        mBinding.rcv.setAdapter(mWithdrawRecordAdapter);
        // The refresh layout stays hidden after creation; the listener in initEvent is still
        // attached to it.
        mBinding.swipeLoadLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {

            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {

            }
        });
    }

    @Override
    public WithdrawRecordPresenter createPresenter() {
        // The presenter is bound to this activity as its LifecycleOwner.
        return new WithdrawRecordPresenter(this);
    }
}
