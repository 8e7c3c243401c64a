/*
 * Shows the current user's blacklist as a paged, pull-to-refresh list and lets them unblock a
 * person or open that person's profile. Swipe-helper callbacks call
 * BlackListPresenter.queryBlackList. The presenter answers through fillBlackListSucceed or
 * fillBlackListFailed, which fill BlackListAdapter and settle the swipe, empty and error states.
 * Tapping a row's action icon sends that row's blocked talk id to the presenter for deletion, and
 * removeSuccess later drops the matching rows once the server confirms.
 */
package com.melnetro.zenvevel.ui.set.blacklist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityBlackListBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

public class BlackListActivity extends MvpActivity<ActivityBlackListBinding, BlackListContract.BlackListView, BlackListPresenter>
        implements BlackListContract.BlackListView, OnRefreshLoadListener,BaseQuickAdapter.OnItemChildClickListener {

    public static void start(Context context){
        Intent intent = new Intent(context,BlackListActivity.class);
        context.startActivity(intent);
    }

    private BlackListAdapter mAdapter;
    /**
     * Wraps the adapter to switch between loading, empty and error states; its retry callback
     * re-runs a refresh through the swipe layout.
     */
    private RcvLoadManger mRcvLoadManger;

    @Override
    protected ActivityBlackListBinding getContentView() {
        return ActivityBlackListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.black_list);


        //列表适配器
        LineItemDecoration lineItemDecoration = new LineItemDecoration(this);
        lineItemDecoration.setDrawLastItemLine(true);
        mAdapter = new BlackListAdapter(R.layout.item_simple_user);
        mRcvLoadManger = new RcvLoadManger(mAdapter, this, v -> {
            //刷新
            mBinding.swipeLoadBlackList.onRefresh(mBinding.swipeLoadBlackList);
        });
        mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_data);
        mRcvLoadManger.showLoading();

        //item点击事件
        mAdapter.setOnItemChildClickListener(this);

        mBinding.rvBlackList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvBlackList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The listener is registered before the helper's onRefresh is invoked, so the helper can
        // route the first load to onRefresh below, which asks for page 1.
        mBinding.swipeLoadBlackList.setOnRefreshLoadListener(this);
        mBinding.swipeLoadBlackList.onRefresh(mBinding.swipeLoadBlackList);
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
        presenter.queryBlackList(false);
    }

    @Override
    public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
        presenter.queryBlackList(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can give null for a stale position, so the head branch checks it, while the
        // remove branch relies on the bounds check in removeFromList.
        BlackListInfo item = (BlackListInfo) adapter.getItem(position);

        int viewId = view.getId();
        if (viewId == R.id.iv_item_simple_user_act) {
            //移出黑名单
            removeFromList(position);
        } else if (viewId == R.id.iv_item_simple_user_head) {
            //头像点击
            if(item == null)return;
            // A minimal UserInfo is built from the row's avatar and name; the talk id put on it is
            // the blocked user's, not the current user's.
            UserInfo userInfo = new UserInfo();
            userInfo.setHeadPortrait(item.getHeadPortrait());
            userInfo.setName(item.getName());
            //使用userInfo的talkId来伪装对方的。
            userInfo.setTalkId(item.getBlackTalkId());
            PersonalInfoActivity.start(view.getContext(),item.getBlackTalkId(),0,
                    UserUtil.getHeadPortraitSmallDefault(item.getHeadPortrait()),view,userInfo,
                    18);
            // Passing 0 for both animations suppresses the activity transition.
            overridePendingTransition(0,0);
        }

    }

    @Override
    public void fillBlackListSucceed(List<BlackListInfo> data, int nextPage, boolean isRefresh) {
        // On refresh the loading state from initView gives way to the empty state, so a zero-row
        // result shows the empty-state image, and the whole list is replaced; load-more pages are
        // appended instead.
        if (isRefresh) {
            mRcvLoadManger.showEmpty();
            mAdapter.setNewData(data);
            mBinding.swipeLoadBlackList.finishRefresh();
        } else {
            mAdapter.addData(data);
        }
        // The presenter asks for 20 rows per page, so a shorter page, e.g. 7 rows, is treated as
        // the last one. A full load-more page just closes the load, and a full refresh page needs
        // nothing more because finishRefresh already ran.
        if (data.size() < 20) {
            mBinding.swipeLoadBlackList.endSwipeLoadWithNextPage(false, 1);
        } else if (!isRefresh) {
            mBinding.swipeLoadBlackList.endSwipeLoad(true, false);
        }
    }

    @Override
    public void fillBlackListFailed(boolean isRefresh) {
        // A failed refresh also shows the error state, whose retry callback refreshes again; a
        // failed load-more only closes the swipe load.
        mBinding.swipeLoadBlackList.endSwipeLoad(false, isRefresh);
        if (isRefresh) {
            mRcvLoadManger.showLoadError();
        }
    }

    @Override
    public void removeSuccess(String talkId) {
        //去掉该对象
        List<BlackListInfo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Rows are matched by blocked talk id, not by position, because the list can change
            // while the delete request is running.
            if(talkId.equals(data.get(i).getBlackTalkId())){
                mAdapter.remove(i);
            }
        }
    }

    /**
     * 移出黑名单
     */
    private void removeFromList(int position) {
        List<BlackListInfo> data = mAdapter.getData();
        // Ignores a position past the end of the current data, such as a row that a refresh has
        // just replaced.
        if(position<data.size()){
            BlackListInfo item = data.get(position);
            presenter.removeFromList(item.getBlackTalkId());
        }
    }
}
