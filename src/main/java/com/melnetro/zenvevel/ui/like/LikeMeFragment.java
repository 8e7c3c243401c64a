/*
 * Shows the paged list of users who liked the current user, with pull-to-refresh and load-more,
 * and lets VIP members like someone back or open a profile. onViewCreated wires the adapter, the
 * load-state manager and the refresh listener, then requests page 1. A refresh reloads page 1, and
 * load-more requests mNextPage, which every successful load sets to the next page. Liking back
 * goes through matchUser, either straight from the heart icon or after a like chosen on the
 * profile page returns through onActivityResult. Users who are not VIP get the membership dialog
 * instead.
 */
package com.melnetro.zenvevel.ui.like;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.LikeListAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.FragmentLikeMeBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseFragment;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.LineItemDecoration;

import java.util.List;

public class LikeMeFragment extends BaseFragment<FragmentLikeMeBinding> implements
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private LikeListAdapter mAdapter;
    private RcvLoadManger mRcvLoadManger;
    /**
     * Page for the next load-more, set to page + 1 after each successful load; loading page 2 sets
     * it to 3, and a failed load leaves it unchanged so a retry asks for the same page.
     */
    private int mNextPage;
    /**
     * User parsed from the profile page result, used to find the row to match.
     */
    private UserInfo mUserInfoSuperLove;
    /**
     * Both request codes are checked in onActivityResult to tell a profile result from a return
     * from the membership dialog.
     */
    private static final int REQUEST_CODE_MATCH = 1001;
    public static final int REQUEST_CODE_VIP=1002;

    public static LikeMeFragment newInstance() {
        LikeMeFragment fragment = new LikeMeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(View rootView) {

    }

    @Override
    protected FragmentLikeMeBinding onLayoutResId() {
        return FragmentLikeMeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new LikeListAdapter(mContext);
        mBinding.rvFragmentLikeMe.setLayoutManager(new LinearLayoutManager(mContext));
        // The retry action calls the refresh layout's onRefresh, which reloads page 1 through the
        // listener set below.
        mRcvLoadManger = new RcvLoadManger(mAdapter, mContext, v ->
                mBinding.swipeLoadFragmentLikeMe.onRefresh(mBinding.swipeLoadFragmentLikeMe));
        mAdapter.setOnItemChildClickListener(this);
        mBinding.rvFragmentLikeMe.addItemDecoration(new LineItemDecoration(mContext));
        mBinding.swipeLoadFragmentLikeMe.setOnRefreshLoadMoreListener(this);
        // The loading state stays visible until the first request ends; a failure on the first
        // page replaces it with the error view.
        mRcvLoadManger.showLoading();
        mBinding.rvFragmentLikeMe.setAdapter(mAdapter);
        loadLikeMeList(1);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The VIP check covers both child views, so non-members get the dialog whichever part of
        // the row they tap.
        if(MyApp.getInstance().getUserInfo().getVip()>0){
            if (view.getId() == R.id.iv_item_like_list_heart) {
                // Both counters are raised on every heart tap, even when the row's status is not 1
                // and no match request is sent.
                AppCountInfoManage.addMatchSidesLikedPairingCount();//增加双方喜欢配对
                AppCountInfoManage.addMatchLikedPairingCount();//增加我喜欢的配对
                UserInfo userInfo = mAdapter.getData().get(position);
                // Only status 1 rows are matched; a successful match sets status 3, so a second
                // tap on the same row sends nothing.
                if (userInfo.getStatus() == 1) {
                    matchUser(MyApp.getInstance().getTalkId(), userInfo.getTalkId(), position);
                }
            } else if (view.getId() == R.id.ryt_container) {
                // The profile is opened with REQUEST_CODE_MATCH, so its like or pass result comes
                // back in onActivityResult.
                UserInfo userInfo = mAdapter.getData().get(position);
                //跳转个人资料页面
                PersonalInfoActivity.startFormMatch(this, userInfo.getTalkId(), REQUEST_CODE_MATCH, userInfo, 18);
            }
        }else{
            //弹窗开通会员
            OpenVipDialogActivity.start(this,mContext,REQUEST_CODE_VIP,3);

        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadLikeMeList(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadLikeMeList(mNextPage);
    }

    /**
     * position indexes the adapter data when the call is made; the success handler updates and
     * shows the row at that same index.
     */
    private void matchUser(String talkId, String friendTalkId, final int position) {
        RetrofitManager.getService()
                .saveMatchStatus(talkId, friendTalkId, 1)
                .compose(RxCommon.rxCommon(this))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        // Status 3 marks the pair as matched, and notifyItemChanged redraws only
                        // that row.
                        mAdapter.getData().get(position).setStatus(3);
                        mAdapter.notifyItemChanged(position);
                        MatchSucceedActivity.show(mContext, mAdapter.getData().get(position));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    /**
     * Requests 20 users per page for mTalkId; success and failure both report to the refresh
     * layout so its spinner stops.
     */
    private void loadLikeMeList(final int page) {
        RetrofitManager.getService()
                .getLikeMeList(20, page, mTalkId)
                .compose(RxCommon.rxCommon(this))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        List<UserInfo> list = RespUtil.getList(data, "users", UserInfo.class);
                        // The next page is derived from the page just loaded, not from the
                        // response, so load-more after page 1 asks for page 2.
                        mNextPage = page + 1;
                        int total = RespUtil.getTotal(data);
                        // The size is read before addData changes the data, so endSwipeLoad
                        // receives the count as it was before this page.
                        int currentSize = mAdapter.getDataSize();
                        boolean isFirstPage = (page == 1);
                        // The empty view is installed only when the first page returns no users;
                        // an empty later page leaves the list as it is.
                        if (isFirstPage && list.size() == 0) {//第一页 没有数据就显示填充布局
                            fillEmpty();
                        }
                        mAdapter.addData(list, isFirstPage);
                        mBinding.swipeLoadFragmentLikeMe.endSwipeLoad(currentSize, total, isFirstPage);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // Only a failed first page shows the error view; a failed load-more just
                        // ends the loading indicator and keeps the rows already shown.
                        boolean isFirstPage = (page == 1);
                        mBinding.swipeLoadFragmentLikeMe.endSwipeLoadFailed(isFirstPage);
                        if (isFirstPage) {
                            mRcvLoadManger.showLoadError();
                        }
                    }
                });
    }

    /**
     * The empty view's button sends the user to edit their profile.
     */
    private void fillEmpty() {
        //将空布局填充进列表中
        EmptyContentView emptyContentView = new EmptyContentView(mContext);
        emptyContentView.setMessage(R.string.like_empty_msg_be_liked);
        emptyContentView.setButtonListener(R.string.like_empty_btn_be_liked, v -> showComplete());
        mAdapter.setEmptyView(emptyContentView);
    }

    private void showComplete() {
        // No branch in onActivityResult handles this request code, so the editor's result is not
        // acted on here.
        EditPersonalInformationActivity.start(this, 9527);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, are ignored for every request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MATCH) {
                // The user arrives as a JSON string extra and is parsed with Gson; status defaults
                // to 0 when the extra is absent, so only an explicit 1 starts a match.
                mUserInfoSuperLove = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_match_result_user"), UserInfo.class);
                int status = data.getIntExtra("bundle_match_result_status", 0);
                if (status == 1) {
                    // The profile page returns a user rather than an index, so the row position is
                    // looked up in the adapter.
                    matchUser(MyApp.getInstance().getTalkId(), mUserInfoSuperLove.getTalkId(), mAdapter.getItemUserPosition(mUserInfoSuperLove));
                }
            }else if(requestCode == REQUEST_CODE_VIP){//开通会员后返回刷新列表
                // After the membership dialog the rows are only redrawn, not reloaded from the
                // server; the VIP check runs again on the next tap.
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
