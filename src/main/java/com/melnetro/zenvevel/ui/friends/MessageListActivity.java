/*
 * Shows one of four paged lists (friend requests, the say-hi trail, visitors, or the like-me list)
 * in a single RecyclerView with a swipe refresh/load-more helper, chosen by the "type" intent
 * extra. initView attaches that mode's adapter, tap handlers and refresh listeners, and initData
 * asks the presenter for page 1. The presenter answers through the fill and success callbacks,
 * which set or append rows and rely on the shared mPages counter. Previous/next events from the
 * profile screen are answered with PersonalGetPeopleResultEvent, and a page load starts when the
 * loaded rows run out. Rows removed while the screen is paused are queued and, on resume, taken
 * out one at a time by DelayRunnable.
 */
package com.melnetro.zenvevel.ui.friends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatExposureInfo;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.InteractionMessageInfo;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetPeopleResultEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleChatEvent;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VisitorInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.databinding.ActivityMessageListBinding;
import com.melnetro.zenvevel.eventbus.CleanLikeUnreadCountEvent;
import com.melnetro.zenvevel.greendao.gen.data.LikeMeUnlockPersonInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.rongim.RongIMConversationContract;
import com.melnetro.zenvevel.ui.chat.rongim.RongIMConversationPresenter;
import com.melnetro.zenvevel.ui.chat.rongim.friend.MyFriendsRequestChatAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.like.LikeListChatAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.sayhi.SayHiAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorAdapter;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.IMMenuListUnreadUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.SayHiTool;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.LoadDataErrorView;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * 消息列表界面，包含好友请求、Say Hi足迹、看过我、喜欢我的
 */
public class MessageListActivity extends MvpActivity<ActivityMessageListBinding, RongIMConversationContract.RongIMView, RongIMConversationPresenter>
        implements View.OnClickListener, RongIMConversationContract.RongIMView {
    /**
     * Values 1 to 4 equal the "type" extra values that initView and initData switch on with
     * literals. INDEX_SYSTEM_MESSAGE is only used by clearUnreadMessageBackground here.
     */
    public static final int INDEX_FRIEND = 1;
    public static final int INDEX_SAYHI = 2;
    public static final int INDEX_VISITOR = 3;
    public static final int INDEX_LIKE = 4;
    public static final int INDEX_SYSTEM_MESSAGE = 5;
    private static final int INDEX_MSG = 0;
    /**
     * Request codes for onActivityResult; only REQUEST_CODE_MATCH and REQUEST_CODE_VIP are handled
     * there.
     */
    private static final int REQUEST_CODE_MATCH = 1001;
    private static final int REQUEST_CODE_VIP = 1002;
    private static final int REQUEST_CODE_EXPOSURE = 1003;
    private MyFriendsRequestChatAdapter mAdapterRequest;
    private SayHiAdapter mAdapterSayHi;
    private VisitorAdapter mAdapterVisitor;
    private LikeListChatAdapter mAdapterLike;
    /**
     * Layout manager of the single list, kept in a field so onResume can hand it to
     * removeItemRange to find the rows on screen. The field has the same name as its class.
     */
    private LinearLayoutManager LinearLayoutManager;


    /**
     * Page counter shared by every mode. Refresh resets it to 1, and each load-more or preload
     * increments it before requesting. The friend-request fill and all error callbacks take mPages
     * == 1 to mean the reply was for a refresh.
     */
    private int mPages = 1;
    /**
     * Own talk ID from MyApp, sent with every friend-request query.
     */
    protected String mTalkId;
    /**
     * Talk IDs of like rows removed by the presenter while the screen was paused. onResume passes
     * them, and the visitor list below, to removeItemRange so the rows leave once the screen is
     * visible again.
     */
    private List<String> mShouldRemoveIDsLike;
    private List<String> mShouldRemoveIDsVisitor;
    /**
     * True between onResume and onPause. The delete and match callbacks remove rows at once only
     * while it is true, and queue the IDs otherwise.
     */
    private boolean mInForeground;

    @Override
    protected ActivityMessageListBinding getContentView() {
        return ActivityMessageListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registered first so the profile screen's previous/next events reach this activity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mShouldRemoveIDsLike = new ArrayList<>();
        mShouldRemoveIDsVisitor = new ArrayList<>();
        mTalkId = MyApp.getInstance().getTalkId();
        mBinding.toolbar.init(this, R.string.chat_my_friends);
        // One RecyclerView serves every mode; whichever init method runs below sets its own
        // adapter and refresh listener on it.
        mBinding.rcvMyFriendsSearch.setLayoutManager(LinearLayoutManager = new LinearLayoutManager(this));

        // A missing extra yields -1 and finish() is called. Values 1 to 4 pick the list, and any
        // other value attaches no adapter.
        intentType = getIntent().getIntExtra("type", -1);
        if (intentType == -1) {
            finish();
        }
        // Modes 2 and 3 also add a scroll listener that requests the next page before the user
        // reaches the end.
        switch (intentType) {
            case 1://好友请求
                initFriend();
                mBinding.toolbar.init(this, R.string.chat_type_friend_request);
                break;
            case 2://Say Hi足迹
                mBinding.toolbar.init(this, R.string.say_hi_trail);
                initSayHi();
                initPreLoad();
                break;
            case 3://谁看过我
                mBinding.toolbar.init(this, R.string.who_saw_me);
                initVisitor();
                initVisitorPreLoad();
                break;
            case 4://谁喜欢我
                mBinding.toolbar.init(this, R.string.like_list_be_liked);
                initLiked();
                break;
        }
        // Asks the presenter to clear the unread count for this mode's message type;
        // clearUnreadMessageBackground holds the mapping.
        clearUnreadMessageBackground(intentType);
    }

    /**
     * Set by the ad callback when the rewarded video has fully played; close() opens the profile
     * only when it is true.
     */
    private boolean isVideoEnd = false;
    /**
     * The "type" extra: 1 to 4 for the list modes, or -1 when absent. initView assigns it and
     * every later switch reads it.
     */
    int intentType = -1;
    /**
     * Guards for the say-hi and visitor modes, true while a scroll-triggered preload is in flight.
     * They stop the scroll listener and onLoadMore from requesting the same page twice. The fill
     * methods clear them, and so does fillVisitorListError for the visitor guard.
     */
    private boolean mSayHiInPreload = false;
    private boolean mVisitiorInPreload = false;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Loads page 1 for the chosen mode while mPages is still 1. For say-hi, visitor and like,
        // the leading true is the same first-load form the onRefresh listeners send.
        switch (intentType) {
            case 1://好友请求
                presenter.queryMyFriendsRequest(mPages, mTalkId);
                break;
            case 2://Say Hi足迹
                presenter.getSayHiList(true, mPages);
                break;
            case 3://谁看过我
                presenter.getVisitorList(true, mPages);
                break;
            case 4://谁喜欢我
                presenter.getLikeMeList(true, mPages);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep a reference to
        // the destroyed activity and go on calling its subscribers.
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrePeopleEvent(PersonalGetPrePeopleChatEvent peopleEvent) {
        // A previous-person request reaches getPeople with isPre true, except when from is 6,
        // where it is treated as a forward step. Events flagged isNoData are not forwarded.
        if (!peopleEvent.isNoData) getPeople(!(peopleEvent.from == 6), peopleEvent.talkID, peopleEvent.from);
        switch (peopleEvent.from) {
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
        }
    }

    /**
     * Moves forward from talkID unless the event is flagged isNoData. For from 6 the presenter
     * also gets matchUser for the current talkID, whether or not a next person exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNextPeopleEvent(PersonalGetNextPeopleChatEvent peopleEvent) {
        if (!peopleEvent.isNoData) {
            getPeople(false, peopleEvent.talkID, peopleEvent.from);
        }

        if (peopleEvent.from == 6) {
            presenter.matchUser(peopleEvent.talkID);
        }
    }

    /**
     * 获取前一个或者后一个对象
     */
    private void getPeople(boolean isPre, String talkID, int from) {
        // from 5 walks the visitor adapter; every other from value walks the like adapter. Both
        // branches look for the row whose talk ID equals talkID, and nothing is posted if no row
        // matches.
        if (from == 5) {
            List<VisitorUserInfo> data = mAdapterVisitor.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(data.get(i).getTalkId(), talkID)) {
                    // Forward step on the visitor list: the next row is scrolled into view, its
                    // visit record is deleted through the presenter, and its talk ID is posted
                    // back as the result.
                    if (!isPre) {
                        if (data.size() > i + 1) {
                            mBinding.rcvMyFriendsSearch.scrollToPosition(i + 1);
                            String childTalkId = data.get(i + 1).getTalkId();
                            String recordID = mAdapterVisitor.getRecordID(childTalkId);
                            presenter.deleteVisitor(recordID);
                            // The second argument flags the last person. It is true only when the
                            // next row is the final loaded one and the helper reports no more
                            // pages. Example: with 10 rows and talkID at i = 8, the next index 9
                            // equals size - 1, so the flag equals isNoMoreData().
                            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(childTalkId, (i + 1 == data.size() - 1) && mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()));
                        } else {
                            // Past the last loaded row. With no more pages, the result is an empty
                            // talk ID flagged as last. Otherwise a page load starts, and
                            // mNeedNextPageIDVisitor tells fillVisitorList to answer with the
                            // first new row.
                            if (mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()) {
                                EventBus.getDefault().post(new PersonalGetPeopleResultEvent("", true));
                            } else {
                                mNeedNextPageIDVisitor = true;
                                mBinding.swipeLoadLayoutMyFriendsSearch.onLoadMore(mBinding.swipeLoadLayoutMyFriendsSearch);
                            }
                        }
                        break;
                    } else {
                        // Backward step: it needs a row before the match, so at index 0 no result
                        // is posted.
                        if (i > 0) {
                            mBinding.rcvMyFriendsSearch.scrollToPosition(i - 1);
                            String childTalkId = data.get(i - 1).getTalkId();
                            String recordID = mAdapterVisitor.getRecordID(childTalkId);
                            presenter.deleteVisitor(recordID);
                            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(childTalkId));
                            break;
                        }
                    }
                }
            }
        } else {
            // The like branch ignores isPre and always answers with the following row. Unlike the
            // visitor branch, it deletes no record.
            List<VisitorUserInfo> data = mAdapterLike.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(data.get(i).getTalkId(), talkID)) {
                    if (data.size() > i + 1) {
                        mBinding.rcvMyFriendsSearch.scrollToPosition(i + 1);
                        String childTalkId = data.get(i + 1).getTalkId();
                        EventBus.getDefault().post(new PersonalGetPeopleResultEvent(childTalkId, (i + 1 == data.size() - 1) && mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()));
                    } else {
                        if (mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()) {
                            EventBus.getDefault().post(new PersonalGetPeopleResultEvent("", true));
                        } else {
                            // Same end-of-list handling as the visitor branch, but using
                            // mNeedNextPageIDLike, so fillLikeMeList posts the first row of the
                            // new page.
                            mNeedNextPageIDLike = true;
                            mBinding.swipeLoadLayoutMyFriendsSearch.onLoadMore(mBinding.swipeLoadLayoutMyFriendsSearch);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public RongIMConversationPresenter createPresenter() {
        // The presenter gets this activity as its view and calls back into the fill and success
        // methods below.
        return new RongIMConversationPresenter(this);
    }

    /**
     * Presenter callback with one page of friend requests. Rows are converted to VisitorUserInfo
     * and rows newer than the last visit get a red point. Page 1 then replaces the adapter data,
     * with an empty view when the page has no rows, and later pages append.
     */
    @Override
    public void fillFriendRequests(List<UserInfo> datas, int pageSize) {
        List<VisitorUserInfo> visitors = userInfo2VisitorUserInfo(datas);
        // Decided by mPages rather than by a flag from the presenter, so it depends on onRefresh
        // having reset mPages before the request.
        boolean isRefresh = mPages == 1;
        processUnReadData(INDEX_FRIEND, visitors, isRefresh);
        // clearAllUnreadCountItem only acts for the visitor and like modes, so in friend mode this
        // call changes nothing.
        clearAllUnreadCountItem(intentType);
        if (isRefresh) {
            if (visitors.size() == 0) {
                EmptyContentView emptyContentView = new EmptyContentView(this);
                emptyContentView.setImageRes(R.mipmap.empty_state_no_friends);
                mAdapterRequest.setEmptyView(emptyContentView);
            }
            mAdapterRequest.setNewData(visitors);
        } else {
            mAdapterRequest.addData(visitors);
        }
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadWithPageSize(visitors.size(), pageSize, isRefresh);
    }

    @Override
    public void fillFriendRequestsError() {
        boolean refresh = mPages == 1;
        if (refresh) {
            LoadDataErrorView errorView = new LoadDataErrorView(this);
            mAdapterRequest.setEmptyView(errorView);
        }
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadFailed(refresh);
    }

    @Override
    public void fillSayHiList(List<SayHiUserInfo> data, int pageSize, boolean isFirstLoad) {
        mSayHiInPreload = false;
        if (isFirstLoad) {
            if (data.size() == 0) {
                EmptyContentView emptyContentView = new EmptyContentView(this);
                emptyContentView.setImageRes(R.mipmap.empty_state_no_sayhi);
                mAdapterSayHi.setEmptyView(emptyContentView);
            } else {
                mAdapterSayHi.setNewData(data);
            }
        } else {
            mAdapterSayHi.addData(data);
        }
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadWithDataSize(isFirstLoad, data.size());
    }

    @Override
    public void fillVisitorListError() {
        mVisitiorInPreload = false;
        boolean refresh = mPages == 1;
        if (refresh) {
            LoadDataErrorView errorView = new LoadDataErrorView(this);
            mAdapterVisitor.setEmptyView(errorView);
        }
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadFailed(refresh);
    }

    @Override
    public void deleteVisitorSuccess(String otherTalkID) {
        if (mInForeground) {
            mAdapterVisitor.removeItem(otherTalkID);
            checkEmptyAndRefresh(INDEX_VISITOR);
        } else {
            mShouldRemoveIDsVisitor.add(otherTalkID);
        }
        checkEmptyAndRefresh(INDEX_VISITOR);
        onUnreadCountChangedWithType(INDEX_VISITOR);
    }

    @Override
    public void processFriendRequestSuccess(String talkID, int status) {
        if (status == 3) {
            SayHiTool.updateCanSendMessage(talkID);
            mAdapterRequest.agreeItem(talkID);
            onUnreadCountChangedWithType(INDEX_FRIEND);
        } else {
            mAdapterRequest.removeItem(talkID);
            onUnreadCountChangedWithType(INDEX_FRIEND);
            mBinding.swipeLoadLayoutMyFriendsSearch.onRefresh(mBinding.swipeLoadLayoutMyFriendsSearch);
        }
    }

    /**
     * 初始化好友请求列表
     */
    private void initFriend() {
        // Builds a new adapter on every call, so when checkEmptyAndRefresh calls this, the list is
        // replaced by an empty one with fresh listeners.
        mAdapterRequest = new MyFriendsRequestChatAdapter();
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterRequest);
        mAdapterRequest.setOnItemChildClickListener((adapter, view, position) -> {
            VisitorUserInfo item = (VisitorUserInfo) adapter.getItem(position);
            // The tap is ignored when ClickUtil.cantClick() is true, or when getItem returns null
            // for a position outside the data.
            if (ClickUtil.cantClick() || item == null) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.tv_item_chat_conversation_time) {//同意好友请求
                // Accept is sent with status 3 only when isFriend is null or non-zero; rows whose
                // isFriend is 0 can't be accepted from this button.
                if (item.getIsFriend() == null || item.getIsFriend() != 0) {
                    presenter.processFriendRequest(item.getTalkId(), 3);
                    //百度统计
                    BaiDuStatUtils.addChatFriendRequestAgreeFriend();
                }
            } else if (viewId == R.id.img_delete) {//删除
                // Rows with isFriend 0 are dropped locally through processFriendRequestSuccess
                // with status 2, with no presenter call. All other rows send status 2 to the
                // presenter.
                if (item.getIsFriend() != null && item.getIsFriend() == 0) {
                    processFriendRequestSuccess(item.getTalkId(), 2);
                } else {
                    presenter.processFriendRequest(item.getTalkId(), 2);
                }
            } else if (viewId == R.id.view_container) {//点击
                // Clears both the unread flag and the red point, and writes the row back so it
                // redraws before the profile opens.
                if (item.unread || item.getLastRedPointShowCount() != 0) {
                    item.setUnread(false);
                    item.setLastRedPointShowCount(0);
                    mAdapterRequest.setData(position, item);
                }
                View view_head = view.findViewById(R.id.iv_item_chat_conversation_head);
                startActivity(PersonalInfoActivity.getIntent(this, item.getTalkId(), 7, item.getHeadPortraitWithSize(), view_head,item,getIntentType()));
                // overridePendingTransition(0, 0) removes the default activity transition
                // animation.
                overridePendingTransition(0, 0);
            }
        });
        // Refresh resets mPages to 1 and load-more increments it first, so mPages always names the
        // page last requested.
        mBinding.swipeLoadLayoutMyFriendsSearch.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPages = 1;
                presenter.queryMyFriendsRequest(mPages, mTalkId);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                mPages++;
                presenter.queryMyFriendsRequest(mPages, mTalkId);
            }
        });
    }

    /**
     * Maps the list mode to the number handed to PersonalInfoActivity: like 7, say-hi 17, visitor
     * 6, friend 16, and 18 for anything else.
     */
    private int getIntentType() {
        switch ( intentType){
            case INDEX_LIKE:
                return 7;
            case INDEX_SAYHI:
                return 17;
            case INDEX_VISITOR:
                return 6;
            case INDEX_FRIEND:
                return 16;
        }
        return 18;
    }

    /**
     * Copies each UserInfo into a VisitorUserInfo by serializing it with the app's Gson and
     * parsing the JSON back. Only fields whose JSON names match are carried over, and the rest
     * keep their defaults. Input order is kept.
     */
    private List<VisitorUserInfo> userInfo2VisitorUserInfo(List<UserInfo> datas) {
        List<VisitorUserInfo> visitors = new ArrayList<>();
        Gson gson = MyApp.getInstance().getGson();
        for (UserInfo userInfo : datas) {
            visitors.add(gson.fromJson(gson.toJson(userInfo), VisitorUserInfo.class));
        }
        return visitors;
    }

    /**
     * In say-hi mode taps only open the profile; there is no unread handling. onLoadMore returns
     * while a scroll preload is pending, because that preload has already advanced mPages for the
     * same page.
     */
    private void initSayHi() {
        mAdapterSayHi = new SayHiAdapter(this);
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterSayHi);
        mAdapterSayHi.setOnItemChildClickListener((adapter, view, positon) -> {
            // -1 is RecyclerView.NO_POSITION; passing it to get() would throw.
            if (positon == -1) return;
            if (mAdapterSayHi == null) return;
            SayHiUserInfo data = mAdapterSayHi.getData().get(positon);
            if (data == null) return;
            View view_head = view.findViewById(R.id.iv_item_chat_conversation_head);
            // Passes the target talk ID and a fit-center thumbnail URL of the head image; no row
            // object goes with the intent.
            startActivity(PersonalInfoActivity.getIntent(this, data.getTargetTalkId(), 12,
                    ImageUtils.getFitCenterhumbnalUrl(data.getHeadPortrait()), view_head, null,getIntentType()));
            overridePendingTransition(0, 0);
        });
        mBinding.swipeLoadLayoutMyFriendsSearch.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPages = 1;
                presenter.getSayHiList(true, mPages);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                if (mSayHiInPreload) return;
                mPages++;
                presenter.getSayHiList(false, mPages);
            }
        });
    }

    /**
     * Requests the next visitor page before the end is reached. When scrolling changes state after
     * a downward move, a load starts if no preload is pending, more pages exist, and at most 6
     * rows lie past the last visible one. Example: with 20 rows and last visible index 14, 20 <=
     * 14 + 6, so page mPages + 1 is requested.
     */
    private void initVisitorPreLoad() {
        mBinding.rcvMyFriendsSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean mScrollVertical = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (dy > 0) arms the check; an upward move disarms it again.
                mScrollVertical = dy > 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mScrollVertical) return;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (!mVisitiorInPreload && !mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()
                            && recyclerView.getAdapter().getItemCount() <= lastVisibleItemPosition + 6) {
                        //预加载
                        mVisitiorInPreload = true;
                        mPages++;
                        presenter.getVisitorList(false, mPages);
                    }
                }
            }
        });
    }


    /**
     * Same preload rule as initVisitorPreLoad, but guarded by mSayHiInPreload and requesting
     * say-hi pages.
     */
    private void initPreLoad() {
        mBinding.rcvMyFriendsSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean mScrollVertical = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollVertical = dy > 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mScrollVertical) return;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (!mSayHiInPreload && !mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData()
                            && recyclerView.getAdapter().getItemCount() <= lastVisibleItemPosition + 6) {
                        //预加载
                        mSayHiInPreload = true;
                        mPages++;
                        presenter.getSayHiList(false, mPages);
                    }
                }
            }
        });
    }

    /**
     * Every tap first clears the row's unread flag and recounts. A tap on the row deletes its
     * visit record and opens the profile, with the talk IDs of the first and last loaded rows as
     * extras. The delete button only deletes the record; the row leaves the list in
     * deleteVisitorSuccess.
     */
    private void initVisitor() {
        mAdapterVisitor = new VisitorAdapter(this);
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterVisitor);
        mAdapterVisitor.setOnItemChildClickListener((adapter, view, position) -> {
            if (position == -1) return;
            VisitorUserInfo data = mAdapterVisitor.getData().get(position);
            if (data == null) return;
            if (data.unread) {
                data.setUnread(false);
                mAdapterVisitor.setData(position, data);
                onUnreadCountChangedWithType(INDEX_VISITOR);
            }
            // Read before the tap type is checked; getItem(0) exists because the tapped row itself
            // is in the list.
            VisitorUserInfo head = mAdapterVisitor.getItem(0);//数据源中排在首位的数据
            String talkId = data.getTalkId();
            String recordID = data.id;
            int viewId = view.getId();
            if (viewId == R.id.view_container) {//点击
                //百度统计
                BaiDuStatUtils.addChatVisitorClickUser();
                presenter.deleteVisitor(recordID);
                View view_head = view.findViewById(R.id.iv_item_chat_conversation_head);
                Intent intent = PersonalInfoActivity.getIntent(this, talkId,
                        5, data.getHeadPortraitWithSize(), view_head, data,getIntentType());
                intent.putExtra("bundle_first_talk_id", head.getTalkId());
                // The last loaded row changes as pages are appended, so this extra reflects what
                // was loaded at tap time.
                intent.putExtra("bundle_last_talk_id", mAdapterVisitor.getItem(mAdapterVisitor.getDataSize() - 1).getTalkId());
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if (viewId == R.id.img_delete) {//删除
                presenter.deleteVisitor(recordID);
            }
        });
        mBinding.swipeLoadLayoutMyFriendsSearch.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPages = 1;
                presenter.getVisitorList(true, mPages);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                // Skips while a scroll preload is pending, so the two paths don't both advance
                // mPages.
                if (mVisitiorInPreload) return;
                mPages++;
                presenter.getVisitorList(false, mPages);
            }
        });
    }

    /**
     * Switches on intentType, not on its type argument. Friend and say-hi modes rebuild their
     * adapter and listeners. Visitor mode reloads page 1 only when the list is empty, and like
     * mode does nothing.
     */
    private void checkEmptyAndRefresh(int type) {
        switch (intentType) {
            case INDEX_FRIEND:
                initFriend();
                break;
            case INDEX_SAYHI:
                initSayHi();
                initPreLoad();
                break;
            case INDEX_VISITOR:
                if (mAdapterVisitor.getData().size() == 0) {
                    mBinding.swipeLoadLayoutMyFriendsSearch.onRefresh(mBinding.swipeLoadLayoutMyFriendsSearch);
                }
                break;
            case INDEX_LIKE:
                break;
        }
    }

    /**
     * The like adapter starts with a null list. A divider decoration is added to the RecyclerView,
     * and the refresh listener loads like-me pages.
     */
    private void initLiked() {
        mAdapterLike = new LikeListChatAdapter(null);
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterLike);
        mAdapterLike.setOnItemChildClickListener((adapter, view, position) -> {
            if (position == -1) return;
            VisitorUserInfo data = mAdapterLike.getData().get(position);
            // As in visitor mode, the unread flag is cleared and recounted before the tap is
            // handled.
            if (data.unread) {
                data.setUnread(false);
                mAdapterLike.setData(position, data);
                onUnreadCountChangedWithType(INDEX_LIKE);
            }
            int viewId = view.getId();
            // The two AppCountInfoManage counters and the BaiDuStatUtils call run on every tap of
            // this button. The match request is sent only while the row's status is not 3, and
            // setting 3 first stops repeat taps from sending it again.
            if (viewId == R.id.tv_item_chat_conversation_time) {//喜欢对方
                AppCountInfoManage.addMatchSidesLikedPairingCount();
                AppCountInfoManage.addMatchLikedPairingCount();

                BaiDuStatUtils.addChatLikeMeLikeTogether();

                if (data.getStatus() != 3) {
                    data.setStatus(3);
                    adapter.notifyItemChanged(position);
                    presenter.matchUser(data.getTalkId());
                }
            } else if (viewId == R.id.view_container) {//点击
                // Members (getVip() > 0) open the profile directly with the first loaded talk ID
                // as an extra. Non-members can open only rows already unlocked, with the row's own
                // talk ID as both first and last.
                if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                    BaiDuStatUtils.addChatLikeMeClickUser();

                    View view_head = view.findViewById(R.id.iv_item_chat_conversation_head);
                    Intent intent = PersonalInfoActivity.getIntent(this, data.getTalkId(),
                            6, data.getHeadPortraitWithSize(), view_head, data,getIntentType());
                    intent.putExtra("bundle_first_talk_id", mAdapterLike.getItem(0).getTalkId());
                    boolean noMoreData = mBinding.swipeLoadLayoutMyFriendsSearch.isNoMoreData();
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    if (data.isUnLock()) {
                        Intent intent = PersonalInfoActivity.getIntent(this, data.getTalkId(), 6, null, null, data,getIntentType());
                        intent.putExtra("bundle_first_talk_id", data.getTalkId());
                        intent.putExtra("bundle_last_talk_id", data.getTalkId());
                        startActivity(intent);
                    } else {
                        // For locked rows, ApolloConfig.isMsgLikeMeUnlockAdOpen chooses between a
                        // dialog offering a rewarded video or membership, and going straight to
                        // OpenVipDialogActivity with REQUEST_CODE_VIP.
                        if (ApolloConfig.isMsgLikeMeUnlockAdOpen) {
                            OpenVipOrSeeVideoDialog build = new OpenVipOrSeeVideoDialog.Builder(MessageListActivity.this)
                                    .setCancelable(false)
                                    .create();
                            build.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_one_unlock_like_times));
                            build.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                                @Override
                                public void onSeeVideo() {//观看广告获取看喜欢我的次数
                                    unlockLikeMeSeeVideo(data);
                                }

                                @Override
                                public void onOpenVip() {//开通会员
                                    OpenVipDialogActivity.start(MessageListActivity.this, MessageListActivity.this, REQUEST_CODE_VIP,3);
                                }
                            });
                            build.show();
                        }else{
                            //百度统计
                            BaiDuStatUtils.addChatLikeMeOpenVipDialog();
                            OpenVipDialogActivity.start(this, MessageListActivity.this, REQUEST_CODE_VIP,3);
                        }
                    }
                }
            } else if (viewId == R.id.img_delete) {//删除
                BaiDuStatUtils.addChatLikeMeClickDelete();
                // Deletion sends both the talk ID and searchEdgeId; the row itself is removed in
                // deleteLikeRecordSuccess.
                presenter.deleteLikeRecord(data.getTalkId(), data.searchEdgeId);
            }
        });
        mBinding.rcvMyFriendsSearch.addItemDecoration(new LineItemDecoration(this));
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterLike);
        mBinding.swipeLoadLayoutMyFriendsSearch.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPages = 1;
                presenter.getLikeMeList(true, mPages);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                mPages++;
                presenter.getLikeMeList(false, mPages);
            }
        });
    }

    /**
     * Counts unread rows of the adapter for this type with VisitorAdapter.getUnreadCount and
     * passes the total on. Say-hi and any other type pass 0.
     */
    public void onUnreadCountChangedWithType(int type) {
        int unreadCount = 0;
        switch (type) {
            case INDEX_FRIEND:
                unreadCount = VisitorAdapter.getUnreadCount(mAdapterRequest);
                break;
            case INDEX_LIKE:
                unreadCount = VisitorAdapter.getUnreadCount(mAdapterLike);
                break;
            case INDEX_VISITOR:
                unreadCount = VisitorAdapter.getUnreadCount(mAdapterVisitor);
                break;
        }
        onUnreadCountChangedWithType(type, unreadCount);
    }

    /**
     * Receives every recomputed unread count; its body is empty in this class.
     */
    public void onUnreadCountChangedWithType(int type, int unreadCount) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_MATCH) {
                UserInfo match = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_match_result_user"), UserInfo.class);
                int matchResultStatus = data.getIntExtra("bundle_match_result_status", 0);
                switch (matchResultStatus) {
                    case 1:
                        presenter.matchUser(match.getTalkId());
                        break;
                }
            } else if (requestCode == REQUEST_CODE_VIP) {//开通会员完毕
                mAdapterLike.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Plays the rewarded video from ADManager. isVideoEnd is reset first so an earlier video can't
     * open a profile on this close. A full view unlocks the row, redraws the list, and stores a
     * LikeMeUnlockPersonInfo with own and other talk ID; close() then opens that profile.
     */
    private void unlockLikeMeSeeVideo(VisitorUserInfo visitorUserInfo) {
        isVideoEnd = false;
        showProgressView();
        ADManager.getSharedInstance().showVideoLikeMeUnlock(this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
            @Override
            public void onVideoEnd(String content) {
                isVideoEnd = true;
                visitorUserInfo.setUnLock(true);
                mAdapterLike.notifyDataSetChanged();
                LikeMeUnlockPersonInfo info = new LikeMeUnlockPersonInfo();
                info.setTalkId(MyApp.getInstance().getTalkId());
                info.setOtherTalkId(visitorUserInfo.getTalkId());
                MyApp.getInstance().getDaoSession().getLikeMeUnlockPersonInfoDao().insert(info);
            }

            @Override
            public void onShow() {
                // The progress view shown before the request is hidden once the ad appears or
                // fails, whichever comes first.
                hideProgressView();
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }

            @Override
            public void close() {
                if (!isVideoEnd) return;
                Intent intent = PersonalInfoActivity.getIntent(MessageListActivity.this, visitorUserInfo.getTalkId(), 6, null, null, visitorUserInfo,getIntentType());
                intent.putExtra("bundle_first_talk_id", visitorUserInfo.getTalkId());
                intent.putExtra("bundle_last_talk_id", visitorUserInfo.getTalkId());
                startActivity(intent);
            }
        });
    }

    /**
     * 处理未读消息
     *
     * @param type
     * @param visitorUserInfos
     */
    private void processUnReadData(int type, List<VisitorUserInfo> visitorUserInfos
            , boolean isRefresh) {
        // Does nothing for a null or empty page. The stored time is read before it is overwritten,
        // so a refreshed page is compared with the previous visit, and only a refresh stores the
        // first row's create time. Example: stored 100, rows created 150, 120, 90: the first two
        // get a red point and 150 is stored.
        if (visitorUserInfos == null || visitorUserInfos.size() == 0) return;
        long lastDate = IMMenuListUnreadUtils.getLastDate(type);
        if (isRefresh) {
            IMMenuListUnreadUtils.setLastDate(type, visitorUserInfos.get(0).getCreateTime());
        }
        for (VisitorUserInfo i : visitorUserInfos) {
            if (i.getCreateTime() > lastDate) {
                setLastRedPointShowCount(i, type);
            }
        }
    }

    /**
     * Ignores type and always sets the count to 1.
     */
    private void setLastRedPointShowCount(VisitorUserInfo visitorUserInfo, int type) {
        visitorUserInfo.setLastRedPointShowCount(1);
    }

    /**
     * Maps the list mode to the presenter's unread type: friend 15, visitor 31, like 14, system
     * message 2. Say-hi and unknown modes map to -1, and then nothing is cleared.
     */
    private void clearUnreadMessageBackground(int currentMsgType) {
        int type;
        switch (currentMsgType) {
            case INDEX_FRIEND:
                type = 15;
                break;
            case INDEX_VISITOR:
                type = 31;
                break;
            case INDEX_LIKE:
                type = 14;
                break;
            case INDEX_SYSTEM_MESSAGE:
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        if (type != -1) {
            presenter.clearUnreadMessage(type);
        }
    }

    /**
     * Set by getPeople when a forward step ran past the loaded rows and a page load was started;
     * the matching fill method clears it and posts the result.
     */
    private boolean mNeedNextPageIDVisitor = false;
    private boolean mNeedNextPageIDLike = false;

    @Override
    public void matchSuccess(String otherTalkID, int status) {
        if (mInForeground) {
            removeLikeItem(otherTalkID);
            checkEmptyAndRefresh(INDEX_LIKE);
        } else {
            mShouldRemoveIDsLike.add(otherTalkID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mInForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mInForeground = true;
        if (mShouldRemoveIDsLike != null && mShouldRemoveIDsLike.size() != 0)
            removeItemRange(0, mShouldRemoveIDsLike, mAdapterLike, LinearLayoutManager);
        if (mShouldRemoveIDsVisitor != null && mShouldRemoveIDsVisitor.size() != 0)
            removeItemRange(INDEX_VISITOR, mShouldRemoveIDsVisitor, mAdapterVisitor, LinearLayoutManager);
    }

    @Override
    public void deleteLikeRecordSuccess(String talkID, Long id) {
        if (mInForeground) {
            removeLikeItem(talkID);
            checkEmptyAndRefresh(INDEX_LIKE);
        } else {
            mShouldRemoveIDsLike.add(talkID);
        }

        onUnreadCountChangedWithType(INDEX_LIKE);
    }

    /**
     * Removes only the first row with this talk ID; an absent adapter or an unknown ID changes
     * nothing.
     */
    private void removeLikeItem(String talkID) {
        if (mAdapterLike == null) return;
        List<VisitorUserInfo> data = mAdapterLike.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getTalkId(), talkID)) {
                mAdapterLike.remove(i);
                return;
            }
        }
    }

    /**
     * 删除数据源中的item
     *
     * @param shouldRemoveIDs     要删除item的数据内容
     * @param baseQuickAdapter    数据源
     * @param linearLayoutManager listView的子view所在的LayoutManager
     */
    private void removeItemRange(int type, List<String> shouldRemoveIDs
            , BaseQuickAdapter baseQuickAdapter
            , LinearLayoutManager linearLayoutManager) {
        // Only rows now on screen are animated out. IDs found there go into retTalkIdData in
        // screen order and are taken off shouldRemoveIDs. The rest stay for DelayRunnable, whose
        // constructor copies them and then empties the pending list.
        if (baseQuickAdapter == null || linearLayoutManager == null) return;
        try {
            List retData;
            List<String> retTalkIdData = new ArrayList<>();
            // findFirstVisibleItemPosition gives -1 when nothing is laid out. The get(-1) that
            // follows throws and is caught below, before the pending list is touched.
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Visitor rows are matched on their id field; every other list reads rows as UserInfo
            // and matches on talk ID.
            if (type == INDEX_VISITOR) {
                List<VisitorUserInfo> data = mAdapterVisitor.getData();
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    VisitorUserInfo objUserInfo = data.get(i);
                    for (String s : shouldRemoveIDs) {
                        if (TextUtils.equals(objUserInfo.id, s)) {
                            retTalkIdData.add(s);
                            break;
                        }
                    }
                }
                retData = null;
            } else {
                retData = baseQuickAdapter.getData();
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    UserInfo objUserInfo = (UserInfo) retData.get(i);
                    for (String s : shouldRemoveIDs) {
                        if (TextUtils.equals(objUserInfo.getTalkId(), s)) {
                            retTalkIdData.add(s);
                            break;
                        }
                    }
                }
            }

            shouldRemoveIDs.removeAll(retTalkIdData);
            // With no visible match nothing is posted, and all IDs stay queued in the activity's
            // list for the next resume.
            if (retTalkIdData.size() > 0)
                mBinding.rcvMyFriendsSearch.post(new DelayRunnable
                        (retTalkIdData, shouldRemoveIDs, mBinding.rcvMyFriendsSearch, MessageListActivity.this));
        } catch (Exception e) {
            //防止数组越界等异常的产生
            e.printStackTrace();
        }
    }

    /**
     * 延时逐个移除数据
     */
    public static class DelayRunnable implements Runnable {
        /**
         * Visible IDs still to remove one at a time; the same list object is passed along the
         * chain of runnables.
         */
        private List<String> mItem;
        /**
         * Weak references, so a queued runnable does not keep the list or the activity alive; once
         * either is gone, run() does nothing and the chain ends.
         */
        private WeakReference<RecyclerView> mReference;
        /**
         * IDs that were off screen, removed together once mItem is empty.
         */
        private List<String> mAllIDs;
        private WeakReference<MessageListActivity> mRongIMConversationChatFragment;

        /**
         * Copies allIDs and clears the caller's list, so the activity's pending list is empty as
         * soon as the removal is scheduled.
         */
        public DelayRunnable(List<String> item, List<String> allIDs, RecyclerView rv, MessageListActivity rongIMConversationChatFragment) {
            mItem = item;
            mReference = new WeakReference<>(rv);
            mAllIDs = new ArrayList<>();
            mAllIDs.addAll(allIDs);
            mRongIMConversationChatFragment = new WeakReference<>(rongIMConversationChatFragment);
            allIDs.clear();
        }

        /**
         * Each run removes the first visible ID still listed and reposts itself after 1400 ms.
         * When none remain, all off-screen IDs are removed at once and checkEmptyAndRefresh runs,
         * ending the chain. Example: visible A and B plus three off screen gives A at once, B
         * after 1400 ms, and the three together after 2800 ms.
         */
        @Override
        public void run() {
            RecyclerView rv = mReference.get();
            MessageListActivity rongIMConversationChatFragment = mRongIMConversationChatFragment.get();
            if (rv != null && rongIMConversationChatFragment != null) {
                BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                if (adapter instanceof VisitorAdapter) {
                    VisitorAdapter va = (VisitorAdapter) adapter;
                    if (mItem.size() == 0) {
                        va.removeAll(mAllIDs);
                        rongIMConversationChatFragment.checkEmptyAndRefresh(INDEX_VISITOR);
                        return;
                    }
                    va.removeItem(mItem.get(0));
                    mItem.remove(0);
                } else if (adapter instanceof LikeListChatAdapter) {
                    LikeListChatAdapter la = (LikeListChatAdapter) adapter;
                    if (mItem.size() == 0) {
                        for (String id : mAllIDs) {
                            rongIMConversationChatFragment.removeLikeItem(id);
                        }
                        rongIMConversationChatFragment.checkEmptyAndRefresh(INDEX_LIKE);
                        return;
                    }
                    rongIMConversationChatFragment.removeLikeItem(mItem.get(0));
                    mItem.remove(0);
                } else {
                    mItem.clear();
                }
                // The next runnable gets this one's lists; its constructor copies mAllIDs and
                // clears this instance's copy.
                rv.postDelayed(new DelayRunnable(mItem, mAllIDs, rv, rongIMConversationChatFragment), 1400L);
            }
        }
    }

    private static final long BREATHE_DURATION = 1500;
    private static final long NOTICE_DURATION = 2000;
    private static final int DURATION_CHANGE = 500;
    private static final int DURATION_T_Y = 400;
    private static final int DURATION_T_X = 500;

    /**
     * Contract callbacks from here on that this screen doesn't use have empty bodies.
     */
    @Override
    public void fillFriends(List<UserInfo> datas, int pageSize, boolean hasMore) {

    }

    @Override
    public void fillFriendsFailed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanLikeUnreadCountEvent changeEvent) {
        fillUnreadMessage(14, 0);
    }

    @Override
    public void fillUnreadMessage(int type, int messageUnreadCount) {

    }

    @Override
    public void fillUnreadCount(int type, int chatFriendRequestCount, int chatVisitorCount, int systemMessageCount) {

    }

    @Override
    public void fillLikeMeList(List<VisitorUserInfo> datas, boolean isRefresh) {
        processUnReadData(INDEX_LIKE, datas, isRefresh);
        clearAllUnreadCountItem(intentType);
        if (mNeedNextPageIDLike) {
            mNeedNextPageIDLike = false;
            mBinding.rcvMyFriendsSearch.scrollToPosition(mAdapterLike.getData().size() - 1);
            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(datas.size() > 0 ? datas.get(0).getTalkId() : "", datas.size() == 0));
        }

        // isRefresh comes from the presenter here, unlike the friend and error paths, which read
        // mPages.
        if (isRefresh) {
            if (datas.size() == 0) {
                EmptyContentView emptyContentView = new EmptyContentView(MessageListActivity.this);
                emptyContentView.setImageRes(R.mipmap.empty_state_no_like);
                mAdapterLike.setEmptyView(emptyContentView);
            }
            mAdapterLike.setNewData(datas);
        } else {
            mAdapterLike.addData(datas);
        }
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadWithDataSize(isRefresh, datas.size());
    }

    /**
     * Calls VisitorAdapter.clearUnread on the mode's adapter; friend and say-hi modes leave their
     * rows as they are.
     */
    private void clearAllUnreadCountItem(int intentType) {
        if (intentType == INDEX_VISITOR) {
            VisitorAdapter.clearUnread(mAdapterVisitor);
        } else if (intentType == INDEX_LIKE) {
            //清空未读
            VisitorAdapter.clearUnread(mAdapterLike);
        }
    }

    @Override
    public void fillLikeMeListError() {
        boolean refresh = mPages == 1;
        if (refresh) {
            LoadDataErrorView errorView = new LoadDataErrorView(this);
            mAdapterLike.setEmptyView(errorView);
        }
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadFailed(refresh);
    }

    @Override
    public void fillVisitorList(List<VisitorInfo> dats, int pageSize, boolean isRefresh) {
        mVisitiorInPreload = false;
        List<VisitorUserInfo> datas = new ArrayList<>();
        Gson gson = MyApp.getInstance().getGson();
        for (VisitorInfo i : dats) {
            datas.add(gson.fromJson(gson.toJson(i), VisitorUserInfo.class));
        }
        processUnReadData(INDEX_VISITOR, datas, isRefresh);
        if (isRefresh) {
            if (datas.size() == 0) {
                EmptyContentView emptyContentView = new EmptyContentView(MessageListActivity.this);
                emptyContentView.setImageRes(R.mipmap.empty_state_no_visitior);
                mAdapterVisitor.setEmptyView(emptyContentView);
            }
            mAdapterVisitor.setNewData(datas);
        } else {
            mAdapterVisitor.addData(datas);
        }
        if (mNeedNextPageIDVisitor) {
            mNeedNextPageIDVisitor = false;
            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(datas.size() > 0 ? datas.get(0).getTalkId() : "", datas.size() == 0));
        }
        clearAllUnreadCountItem(intentType);
        mBinding.swipeLoadLayoutMyFriendsSearch.endSwipeLoadWithDataSize(isRefresh, datas.size());
    }

    @Override
    public void deleteFriendSuccess(String friendTalkID) {

    }

    @Override
    public void readSystemMessageSuccess(Long messageID) {

    }

    @Override
    public void deleteSystemMessageSuccess(Long messageID) {

    }

    @Override
    public void deleteAllSystemMessageSuccess() {

    }

    @Override
    public void fillSystemMessageData(List<SystemMessageInfo> systemMessageInfos, int pageSize) {

    }

    @Override
    public void deleteFriendFail(String friendTalkID) {

    }

    @Override
    public void fillSystemMessageDataError() {

    }

    @Override
    public void fillConversationList(boolean isDiscountMsg, List<UIConversation> uiConversations) {

    }

    @Override
    public void fillChatExposure(List<ChatExposureInfo> chatExposureInfos, int last_time, boolean hasMore) {

    }

    @Override
    public void fillUnreadMessagesCount(List<InteractionMessageInfo> datas) {

    }

    @Override
    public void loadError(boolean fullScreen) {

    }

    @Override
    public void fillChatExposureLastTime(int last_time) {

    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo circleMsgNumInfo) {

    }
}
