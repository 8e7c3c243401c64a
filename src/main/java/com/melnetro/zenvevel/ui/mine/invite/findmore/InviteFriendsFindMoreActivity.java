/*
 * Full-screen, paged list of the users invited by the current talk id, with pull-to-refresh and
 * load-more. mPage holds the page of the latest request: refresh resets it to 1 and load-more
 * advances it. The presenter's callbacks replace the adapter data for page 1 or append for later
 * pages, and a failed load-more steps mPage back. A successful add-friend request posts an
 * InviteFriendClickAddEvent, which this same activity receives to mark the row as sent. The
 * EventBus registration opens in initView and closes in onDestroy.
 */
package com.melnetro.zenvevel.ui.mine.invite.findmore;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityInviteFriendsFindMoreBinding;
import com.melnetro.zenvevel.eventbus.InviteFriendClickAddEvent;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.invite.InviteFriendsAdapter;
import com.melnetro.zenvevel.ui.mine.invite.InviteFriendsContract;
import com.melnetro.zenvevel.ui.mine.invite.InviteFriendsPresenter;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 查看更多邀请我的好友
 */
public class InviteFriendsFindMoreActivity extends MvpActivity<ActivityInviteFriendsFindMoreBinding, InviteFriendsContract.InviteFriendsView, InviteFriendsPresenter> implements InviteFriendsContract.InviteFriendsView, InviteFriendsAdapter.ClickAddFriendListener {

    /**
     * fillInviteList and fillInviteListError read this to choose between replacing, appending or
     * stepping back, so it must be set before each query.
     */
    private int mPage = 1;
    /**
     * Page size from the last successful response, reused by the load-more error path.
     */
    private int mPageSize;
    private RcvLoadManger mRcvLoadManger;
    private InviteFriendsAdapter mInviteFriendsAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteFriendsFindMoreActivity.class));
    }

    @Override
    protected ActivityInviteFriendsFindMoreBinding getContentView() {
        return ActivityInviteFriendsFindMoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);

        mBinding.toolbar.init(this, R.string.invite_friends_find_more_title);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // Registration lets onClickAddFriend receive the event that saveSuccess posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        String talkId = MyApp.getInstance().getTalkId();
        mInviteFriendsAdapter = new InviteFriendsAdapter();
        // The load manager's retry action is handed to the swipe layout's onRefresh.
        mRcvLoadManger = new RcvLoadManger(mInviteFriendsAdapter, this, view -> mBinding.swipeLoadLayout.onRefresh(mBinding.swipeLoadLayout));
        mRcvLoadManger.showLoading();

        mBinding.rcv.setAdapter(mInviteFriendsAdapter);

        // The first load asks for page 1.
        presenter.queryMyInviteUser(talkId, mPage);
    }

    @Override
    protected void initEvent() {
        String talkID = MyApp.getInstance().getTalkId();
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper helper) {
                // Advanced before the request so the callback sees the new page, e.g. after page
                // 2, load-more asks for 3, and a failure steps back to 2.
                mPage++;
                presenter.queryMyInviteUser(talkID, mPage);
            }

            @Override
            public void onRefresh(SwipeLoadHelper helper) {
                mPage = 1;
                presenter.queryMyInviteUser(talkID, mPage);
            }
        });
    }

    @Override
    public InviteFriendsPresenter createPresenter() {
        return new InviteFriendsPresenter(this);
    }



    @Override
    public void fillInviteList(List<UserInfo> datas, int pageSize, int total) {
        // Page 1, from the first load or a refresh, replaces all rows; later pages append to them.
        if (mPage == 1) {
            mRcvLoadManger.showEmpty();
            mInviteFriendsAdapter.setNewData(datas);
        } else {
            mInviteFriendsAdapter.addData(datas);
        }
        mPageSize = pageSize;
        // Passes the returned row count, the page size and whether this was page 1, e.g. page 3
        // with 7 rows passes (7, 20, false).
        mBinding.swipeLoadLayout.endSwipeLoadWithPageSize(datas.size(), pageSize, mPage == 1);
    }

    @Override
    public void fillInviteListError() {
        if (mPage > 1) {
            // A failed load-more keeps the loaded rows and lets the same page be requested again.
            mPage--;
            // The stored page size is passed as the row count, matching the values a full page
            // would give.
            mBinding.swipeLoadLayout.endSwipeLoadWithPageSize(mPageSize, mPageSize, false);
            return;
        }
        // A failed first page shows the load manager's error view.
        mRcvLoadManger.showLoadError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAddFriend(InviteFriendClickAddEvent event){
        // Runs on the main thread because it redraws an adapter row.
        mInviteFriendsAdapter.fillSaved(event.mTalkID);
    }

    @Override
    public void saveSuccess(String friendTalkId) {
        // Posting the event, rather than calling fillSaved directly, reaches every registered
        // subscriber, this activity included.
        EventBus.getDefault().post(new InviteFriendClickAddEvent(friendTalkId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(String talkID) {
        // The current user's talk id is the sender and the tapped row's talk id the target.
        presenter.saveFriends(MyApp.getInstance().getTalkId(), talkID);
    }
}
