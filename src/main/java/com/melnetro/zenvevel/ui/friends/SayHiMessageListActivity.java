/*
 * Shows the say-hi list as a two-column staggered grid, fetching pages from
 * RongIMConversationPresenter and rendering them through SayHiAdapter. Paging is driven by mPages
 * together with pull-to-refresh, the swipe layout's load-more and a scroll-based preload.
 * mSayHiInPreload keeps a preload from overlapping another page request until fillSayHiList clears
 * it. VIP status, read from MyApp each time, decides whether the user may open profiles and
 * preload; non-VIP users see an unlock banner and get the VIP dialog on tap or scroll. EventBus
 * subscriptions, registered in initView and removed in onDestroy, relay previous-person and
 * next-person events and unread-count resets.
 */
package com.melnetro.zenvevel.ui.friends;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatExposureInfo;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.InteractionMessageInfo;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleChatEvent;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VisitorInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.databinding.ActivityMessageLikeListBinding;
import com.melnetro.zenvevel.eventbus.CleanLikeUnreadCountEvent;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.rongim.RongIMConversationContract;
import com.melnetro.zenvevel.ui.chat.rongim.RongIMConversationPresenter;
import com.melnetro.zenvevel.ui.chat.rongim.sayhi.SayHiAdapter;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.StaggeredGridItemDecoration;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SayHiMessageListActivity extends MvpActivity<ActivityMessageLikeListBinding, RongIMConversationContract.RongIMView, RongIMConversationPresenter> implements View.OnClickListener, RongIMConversationContract.RongIMView {
    /**
     * Request code checked in onActivityResult for a match result that carries the chosen user and
     * a status.
     */
    private static final int REQUEST_CODE_MATCH = 1001;
    private StaggeredGridLayoutManager LinearLayoutManager;
    private SayHiAdapter mAdapterSayHi;
    /**
     * One-based page index: refresh resets it to 1, and each load-more or preload increments it
     * before asking for that page.
     */
    private int mPages = 1;
    int intentType = -1;
    /**
     * Set when a scroll preload starts and cleared by fillSayHiList, so onLoadMore and further
     * scrolls skip requesting while that page is pending.
     */
    private boolean mSayHiInPreload = false;
    /**
     * Limits the scroll-triggered VIP dialog to one opening until the next onResume resets it.
     */
    boolean isShowDialog = false;
    @Override
    protected ActivityMessageLikeListBinding getContentView() {
        return ActivityMessageLikeListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so EventBus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    protected String mTalkId;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTalkId = MyApp.getInstance().getTalkId();
        mBinding.toolbar.init(this, R.string.chat_my_friends);
        LinearLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mBinding.rcvMyFriendsSearch.setLayoutManager(LinearLayoutManager);
        intentType = getIntent().getIntExtra("type", -1);
        // finish() does not return, so the rest of the setup below still runs for an activity
        // started without a type extra.
        if (intentType == -1) finish();
        // Two spans with 5 dp spacing, converted to pixels for this display.
        StaggeredGridItemDecoration itemDecoration = new StaggeredGridItemDecoration(2, QMUIDisplayHelper.dp2px(this, 5), true);
        mBinding.rcvMyFriendsSearch.addItemDecoration(itemDecoration);
        mBinding.toolbar.init(this, R.string.say_hi_trail);
        initSayHi();
        initPreLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrePeopleEvent(PersonalGetPrePeopleChatEvent peopleEvent) {
        // A from value of 6 loads the person as a next rather than a previous one, because
        // getPeople then gets pre set to false.
        if (!peopleEvent.isNoData) {
            getPeople(peopleEvent.from != 6, peopleEvent.talkID, peopleEvent.from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNextPeopleEvent(PersonalGetNextPeopleChatEvent peopleEvent) {
        if (!peopleEvent.isNoData) {
            getPeople(false, peopleEvent.talkID, peopleEvent.from);
        }
        // This match call runs even when the event reports no data.
        if (peopleEvent.from == 6) {
            presenter.matchUser(peopleEvent.talkID);
        }
    }

    private void getPeople(boolean pre, String talkID, int from) {
    }

    @Override
    public void fillSayHiList(List<SayHiUserInfo> data, int nextIndex, boolean isRefresh) {
        mSayHiInPreload = false;
        // A refresh replaces the adapter data; any later page is appended to what is already
        // shown.
        if (isRefresh) {
            // An empty first page clears the adapter data and installs the empty view.
            if (data.isEmpty()) {
                mAdapterSayHi.setNewData(data);
                EmptyContentView view = new EmptyContentView(this);
                view.setImageRes(R.mipmap.empty_state_no_sayhi);
                mAdapterSayHi.setEmptyView(view);
            } else {
                mAdapterSayHi.setNewData(data);
            }
        } else {
            mAdapterSayHi.addData(data);
        }
        // Called on every delivery, including an empty page, so the swipe layout always learns the
        // refresh flag and the size of the last page.
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadWithDataSize(isRefresh, data.size());
        // The banner count uses the adapter's total after this page is merged, not the page size:
        // with 20 rows shown and 20 more appended, the string gets 40.
        if (MyApp.getInstance().getUserInfo().getVip() <= 0 && data != null && !data.isEmpty()) {
            mBinding.UnlockAllLikes.setVisibility(View.VISIBLE);
            String content = getString(R.string.Unlock_all_sayhi, mAdapterSayHi.getData().size());
            SpannableString spannableString = new SpannableString(content);
            // Colors the text from the first '(' through the first ')' inclusive. For a message
            // such as "Unlock all (12)" that is indexes 11 to 15, covering "(12)".
            spannableString.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.game_text_color)),
                    content.indexOf("("), content.indexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.UnlockAllLikes.setText(spannableString);
        } else {
            // A VIP user, or an empty page, hides both the banner and its background.
            mBinding.UnlockAllLikes.setVisibility(View.GONE);
            mBinding.buttonBg.setVisibility(View.GONE);
        }
    }

    /**
     * These callbacks of the shared RongIMView contract are empty here, so presenter results other
     * than the say-hi list change nothing on this screen.
     */
    @Override
    public void deleteSystemMessageSuccess(Long messageId) {

    }

    @Override
    public void readSystemMessageSuccess(Long messageId) {

    }

    @Override
    public void deleteAllSystemMessageSuccess() {

    }

    @Override
    public void fillSystemMessageData(List<SystemMessageInfo> systemMessageInfos, int nextIndex) {

    }

    @Override
    public void fillSystemMessageDataError() {

    }

    @Override
    public void fillChatExposure(List<ChatExposureInfo> chatExposureInfos, int nextIndex, boolean isRefresh) {

    }

    @Override
    public void fillChatExposureLastTime(int lastTime) {

    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo lastTime) {

    }

    @Override
    public void processFriendRequestSuccess(String otherTalkID, int status) {

    }

    @Override
    public void matchSuccess(String otherTalkID, int status) {

    }

    @Override
    public void fillFriendRequests(List<UserInfo> datas, int pageSize) {

    }

    @Override
    public void fillFriendRequestsError() {

    }

    @Override
    public void fillFriends(List<UserInfo> datas, int pageSize, boolean isRefresh) {

    }

    @Override
    public void fillFriendsFailed() {

    }

    @Override
    public void deleteFriendSuccess(String friendTalkID) {

    }

    @Override
    public void deleteFriendFail(String friendTalkID) {

    }

    @Override
    public void fillLikeMeList(List<VisitorUserInfo> resultData, boolean isRefresh) {

    }

    @Override
    public void fillLikeMeListError() {

    }

    @Override
    public void deleteLikeRecordSuccess(String otherTalkID, Long likeID) {

    }

    @Override
    public void fillVisitorList(List<VisitorInfo> datas, int pageSize, boolean isCleanPage) {

    }

    @Override
    public void fillVisitorListError() {

    }

    @Override
    public void deleteVisitorSuccess(String otherTalkID) {

    }

    @Override
    public void fillUnreadCount(int friend, int visitor, int likeMe, int systemMessage) {

    }

    @Override
    public void fillUnreadMessagesCount(List<InteractionMessageInfo> messageInfoList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanLikeUnreadCountEvent changeEvent) {
        // Forwards the fixed values 14 and 0 to fillUnreadMessage when a clean-like-unread event
        // arrives on the main thread.
        fillUnreadMessage(14,0);
    }

    @Override
    public void fillConversationList(boolean isRefresh, List<UIConversation> data) {
    }

    @Override
    public void fillUnreadMessage(int lookAgo, int visitor) {

    }

    @Override
    public void loadError(boolean isRefresh) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void initData() {
        // The first load asks for page 1 as a refresh, which replaces the adapter data.
        presenter.getSayHiList(true, mPages);
    }

    @Override
    protected void initEvent() {
        mBinding.UnlockAllLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP dialog with this activity as both context and host for result code
                // 1002. The banner passes 3, while item taps and scrolling pass 6.
                OpenVipDialogActivity.start(SayHiMessageListActivity.this,SayHiMessageListActivity.this, 1002, 3);
            }
        });
    }

    @Override
    public RongIMConversationPresenter createPresenter() {
        // Passes the activity as the presenter's view, which is why it implements every RongIMView
        // callback.
        return new RongIMConversationPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding all rows on return lets items reflect a VIP status gained elsewhere, and the
        // banner is hidden once the user has VIP.
        if (mAdapterSayHi != null) {
            mAdapterSayHi.notifyDataSetChanged();
            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                mBinding.UnlockAllLikes.setVisibility(View.GONE);
                mBinding.buttonBg.setVisibility(View.GONE);
            }
        }
        // Resetting here allows the scroll-triggered VIP dialog to appear again after the user
        // returns.
        isShowDialog = false;
    }

    private void initSayHi() {
        mAdapterSayHi = new SayHiAdapter(this);
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterSayHi);
        mAdapterSayHi.setOnItemClickListener((adapter, view, position) -> {
            // Non-VIP users get the VIP dialog instead of a profile, and the item is not read at
            // all.
            if (MyApp.getInstance().getUserInfo().getVip() <= 0) {
                OpenVipDialogActivity.start(SayHiMessageListActivity.this,SayHiMessageListActivity.this, 1002, 6);
                return;
            }
            SayHiUserInfo sayHiUserInfo = mAdapterSayHi.getItem(position);
            // Guards against a position with no backing item.
            if (sayHiUserInfo == null) return;
            // The head image view is passed to the profile screen along with its thumbnail URL.
            // overridePendingTransition(0, 0) below turns off the default window animation.
            View iv_item_chat_conversation_head = view.findViewById(R.id.iv_item_chat_conversation_head);
            startActivity(PersonalInfoActivity
                    .getIntent(this, sayHiUserInfo.getTargetTalkId(), 12,
                            ImageUtils.getFitCenterhumbnalUrl(sayHiUserInfo.getHeadPortrait()),
                            iv_item_chat_conversation_head, null, 17));
            overridePendingTransition(0, 0);
        });
        mBinding.swipeLoadLayoutMyFriendsSearch.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                // Skips while a scroll preload is already fetching, so the same page is not
                // requested twice.
                if (mSayHiInPreload) return;
                mPages++;
                presenter.getSayHiList(false, mPages);
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPages = 1;
                presenter.getSayHiList(true, mPages);
            }
        });
    }

    private void initPreLoad() {
        mBinding.rcvMyFriendsSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean mScrollVertical = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only VIP users preload. For other users, a scroll state change opens the VIP
                // dialog once per resume.
                if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                    // Preloading happens only when the last onScrolled call moved down (dy > 0).
                    if (mScrollVertical) {
                        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                            int lastVisibleItemPosition = 0;
                            // A staggered grid reports one last visible position per span, and the
                            // largest is taken: with spans at 33 and 34, the value is 34.
                            for (int pos : gridLayoutManager.findLastVisibleItemPositions(null)) {
                                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, pos);
                            }
                            // Loads the next page when six or fewer items remain past the last
                            // visible one. With 40 items and last position 34, 40 <= 40 triggers
                            // it, while 41 items would not.
                            if (!mSayHiInPreload && !mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()
                                    && recyclerView.getAdapter().getItemCount() <= lastVisibleItemPosition + 6) {
                                //到底
                                mSayHiInPreload = true;
                                mPages++;
                                presenter.getSayHiList(false, mPages);
                            }
                        }
                    }
                } else if (!isShowDialog) {
                    isShowDialog = true;
                    OpenVipDialogActivity.start(SayHiMessageListActivity.this,SayHiMessageListActivity.this, 1002, 6);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollVertical = dy > 0;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_MATCH) {
            // The result extras carry the matched user as a Gson JSON string plus a status that
            // defaults to 0. Only status 1 starts matchUser with that user's talk ID.
            UserInfo mMatchUserInfo = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_match_result_user"), UserInfo.class);
            int status = data.getIntExtra("bundle_match_result_status", 0);
            if (status == 1) presenter.matchUser(mMatchUserInfo.getTalkId());
        }
    }
}
