/*
 * Shows the current user's friend list with paging, a second list for search results, and a panel
 * for one looked-up user. initView wires the two adapters and a scroll listener, initData requests
 * page 1, and the presenter answers through view callbacks such as fillFriends,
 * searchFriendByIMSuccess and querySuccess. mPage, mInPreload and mNoMoreData are shared by the
 * scroll preload, the swipe load-more, fillFriends and fillFriendsFailed, so each page request is
 * expected to end in exactly one of those two callbacks. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.melnetro.zenvevel.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityMyFriendsBinding;
import com.melnetro.zenvevel.eventbus.ConversationRefreshEvent;
import com.melnetro.zenvevel.eventbus.DeleteFriendEvent;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.AddFriendActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.friends.add.AddFriendContract;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardUtils;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class MyFriendsActivity extends MvpActivity<ActivityMyFriendsBinding, MyFriendAndSearchFriendContract.MyFriendAndSearchFriendView, MyFriendAndSearchFriendPresenter> implements MyFriendAndSearchFriendContract.MyFriendAndSearchFriendView, AddFriendContract.FriendView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Adapter for the paged friend list; it is built with true, so every row can be swiped to
     * reveal the delete action.
     */
    private MyFriendsAdapter mAdapter;
    /**
     * Adapter for search results; it is built with false, so a row can be swiped only when that
     * user's isFriend value is 0.
     */
    private MyFriendsAdapter mAdapterSearch;

    private RcvLoadManger mRcvLoadManger;
    private RcvLoadManger mRcvLoadMangerSearch;
    /**
     * User last shown in the lookup panel by showUserView; addFriend reads it to decide between
     * chatting and sending a request.
     */
    private UserInfo mUserInfo;
    /**
     * Starts as the current user's own talk id in initView; showUserView replaces it with the
     * looked-up user's id, which addFriend then uses.
     */
    private String mTalkId;

    public static final String FRIENDS_LIST = "FRIENDS_LIST";
    /**
     * Page last requested; while it is 1, the next fillFriends replaces the list instead of
     * appending to it.
     */
    private int mPage = 1;
    /**
     * True while a scroll-triggered page request is pending; fillFriends and fillFriendsFailed
     * clear it.
     */
    private boolean mInPreload;
    /**
     * Set when a page returns fewer rows than the page size, which stops further scroll preloading
     * until a later page is full again.
     */
    private boolean mNoMoreData;
    /**
     * When true, onStop posts a ConversationRefreshEvent; refreshFriendsAndMarkConversations is
     * the place that sets it.
     */
    private boolean shouldRefreshConversations = false;

    public static void start(Context mActivity) {
        mActivity.startActivity(new Intent(mActivity, MyFriendsActivity.class));
    }

    @Override
    protected ActivityMyFriendsBinding getContentView() {
        return ActivityMyFriendsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mTalkId = MyApp.getInstance().getTalkId();
        // Registers for DeleteFriendEvent delivery; onDestroy unregisters, so a registration is
        // never left behind after the activity is gone.
        EventBus.getDefault().register(this);
        mBinding.toolbar.init(this, R.string.chat_my_friends);

        mBinding.rcvMyFriends.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcvMyFriendsSearch.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyFriendsAdapter(true);
        mAdapterSearch = new MyFriendsAdapter(false);
        mAdapter.setOnItemChildClickListener(this);
        mAdapterSearch.setOnItemChildClickListener(this);

        mBinding.rcvMyFriends.setAdapter(mAdapter);
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterSearch);
        mRcvLoadManger = new RcvLoadManger(mAdapter, this);
        mRcvLoadManger.setColorBG(R.color.colorPrimaryDark);
        mRcvLoadMangerSearch = new RcvLoadManger(mAdapterSearch, this);
        mRcvLoadMangerSearch.setColorBG(R.color.colorPrimaryDark);
        mBinding.rcvMyFriendsSearch.addItemDecoration(new DividerItemDecoration(MyFriendsActivity.this, 1, R.drawable.divider_f5f5f9));
        mBinding.rcvMyFriends.addItemDecoration(new DividerItemDecoration(MyFriendsActivity.this, 1, R.drawable.divider_f5f5f9));
        // The search list only shows the results of one query, so pull-to-refresh and load-more
        // are turned off for it.
        mBinding.swipeLoadLayoutMyFriendsSearch.setEnableRefresh(false);
        mBinding.swipeLoadLayoutMyFriendsSearch.setEnableLoadMore(false);
        RcvUtils.closeItemChangeAnimations(mBinding.rcvMyFriends);
        RcvUtils.closeItemChangeAnimations(mBinding.rcvMyFriendsSearch);
        mBinding.tvAddFriendUserStatus.setOnClickListener(this);
        mBinding.rcvMyFriends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only when the last scroll moved down; an upward scroll or no movement skips the
            // preload check.
            boolean mScrollVertical = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mScrollVertical) {
                    return;
                }
                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Preloads when the list is within six items of its end. Example: 40 items with
                // the last visible position at 34 gives 40 <= 40, so page mPage + 1 is requested.
                // mInPreload blocks a second request until that page answers.
                if (!mInPreload && !mNoMoreData && adapter.getItemCount() <= lastVisiblePosition + 6) {
                    mInPreload = true;
                    mPage++;
                    // Reads the talk id from MyApp again at this moment instead of using the one
                    // captured in initData.
                    presenter.queryMyFriends(mPage, MyApp.getInstance().getTalkId());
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
    protected void initData() {
        final String talkID = MyApp.getInstance().getTalkId();
        mBinding.swipeLoadLayoutMyFriends.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper l) {
                // Skips load-more while a scroll preload is pending, so the same page is not
                // requested twice.
                if (mInPreload)
                    return;
                mPage++;
                presenter.queryMyFriends(mPage, talkID);
            }

            @Override
            public void onRefresh(SwipeLoadHelper l) {
                // A pull-to-refresh resets the page to 1, so fillFriends replaces the existing
                // rows.
                mPage = 1;
                presenter.queryMyFriends(mPage, talkID);
            }
        });
        // Both lists show their loading state before the first query; the search list keeps it
        // until search results or an empty view replace it.
        mRcvLoadManger.showLoading();
        mRcvLoadMangerSearch.showLoading();
        presenter.queryMyFriends(mPage, talkID);
    }

    @Override
    protected void initEvent() {
        // Passes the talk ids of the friends loaded so far (only the pages fetched) to the
        // add-friend screen under FRIENDS_LIST.
        mBinding.toolbar.setRightIconClickListener(v -> {
            List<UserInfo> data = mAdapter.getData();
            ArrayList<String> talkIds = new ArrayList<>();
            for (UserInfo userInfo : data) {
                talkIds.add(userInfo.getTalkId());
            }
            Intent intent = new Intent(this, AddFriendActivity.class);
            intent.putStringArrayListExtra(FRIENDS_LIST, talkIds);
            startActivity(intent);
        });
        // Default empty view for the search list; searchFriendByIMSuccess replaces it with one
        // that names the query.
        View viewEmpty = LayoutInflater.from(this).inflate(R.layout.search_message_layout, null);
        mAdapterSearch.setEmptyView(viewEmpty);
        mBinding.imgCancel.setOnClickListener(this);

        mBinding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns to the friend list. Any other text only shows the
                // cancel icon; no search runs while the user types.
                if (TextUtils.isEmpty(s)) {
                    noInput();
                    return;
                }
                mBinding.imgCancel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void createInternalView() {

    }

    /**
     * Switches to the search list, shows loading only when no earlier results are on screen, and
     * asks the presenter to search the field's current text.
     */
    private void search() {
        if (mBinding.swipeLoadLayoutMyFriendsSearch.getVisibility() == View.GONE) {
            mBinding.swipeLoadLayoutMyFriendsSearch.setVisibility(View.VISIBLE);
            mBinding.swipeLoadLayoutMyFriends.setVisibility(View.GONE);
        }
        String input = mBinding.edtInput.getText().toString();
        if (mAdapterSearch.getData().isEmpty()) {
            mRcvLoadMangerSearch.showLoading();
        }
        presenter.searchFriend(input, null);
    }

    @Override
    public MyFriendAndSearchFriendPresenter createPresenter() {
        return new MyFriendAndSearchFriendPresenter(this);
    }

    @Override
    public void processFriendRequestSuccess(String talkID, int status) {

    }

    @Override
    public void queryFail() {

    }

    @Override
    public void fillFriendRequests(List<UserInfo> users, int pageSize) {

    }

    @Override
    public void fillFriendRequestsError() {

    }

    @Override
    public void fillFriends(List<UserInfo> userList, int pageSize, boolean noEndLoading) {
        // Clears the preload flag first so the next scroll can request again. Example: with
        // pageSize 20, a page of 20 rows leaves mNoMoreData false, while 12 rows sets it true and
        // stops preloading.
        mInPreload = false;
        boolean isFirst = mPage == 1;
        mNoMoreData = userList.size() < pageSize;
        if (isFirst) {
            mAdapter.setNewData(userList);
        } else {
            mAdapter.addData(userList);
        }
        // noEndLoading lets the caller keep the swipe layout's refresh or load state from being
        // ended here.
        if (!noEndLoading) {
            mBinding.swipeLoadLayoutMyFriends.endSwipeLoadWithPageSize(userList.size(), pageSize, isFirst);
        }
    }

    @Override
    public void fillFriendsFailed() {
        // Rolls back the page increment of the failed request so the next attempt asks for the
        // same page; page 1 is never decremented.
        mInPreload = false;
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void deleteFriendSuccess(String friendTalkID) {
        // Removes the row only after the presenter reports success; a failure leaves the list
        // unchanged.
        mAdapter.removeItem(friendTalkID);
    }

    @Override
    public void deleteFriendFail(String friendTalkID) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFriendEvent(DeleteFriendEvent event) {
        // Removes the deleted friend when another screen posts the event; the handler runs on the
        // main thread as the adapter requires.
        mAdapter.removeItem(event.friendTalkID);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells conversation screens to reload only if this screen marked that the friend list
        // changed.
        if (shouldRefreshConversations)
            EventBus.getDefault().post(new ConversationRefreshEvent(true));
    }

    /**
     * Leaves search mode: hides the cancel icon and keyboard, empties the field and the search
     * results, and shows the friend list again.
     */
    public void showMyFriend() {
        mBinding.imgCancel.setVisibility(View.GONE);
        KeyboardUtils.hideSoftKeyboard(this);
        mBinding.edtInput.setText("");
        mAdapterSearch.setNewData(new ArrayList<>());
        mBinding.swipeLoadLayoutMyFriends.setVisibility(View.VISIBLE);
        mBinding.swipeLoadLayoutMyFriendsSearch.setVisibility(View.GONE);
    }

    /**
     * Same reset as showMyFriend, but it also hides the lookup panel and leaves the keyboard and
     * the empty field as they are.
     */
    private void noInput() {
        mBinding.imgCancel.setVisibility(View.GONE);
        mBinding.llAddFriendUser.setVisibility(View.GONE);
        mAdapterSearch.setNewData(new ArrayList<>());
        mBinding.swipeLoadLayoutMyFriends.setVisibility(View.VISIBLE);
        mBinding.swipeLoadLayoutMyFriendsSearch.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        KeyboardUtils.hideSoftKeyboard(this);
    }

    private void refreshFriendsAndMarkConversations() {
        // Starts a swipe refresh of the friend list and records that onStop must ask conversations
        // to refresh.
        mBinding.swipeLoadLayoutMyFriends.startRefresh();
        shouldRefreshConversations = true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The click is ignored when ClickUtil.cantClick() returns true or the row has no item.
        Object item = adapter.getItem(position);
        UserInfo user = (UserInfo) item;
        if (ClickUtil.cantClick() || user == null) {
            return;
        }
        int id = view.getId();
        // Delete only sends the request; the row disappears in deleteFriendSuccess or when a
        // DeleteFriendEvent arrives.
        if (id == R.id.img_delete) {
            //删除好友
            presenter.deleteFriend(MyApp.getInstance().getTalkId(), user.getTalkId());
        } else if (id == R.id.view_container) {
            ChatActivity.navToChat(this, user);
        }
    }

    /**
     * 即时匹配搜索好友
     */
    @Override
    public void searchFriendByIMSuccess(List<UserInfo> profile) {
        // Hides the lookup panel, shows the matches, and rebuilds the empty view so it names the
        // text that found nothing.
        mBinding.llAddFriendUser.setVisibility(View.GONE);
        mAdapterSearch.setNewData(profile);

        String talkId = mBinding.edtInput.getText().toString();

        View viewEmpty = LayoutInflater.from(this).inflate(R.layout.search_message_layout, null);
        TextView title = viewEmpty.findViewById(R.id.search_message);    //设置输入搜索的值加深颜色
        String sourceString = getString(R.string.there_are_no_related);
        sourceString = String.format(sourceString, talkId);

        SpannableString sp = new SpannableString(sourceString);
        // Colours the searched text inside the formatted message. Example: query "abc" found at
        // index 10 colours characters 10 to 12, since end is exclusive. If indexOf returns -1, the
        // message stays uncoloured.
        int start = sp.toString().indexOf(talkId);
        int end = start + talkId.length();
        if (start > -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#09C2AF"));
            sp.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        title.setText(sp);
        mAdapterSearch.setEmptyView(viewEmpty);
    }

    /**
     * 即时搜索好友失败
     */
    @Override
    public void searchFriendByIMFailed() {
        // A failed search shows the error state on the search list; the friend list is not
        // touched.
        mRcvLoadMangerSearch.showLoadError();
    }

    @Override
    public void saveSuccess(String friendTalkId) {
        // A sent friend request greys out and disables the status button through changeStatus.
        changeStatus();
    }

    @Override
    public void querySuccess(UserInfo user) {
        showUserInfo(user);
    }

    @Override
    public void inBlackList() {
        ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
    }

    @Override
    public void onClick(View v) {
        // Only img_cancel and tvAddFriendUserStatus use this listener, so any other id is the
        // status button. img_cancel runs a search on the current text.
        if (v.getId() == R.id.img_cancel) {
            search();
        } else {
            addFriend();
        }
    }

    /**
     * 搜索添加好友后的界面显示
     */
    private void showUserInfo(UserInfo user) {
        // A lookup that finds no user just hides the panel.
        if (user == null) {
            mBinding.llAddFriendUser.setVisibility(View.GONE);
            return;
        }
        showUserView(user);
    }

    /**
     * 添加好友或发起聊天
     *
     */
    private void addFriend() {
        // 点击查询到的用户
        if (mUserInfo != null) {
            // Here isFriend 0 means already a friend and opens a private chat. Any other value
            // sends a friend request from the current user's talk id to the looked-up user's id in
            // mTalkId.
            if (mUserInfo.getIsFriend() == 0) {
                ChatActivity.navToChat(this, mTalkId, mUserInfo.getName(), mUserInfo.getHeadPortrait(),
                        mUserInfo.getLanguage(), mUserInfo.getCountry(), mUserInfo.getIsFriend(),
                        mUserInfo.getUserType(), Conversation.ConversationType.PRIVATE);
            } else {
                String talkID = MyApp.getInstance().getTalkId();
                presenter.saveFriends(talkID, mTalkId);
            }
        }
    }



    private void searchFriend(String talkId) {
        // Asks the presenter for one user's details; the answer arrives in querySuccess, which
        // fills the lookup panel.
        presenter.queryUserDetail(talkId);
    }

    /**
     * 等待验证
     */
    private void changeStatus() {
        // Marks a sent request: light text, the "sent" label, and a disabled button so the request
        // is not repeated.
        mBinding.tvAddFriendUserStatus.setTextColor(getResources().getColor(R.color.text_light));
        mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_send);
        mBinding.tvAddFriendUserStatus.setEnabled(false);
    }

    /**
     * 展示搜索到的用户
     */
    private void showUserView(UserInfo profile) {
        // Stores the user and id that addFriend acts on, then re-enables the button, because
        // changeStatus may have disabled it for an earlier user.
        mUserInfo = profile;

        mBinding.llAddFriendUser.setVisibility(View.VISIBLE);
        mTalkId = profile.getTalkId();
        // Hides the action button when the looked-up user is the current user.
        mBinding.tvAddFriendUserStatus.setVisibility(MyApp.getInstance().getTalkId().equals(mTalkId) ? View.GONE : View.VISIBLE);
        mBinding.tvAddFriendUserStatus.setEnabled(true);
        mBinding.tvAddFriendUserStatus.setTextColor(getResources().getColor(R.color.theme));
        // 判断是否为好友
        if (profile.getIsFriend() == 0) {
            mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_chat);
        } else {
            mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_add);
        }
        // 判断该用户是否在自己的好友列表里
        List<UserInfo> friends = mAdapter.getData();
        // A match in the loaded friend pages overrides the server's value: the label becomes chat
        // and isFriend is set to 0, so addFriend opens a chat. Only the pages loaded so far are
        // checked.
        for (UserInfo friend : friends) {
            if (TextUtils.equals(friend.getTalkId(), mTalkId)) {
                mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_chat);
                mUserInfo.setIsFriend(0);
                break;
            }
        }

        int vip = profile.getVip();
        int sex = profile.getSex();
        String strCountry = profile.getCountry();

        // 0 means no flag drawable; when the country is not found, the raw country string is shown
        // without a flag.
        int drawableResId = 0;
        Region region = RegionUtil.getRegion(this, strCountry);
        if (region != null) {
            strCountry = region.getName();
            drawableResId = region.getFlag();
        }

        String strId = getString(R.string.add_friend_talk_id, profile.getTalkId());
        mBinding.tvAddFriendUserTalkId.setText(strId);
        mBinding.tvAddFriendUserName.setText(profile.getName());
        mBinding.tvAddFriendUserInfo.setText(strCountry);
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(mBinding.tvAddFriendUserInfo, drawableResId, 0, 0, 0);
        if (!TextUtils.isEmpty(profile.getHeadPortrait())) {
            GlideApp.with(this).load(profile.getHeadPortraitWithSize()).circleCrop().into(mBinding.ivAddFriendUserHead);
        }
        // Reuses the same flag widget as the list rows, here with 0 where MyFriendsAdapter passes
        // 1.
        mBinding.userFlagLayout.fillInfo(sex, vip, profile.getTalkId(), 0, false, 4, profile.getMedalCode());

        // Opens the user's profile and passes the avatar view only when a sized portrait URL
        // exists; overridePendingTransition(0, 0) turns off the default window animation.
        mBinding.llAddFriendUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View ivUserHead = mBinding.llAddFriendUser.findViewById(R.id.iv_add_friend_user_head);
                View headView = TextUtils.isEmpty(profile.getHeadPortraitWithSize()) ? null : ivUserHead;
                PersonalInfoActivity.start(MyFriendsActivity.this, profile.getTalkId(), 0, profile.getHeadPortraitWithSize(), headView, profile, 4);
                overridePendingTransition(0, 0);
            }
        });
    }
}
