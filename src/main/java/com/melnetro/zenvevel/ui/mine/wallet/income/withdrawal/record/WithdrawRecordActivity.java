/*
 * Shows a paged list of the user's past withdrawals. The activity keeps the current page number
 * and asks the presenter for a page on first open, on pull-to-refresh, on load-more and on the
 * load manager's retry. The presenter reports whether the response was for page 1, and that
 * decides whether the list is replaced or appended. A toolbar icon opens a chat with the office
 * payment contact when one is configured.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.databinding.ActivityWithdrawRecordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;

public class WithdrawRecordActivity extends MvpActivity<ActivityWithdrawRecordBinding, WithdrawRecordContract.WithdrawRecordView, WithdrawRecordPresenter> implements WithdrawRecordContract.WithdrawRecordView {

    private WithdrawRecordAdapter mWithdrawRecordAdapter;
    private RcvLoadManger mRcvLoadManger;
    /**
     * One-based page counter. It is reset to 1 on refresh and retry, increased before a load-more,
     * and rolled back when a load-more fails.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    protected ActivityWithdrawRecordBinding getContentView() {
        return ActivityWithdrawRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.Withdrawal_history);
        mBinding.toolbar.setRightIcon(R.mipmap.contact_customer_service);
        mBinding.toolbar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no payment contact configured, tapping the icon does nothing.
                if (OfficeConfig.mOfficeContactPayInfo == null) {
                    return;
                }
                ChatActivity.navToChat(WithdrawRecordActivity.this, OfficeConfig.mOfficeContactPayInfo, 101);
            }
        });
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mWithdrawRecordAdapter = new WithdrawRecordAdapter();
        mBinding.rcv.setAdapter(mWithdrawRecordAdapter);
        // The retry action of the load manager restarts from page 1.
        mRcvLoadManger = new RcvLoadManger(mWithdrawRecordAdapter, this, view -> {
            page = 1;
            presenter.queryVideoWithdraw(page);
        });
        mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_data);
        // The loading state is shown before the first request, which is sent here in initView;
        // initData does nothing.
        mRcvLoadManger.showLoading();
        page = 1;
        presenter.queryVideoWithdraw(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper helper) {
                // The counter is raised before the request, so the presenter sees a page above 1
                // and reports a non-refresh. If page 3 fails, for example, the counter drops back
                // to 2, and the next load-more asks for 3 again.
                page++;
                presenter.queryVideoWithdraw(page);
            }

            @Override
            public void onRefresh(SwipeLoadHelper helper) {
                page = 1;
                presenter.queryVideoWithdraw(page);
            }
        });
    }

    @Override
    public WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    public void queryVideoWithdrawalSucceed(ArrayList<VideoWithdrawInfo> list, boolean isRefresh) {
        // A page-1 result replaces the whole list and sets the empty state; later pages are
        // appended to it.
        if (isRefresh) {
            mRcvLoadManger.showEmpty();
            mWithdrawRecordAdapter.setNewData(list);
        } else {
            mWithdrawRecordAdapter.addData(list);
        }
        // The item count of this page goes to the swipe layout along with the refresh flag; the
        // presenter never passes a null list here.
        mBinding.swipeLoadLayout.endSwipeLoadWithDataSize(isRefresh, list.size());
    }

    @Override
    public void queryVideoWithdrawalFailed(boolean isRefresh) {
        // Only a failed load-more rolls the counter back; page 1 is never decremented.
        if (!isRefresh && page > 1) {
            page--;
        }
        // The load-error state is shown for every failure, including a failed load-more.
        mRcvLoadManger.showLoadError();
        mBinding.swipeLoadLayout.endSwipeLoad(false, isRefresh);
    }
}
