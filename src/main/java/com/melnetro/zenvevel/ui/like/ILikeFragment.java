/*
 * Lists the users the current user has liked, 20 per page, in a LikeListAdapter inside a swipe
 * refresh/load-more layout. initView wires the list and requests page 1. onRefresh reloads page 1,
 * and onLoadMore requests mNextPage, which each successful response sets to the loaded page plus
 * one. Tapping a user opens their profile for a result. When that result carries status 3, the
 * fragment calls superLove through its PersonalInfoPresenter, and on success it marks the row and
 * shows the match screen.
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
import com.melnetro.zenvevel.databinding.FragmentIlikeBinding;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpFragment;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoContract;
import com.melnetro.zenvevel.ui.mine.PersonalInfoPresenter;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.LineItemDecoration;

import java.util.List;

public class ILikeFragment extends MvpFragment<FragmentIlikeBinding, PersonalInfoContract.PersonalInfoView, PersonalInfoPresenter>
        implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener , PersonalInfoContract.PersonalInfoView{
    /**
     * Request code sent with the profile screen; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CODE_MATCH = 1001;

    private LikeListAdapter mAdapter;
    /**
     * Page to request on the next load-more; it changes only after a successful load, so a failed
     * load-more asks for the same page again.
     */
    private int mNextPage;
    private RcvLoadManger mRcvLoadManger;
    /**
     * User parsed from the profile result, kept so superLoveSuccess can update that row once the
     * asynchronous call returns.
     */
    private UserInfo mUserInfoSuperLove;

    public static ILikeFragment newInstance() {
        ILikeFragment fragment = new ILikeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentIlikeBinding onLayoutResId() {
        return FragmentIlikeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreateView(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mAdapter = new LikeListAdapter(mContext);
        mAdapter.setOnItemChildClickListener(this);
        mBinding.rvFragmentILike.addItemDecoration(new LineItemDecoration(mContext));
        mBinding.rvFragmentILike.setLayoutManager(new LinearLayoutManager(mContext));

        // The load manager's retry action goes through the swipe layout's onRefresh instead of
        // calling loadILikeList directly.
        mRcvLoadManger = new RcvLoadManger(mAdapter, mContext, v -> mBinding.swipeLoadFragmentILike.onRefresh(mBinding.swipeLoadFragmentILike));
        mRcvLoadManger.showLoading();
        mBinding.rvFragmentILike.setAdapter(mAdapter);
        mBinding.swipeLoadFragmentILike.setOnRefreshLoadMoreListener(this);
        // The loading state is shown just above, so the list is not blank while this first page is
        // in flight.
        loadILikeList(1);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    /**
     * Called only when page 1 comes back with no users; the empty view's button closes the host
     * activity through showMatch.
     */
    private void fillEmptyView() {
        // 等待数据的空页面
        EmptyContentView emptyContentView = new EmptyContentView(mContext);
        emptyContentView.setMessage(R.string.like_empty_msg_i_like);
        emptyContentView.setButtonListener(R.string.like_empty_btn_i_like, view -> showMatch());
        mAdapter.setEmptyView(emptyContentView);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_like_list_heart) {   // 超级喜欢
            UserInfo userInfo = (UserInfo) adapter.getData().get(position);
        } else if (view.getId() == R.id.ryt_container) {   // 点击用户信息
            UserInfo userInfo = mAdapter.getData().get(position);
            // Opens the profile with REQUEST_CODE_MATCH so the outcome comes back through
            // onActivityResult below.
            PersonalInfoActivity.startFormMatch(this, userInfo.getTalkId(), REQUEST_CODE_MATCH,userInfo, 18);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadILikeList(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadILikeList(mNextPage);
    }

    /**
     * Requests one page of 20 liked users for mTalkId; page 1 is passed on to the adapter and the
     * swipe layout as the first load, and any other page is not.
     */
    private void loadILikeList(final int page) {
        RetrofitManager.getService().getILikeList(20, page, mTalkId)
                .compose(RxCommon.rxCommon(this))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject resp) {
                        List<UserInfo> list = RespUtil.getList(resp, "users", UserInfo.class);
                        // Example: a successful load of page 3 sets mNextPage to 4, even when that
                        // page was empty.
                        mNextPage = page + 1;
                        int total = RespUtil.getTotal(resp);
                        // Read before addData so that endSwipeLoad gets the item count from before
                        // this page, together with the server's total.
                        int startIndex = mAdapter.getDataSize();
                        boolean isFirst = (page == 1);
                        // An empty later page leaves the empty view alone; only an empty first
                        // page installs it.
                        if (isFirst && list.size() == 0) {
                            fillEmptyView();
                        }
                        mAdapter.addData(list, isFirst);
                        mBinding.swipeLoadFragmentILike.endSwipeLoad(startIndex, total, isFirst);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        boolean isFirst = page == 1;
                        // Any failure, on the first page or a later one, puts the load manager
                        // into its error state.
                        mRcvLoadManger.showLoadError();
                        mBinding.swipeLoadFragmentILike.endSwipeLoadFailed(isFirst);
                    }
                });
    }

    private void showMatch() {
        // Leaving this list means finishing the host activity, which returns to whichever screen
        // started it.
        getActivity().finish();
    }

    @Override
    public void toggleConcernState(boolean isConcern) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MATCH) {
                // A missing extra reads as 0 and nothing happens; only status 3 starts the
                // super-like sync.
                int likedStatus = data.getIntExtra("bundle_match_result_status", 0);
                if (likedStatus == 3) {   // 返回至匹配页面，触发超级喜欢，同步喜欢页面数据
                    String superLoveUser = data.getStringExtra("bundle_match_result_user");
                    // The user arrives as a JSON string and is parsed with the app's shared Gson.
                    mUserInfoSuperLove = MyApp.getInstance().getGson().fromJson(superLoveUser, UserInfo.class);
                    presenter.superLove(mUserInfoSuperLove.getTalkId());
                }
            }
        }
    }

    @Override
    public void superLoveSuccess() {
        // Marks the stored user's row with status 3, the value the profile result used, then opens
        // the match-success screen.
        mAdapter.refreshItem(mUserInfoSuperLove, 3);
        MatchSucceedActivity.show(mContext, mUserInfoSuperLove);
    }

    @Override
    public void editSuccess(int status) {
    }

    @Override
    public void fillIMUserInfoError() {
    }

    @Override
    public void fillLightCount(int lightCount) {
    }

    @Override
    public void fillUserInfo(UserInfo userInfo) {
    }

    @Override
    public void fillUserInfoError() {
    }

    /**
     * Always 0; this fragment keeps no light count.
     */
    @Override
    public int getLightCount() {
        return 0;
    }

    @Override
    public void saveSuccess(String friendTalkId) {
    }

    @Override
    public void showBanResult(String message) {
    }

    @Override
    public void showForeverBanResult(String message) {
    }

    @Override
    public void showLogoutResult(String message) {
    }


}
