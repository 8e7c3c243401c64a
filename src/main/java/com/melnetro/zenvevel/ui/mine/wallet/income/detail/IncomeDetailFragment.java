/*
 * Shows the income list for one diamond type, with pull-to-refresh and load-more. initView reads
 * the type from the arguments, then picks the header visibility and the row layout. initEvent
 * registers this fragment as the swipe listener and starts the first refresh. The swipe callbacks
 * call the presenter with the stored type. Results come back through fillIncomeDetailSucceed or
 * fillIncomeDetailFailed, which update the adapter, the swipe state and the empty or error view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.DiamondEarning;
import com.melnetro.zenvevel.databinding.FragmentIncomeDetailBinding;
import com.melnetro.zenvevel.ui.MvpFragment;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

public class IncomeDetailFragment extends MvpFragment<FragmentIncomeDetailBinding, IncomeDetailContract.IncomeDetailView, IncomeDetailPresenter>
        implements IncomeDetailContract.IncomeDetailView, OnRefreshLoadListener {

    public static final String BUNDLE_DIAMOND_TYPE = "diamond_type";
    private IncomeDetailAdapter mAdapter;
    private RcvLoadManger mRcvLoadManger;
    private int mDiamondType;

    /**
     * The type travels in the arguments under BUNDLE_DIAMOND_TYPE. The presenter's PINK_DIAMOND is
     * 1 and its BLUE_DIAMOND is 2.
     */
    public static IncomeDetailFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_DIAMOND_TYPE, type);
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // A missing argument falls back to 1, which gives the pink row layout with the top title
        // hidden.
        mDiamondType = getArguments().getInt(BUNDLE_DIAMOND_TYPE, 1);
        if (mDiamondType == 1) {
            mBinding.llTopTitle.setVisibility(View.GONE);
        } else {
            mBinding.llTopTitle.setVisibility(View.VISIBLE);
        }
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        LineItemDecoration itemDecoration = new LineItemDecoration(getContext());
        itemDecoration.setDrawLastItemLine(true);
        mBinding.rcv.addItemDecoration(itemDecoration);
        if (mDiamondType == 2) {
            mAdapter = new IncomeDetailAdapter(R.layout.layout_income_detail_blue_dia, 2);
        } else {
            mAdapter = new IncomeDetailAdapter(R.layout.layout_income_detail_pink_dia, 1);
        }
        // The click callback handed to RcvLoadManger reruns a refresh through the swipe widget,
        // the same path that initEvent uses.
        mRcvLoadManger = new RcvLoadManger(mAdapter, getContext(), view -> mBinding.swipeLoadIncomeDetail.onRefresh(mBinding.swipeLoadIncomeDetail));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mBinding.swipeLoadIncomeDetail.setOnRefreshLoadListener(this);
        // This runs after the listener is set, so the first refresh reaches onRefresh and then the
        // presenter.
        mBinding.swipeLoadIncomeDetail.onRefresh(mBinding.swipeLoadIncomeDetail);
    }

    @Override
    public IncomeDetailPresenter createPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected FragmentIncomeDetailBinding onLayoutResId() {
        return FragmentIncomeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void fillIncomeDetailSucceed(List<DiamondEarning> list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the adapter's list, while a load-more appends to the rows already
            // shown.
            mRcvLoadManger.showEmpty();
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mBinding.swipeLoadIncomeDetail.endSwipeLoadWithDataSize(isRefresh, list.size());
    }

    @Override
    public void fillIncomeDetailFailed(boolean isRefresh) {
        mBinding.swipeLoadIncomeDetail.endSwipeLoad(false, isRefresh);
        // Only a failed refresh shows the error view; a failed load-more keeps the rows already
        // loaded.
        if (isRefresh) {
            mRcvLoadManger.showLoadError();
        }
    }

    @Override
    public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
        presenter.queryDiamondIncomeDetail(false,mDiamondType);
    }

    @Override
    public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
        presenter.queryDiamondIncomeDetail(true,mDiamondType);
    }
}
