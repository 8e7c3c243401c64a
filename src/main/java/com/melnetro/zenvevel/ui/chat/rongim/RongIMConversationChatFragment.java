/*
 * Drives a six-tab chat screen: a RongIMClient conversation list plus friend, say-hi, visitor,
 * like and system-notice lists, a horizontal exposure strip and an auto-scrolling notice header
 * above the conversations. All six tabs share one index (TAB_MESSAGE through TAB_SYSTEM_NOTICE)
 * into parallel arrays of lists, adapters, swipe layouts, badges and behaviors built in initViews
 * and initRecyclerViews, so those arrays must keep the same order. Paged tab data comes from
 * RongIMConversationPresenter through the show and finish view callbacks. Conversation rows are
 * kept current by EventBus handlers on the main thread that find a row by type and target id,
 * update it and reinsert it at the index findInsertIndex derives from sent time. Setup runs from
 * onLazyLoad, or from HomeDataLoadFinishEvent while nothing is initialized yet; onDestroyView
 * releases timers, animators and the static adapter, and onDestroy ends the bus registration.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.reward.video.RewardVideoManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.chat.contact.UserFilter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.config.AppConfig;
import com.melnetro.zenvevel.config.FeatureFlags;
import com.melnetro.zenvevel.data.ChatExposureInfo;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.ClearUnreadMessageStatusEvent;
import com.melnetro.zenvevel.data.HomeDataLoadFinishEvent;
import com.melnetro.zenvevel.data.IMNoticeInfo;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetPeopleResultEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleChatEvent;
import com.melnetro.zenvevel.data.ReSelectMessageTabEvent;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.event.BecomeChatterEvent;
import com.melnetro.zenvevel.event.ClearChatRecordEvent;
import com.melnetro.zenvevel.event.FriendAddedEvent;
import com.melnetro.zenvevel.event.FriendRemoveEvent;
import com.melnetro.zenvevel.event.FriendRequestResultEvent;
import com.melnetro.zenvevel.event.LikeUserEvent;
import com.melnetro.zenvevel.event.LocalMessageEvent;
import com.melnetro.zenvevel.event.NetReconnectEvent;
import com.melnetro.zenvevel.event.NewMessageEvent;
import com.melnetro.zenvevel.event.NewVisitorEvent;
import com.melnetro.zenvevel.event.PreloadEvent;
import com.melnetro.zenvevel.event.RefreshConversationEvent;
import com.melnetro.zenvevel.event.SayHiUpdateEvent;
import com.melnetro.zenvevel.event.SelectExposureItemEvent;
import com.melnetro.zenvevel.event.SystemMessageEvent;
import com.melnetro.zenvevel.event.UnreadRefreshEvent;
import com.melnetro.zenvevel.event.UserInfoChangeEvent;
import com.melnetro.zenvevel.greendao.gen.data.LikeMeUnlockPersonInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.greendao.gen.manage.SayHiInfoManager;
import com.melnetro.zenvevel.image.ImageLoader;
import com.melnetro.zenvevel.manager.AnalyticsManager;
import com.melnetro.zenvevel.manager.ChatHistoryManager;
import com.melnetro.zenvevel.manager.PageAnalytics;
import com.melnetro.zenvevel.rong.ConversationListCallback;
import com.melnetro.zenvevel.rong.RongEvents;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.ui.BaseFragment;
import com.melnetro.zenvevel.ui.chat.grapChat.GrapChatActivity;
import com.melnetro.zenvevel.ui.chat.rongim.behavior.ChatChildBehavior;
import com.melnetro.zenvevel.ui.chat.rongim.behavior.ChatContentBehavior;
import com.melnetro.zenvevel.ui.chat.rongim.exposure.ChatExposureActivity;
import com.melnetro.zenvevel.ui.chat.rongim.exposure.ChatExposureAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.friend.FriendAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.like.LikeAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.sayhi.SayHiAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorAdapter;
import com.melnetro.zenvevel.ui.chat.system.SystemAdapter;
import com.melnetro.zenvevel.ui.chat.system.detail.SystemMessageDetailActivity;
import com.melnetro.zenvevel.ui.friends.MyFriendsActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.ClickUtils;
import com.melnetro.zenvevel.utils.CreateTimeCache;
import com.melnetro.zenvevel.utils.EventTracker;
import com.melnetro.zenvevel.utils.ExposureCache;
import com.melnetro.zenvevel.utils.ImageUrlUtils;
import com.melnetro.zenvevel.utils.LoadStateHelper;
import com.melnetro.zenvevel.utils.MessageUtils;
import com.melnetro.zenvevel.utils.PermissionHelper;
import com.melnetro.zenvevel.utils.RecyclerViewUtils;
import com.melnetro.zenvevel.utils.SpUtils;
import com.melnetro.zenvevel.utils.UserInfoUtils;
import com.melnetro.zenvevel.widget.ChatItemAnimator;
import com.melnetro.zenvevel.widget.ChatItemDecoration;
import com.melnetro.zenvevel.widget.ExposureHeartOpenAnimView;
import com.melnetro.zenvevel.widget.ExposureProgressView;
import com.melnetro.zenvevel.widget.UnreadCountView;
import com.melnetro.zenvevel.widget.banner.ControlScrollSpeedLayoutManager;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.grapchat.GrapChatView;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtils;

/**
 * Implements ConversationContract.ConversationView so the presenter can push list pages, badge
 * counts and exposure data back into this screen; the View.OnClickListener part reacts to the add
 * button, the one view bindListeners gives it.
 */
public class RongIMConversationChatFragment extends BaseFragment implements View.OnClickListener,
        ConversationContract.ConversationView {
    /**
     * Tab indices used by every per-tab array: 0 message, 1 friend, 2 say-hi, 3 visitor, 4 like, 5
     * system notice. The order matches mRecyclerViews and mSwipeLoadLayouts in initViews and the
     * badge, close, content and nested arrays in initBadgesAndBehaviors.
     */
    private static final int TAB_MESSAGE = 0;
    private static final int ANIM_REMOVE_DURATION = 500;
    /**
     * Add and change animation lengths in milliseconds, handed to the ChatItemAnimator that
     * initRecyclerViews installs on every list except the message list.
     */
    private static final int ANIM_ADD_DURATION = 400;
    private static final int ANIM_CHANGE_DURATION = 500;
    public static final String TAG = "RongIMConversationChatFragment";
    /**
     * Static, so the adapter outlives this instance until onDestroyView sets it to null; it is
     * also handed to ChatNoticeAdapter in initNoticeList, and the handlers that test it for null
     * skip their work once it is cleared.
     */
    @SuppressLint("StaticFieldLeak")
    public static ConversationAdapter conversationAdapter;
    public static final int TAB_FRIEND = 1;
    public static final int TAB_SAY_HI = 2;
    public static final int TAB_VISITOR = 3;
    public static final int TAB_LIKE = 4;
    public static final int TAB_SYSTEM_NOTICE = 5;
    /**
     * 2000 ms: delay before the notice carousel first advances, the gap between its steps, and the
     * pause before it resumes after a drag settles.
     */
    private static final long EXPOSURE_REFRESH_INTERVAL = 2000L;
    /**
     * 1500 ms: length of one pass of the breathing scale animation on the current tab's close
     * icon.
     */
    private static final long EXPOSURE_ANIM_INTERVAL = 1500L;
    /**
     * Request codes that onActivityResult tells apart; a REQUEST_OPEN_VIP result only re-renders
     * the like list, so unlocked rows show their new state.
     */
    private static final int REQUEST_MATCH_RESULT = 1001;
    private static final int REQUEST_OPEN_VIP = 1002;
    private static final int REQUEST_EXPOSURE = 1003;
    /**
     * 180000 ms, three minutes: after showExposureList, the refresh timer asks the presenter for
     * more exposure entries at this period.
     */
    private static final long REFRESH_PERIOD = 180000L;
    /**
     * 15000 ms: first delay and period of the timer started when the exposure ring finishes; every
     * tick swaps the exposure icons through showExposureNormal.
     */
    private static final long EXPOSURE_CHECK_PERIOD = 15000L;
    private static final long LONG_DELAY = 3900L;
    /**
     * Page size passed to getConversationListByPage and to finishLoad for the message list.
     */
    private static final int PAGE_SIZE = 50;
    private RecyclerView mRcvCircleNotice;
    private ChatExposureAdapter mExposureAdapter;
    private ChatNoticeAdapter mNoticeAdapter;
    /**
     * Created in onLazyLoad; while it is non-null, the carousel scroll listener and the header
     * listener remove and re-post it to pause and resume the auto-scroll.
     */
    private AutoScrollTask mAutoScrollTask;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set by loadConversations; HomeDataLoadFinishEvent builds the lists itself only while this is
     * still false.
     */
    private boolean mIsInitialized;
    /**
     * Per-tab arrays, each indexed by the TAB_ constants and filled in initViews or
     * initRecyclerViews.
     */
    private SwipeLoadLayout[] mSwipeLoadLayouts;
    private RecyclerView[] mRecyclerViews;
    private UnreadCountView[] mBadgeViews;
    private LinearLayoutManager[] mLayoutManagers;
    private BaseQuickAdapter[] mAdapters;
    private LoadStateHelper[] mEmptyViewHolders;
    private View[] mTabContentViews;
    private View[] mNestedViews;
    private ChatChildBehavior[] mChildBehaviors;
    private View[] mCloseViews;
    /**
     * Per-tab expand state. Tapping the current tab flips its entry, setTabLoaded sets it to the
     * opposite of the behavior's loaded flag, and the breathing animation starts only while the
     * current tab's entry is true.
     */
    private boolean[] mTabSelected;
    private ChatContentBehavior[] mContentBehaviors;
    private FriendAdapter mFriendAdapter;
    private LikeAdapter mLikeAdapter;
    private SystemAdapter mSystemAdapter;
    private VisitorAdapter mVisitorAdapter;
    private SayHiAdapter mSayHiAdapter;
    /**
     * Refresh timer and its task live and die together; cancelRefreshTimer clears both and
     * createRefreshTimerTask replaces both.
     */
    private TimerTask mRefreshTask;
    private Timer mRefreshTimer;
    /**
     * Set in onFragmentShown and cleared in onFragmentHidden; while false, exposure data and
     * removals from the like and visitor lists are held back and applied on the next show.
     */
    private boolean mVisible;
    /**
     * Removals that arrived while hidden: visitor entries are queued by item id, like entries by
     * talk id; onFragmentShown hands the current tab's queue to flushPendingIds.
     */
    private List<String> mPendingVisitorIds;
    private List<String> mPendingLikeIds;
    private ObjectAnimator mBreathAnimator;
    private TimerTask mExposureTask;
    private Timer mExposureTimer;
    /**
     * Exposure entries received while hidden, applied in onFragmentShown when mPendingExposure is
     * set.
     */
    private List<ChatExposureInfo> mExposureInfos;
    /**
     * Create times per tab read once from CreateTimeCache when the lists are built; rows created
     * after the tab's value get a red point in onTabDataArrived and updateSystemRedPoints.
     */
    private long[] mLastCreateTimes;
    /**
     * True for a tab that was entered before any page of it arrived, so the first row's time is
     * written to CreateTimeCache once data comes.
     */
    private boolean[] mNeedFirstLoad;
    /**
     * Whether a tab has received a page yet; the message tab starts true, so recordLastCreateTime
     * never flags it for a first load.
     */
    private boolean[] mLoadedTabs;
    /**
     * Header view holding the notice carousel; attached to the conversation adapter only while
     * notices exist, see onTabVisibilityChanged.
     */
    private View mCircleNoticeView;
    private View mGrapChatView;
    @BindView(R.id.iv_fragment_chat_add)
    ImageView ivAdd;
    @BindView(R.id.badge_friend)
    UnreadCountView mBadgeFriend;
    @BindView(R.id.badge_like)
    UnreadCountView mBadgeLike;
    @BindView(R.id.badge_msg)
    UnreadCountView mBadgeMsg;
    @BindView(R.id.badge_sayhi)
    UnreadCountView mBadgeSayhi;
    @BindView(R.id.badge_system_notice)
    UnreadCountView mBadgeSystemNotice;
    @BindView(R.id.badge_visitor)
    UnreadCountView mBadgeVisitor;
    @BindView(R.id.anim_view_chat_exposure_heart)
    ExposureHeartOpenAnimView mExposureHeartOpenAnimView;
    @BindView(R.id.exposure_progress_view)
    ExposureProgressView mExposureProgressView;
    @BindView(R.id.img_exposure)
    CircleImageView mImgExposure;
    @BindView(R.id.img_exposure_anim)
    ImageView mImgExposureAnim;
    @BindView(R.id.img_exposure_normal)
    ImageView mImgExposureNormal;
    @BindView(R.id.iv_close_1)
    ImageView mIvCloseFriend;
    @BindView(R.id.iv_close_3)
    ImageView mIvCloseLike;
    @BindView(R.id.iv_close_0)
    ImageView mIvCloseMsg;
    @BindView(R.id.iv_close_sayhi)
    ImageView mIvCloseSayHi;
    @BindView(R.id.iv_close_4)
    ImageView mIvCloseSystemNotice;
    @BindView(R.id.iv_close_2)
    ImageView mIvCloseVisitor;
    @BindView(R.id.lyt_content)
    View mLytContent;
    @BindView(R.id.lyt_friend)
    View mLytFriend;
    @BindView(R.id.lyt_like)
    View mLytLike;
    @BindView(R.id.lyt_msg)
    View mLytMsg;
    @BindView(R.id.lyt_sayhi)
    View mLytSayHi;
    @BindView(R.id.lyt_system_notice)
    View mLytSystemNotice;
    @BindView(R.id.lyt_unread_breath)
    View mLytUnreadBreath;
    @BindView(R.id.lyt_visitor)
    View mLytVisitor;
    @BindView(R.id.nested_friend)
    View mNestedFriend;
    @BindView(R.id.nested_like)
    View mNestedLike;
    @BindView(R.id.nested_msg)
    View mNestedMsg;
    @BindView(R.id.nested_sayhi)
    View mNestedSayHi;
    @BindView(R.id.nested_system_notice)
    View mNestedSystemNotice;
    @BindView(R.id.nested_visitor)
    View mNestedVisitor;
    @BindView(R.id.rcv_exposure)
    RecyclerView mRcvExposure;
    @BindView(R.id.rcv_friend)
    RecyclerView mRcvFriend;
    @BindView(R.id.rcv_like)
    RecyclerView mRcvLike;
    @BindView(R.id.rcv_msg)
    RecyclerView mRcvMessage;
    @BindView(R.id.rcv_sayhi)
    RecyclerView mRcvSayHi;
    @BindView(R.id.rcv_system_notice)
    RecyclerView mRcvSystemNotice;
    @BindView(R.id.rcv_visitor)
    RecyclerView mRcvVisitor;
    @BindView(R.id.view_container)
    FrameLayout mRoot;
    @BindView(R.id.swipe_friend)
    SwipeLoadLayout mSwipeLoadLayoutFriend;
    @BindView(R.id.swipe_like)
    SwipeLoadLayout mSwipeLoadLayoutLike;
    @BindView(R.id.swipe_load_msg)
    SwipeLoadLayout mSwipeLoadLayoutMsg;
    @BindView(R.id.swipe_sayhi)
    SwipeLoadLayout mSwipeLoadLayoutSayHi;
    @BindView(R.id.swipe_system_notice)
    SwipeLoadLayout mSwipeLoadLayoutSystemNotice;
    @BindView(R.id.swipe_visitor)
    SwipeLoadLayout mSwipeLoadLayoutVisitor;
    /**
     * Conversation types this list shows, each with an enabled flag. loadConversations adds
     * PRIVATE with enabled false, and containsType, isTypeEnabled and getConversationTypes all
     * read this list.
     */
    private List<ConversationTypeFlag> mTypeFlags;
    /**
     * Raised when the list could not be loaded (not connected, empty page or failure), so the next
     * RongEvents.ConnectEvent loads it again and lowers the flag.
     */
    private boolean mConnectionPending = false;
    /**
     * Last tabIndex seen by handleNewMessage; it is passed to isValidMessage and
     * onConversationsLoaded.
     */
    private int mCurrentTabHint = 0;
    // read receipts that arrived before their conversation was shown
    private ArrayList<Message> mRecallMessages = new ArrayList<>();
    /**
     * Paging cursor for the exposure strip: restored from ExposureCache in onLazyLoad, replaced by
     * showExposureList and passed to loadExposureList.
     */
    private int mExposureIndex = 1;
    private long mExposureTimeStamp = 0L;
    /**
     * Index of the tab on screen; switchTab is the place that changes it, and most per-tab
     * decisions compare against it.
     */
    private int mCurrentTab = 0;
    /**
     * Set when navigateToPerson had to request another page; the next showVisitorList or
     * showLikeList scrolls to the end, reports the first new user and lowers the flag.
     */
    private boolean mScrollToLastVisitor = false;
    private boolean mScrollToLastPeople = false;
    /**
     * Current page per tab, reset to 1 on refresh and raised on load-more; the show and finish
     * callbacks treat page 1 as a refresh.
     */
    private int[] mPageNumbers = {1, 1, 1, 1, 1, 1};
    /**
     * Tabs other than messages start true, so the first switchTab into a tab with no rows triggers
     * autoRefresh; the flag is then cleared for good.
     */
    private boolean[] mFirstLoadFlags = {false, true, true, true, true, true};
    /**
     * Set when exposure data arrived while hidden; onFragmentShown applies mExposureInfos and
     * clears it.
     */
    private boolean mPendingExposure = false;
    /**
     * Pauses the carousel's auto-scroll on every scroll-state change and re-arms it 2000 ms after
     * the carousel comes to rest, so a user drag does not compete with the timer.
     */
    RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A detached fragment leaves the carousel alone, so no task is re-posted after the
            // fragment leaves its activity.
            if (isDetached()) {
                return;
            }
            if (mAutoScrollTask != null) {
                mRcvCircleNotice.removeCallbacks(mAutoScrollTask);
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mAutoScrollTask != null) {
                mRcvCircleNotice.postDelayed(mAutoScrollTask, EXPOSURE_REFRESH_INTERVAL);
            }
        }
    };
    /**
     * Reset before each rewarded video; onReward sets it and onClose reads it, so the profile
     * opens only after a reward was granted.
     */
    private boolean mUnlockSuccess = false;

    @Override
    @NonNull
    public RongIMConversationPresenter createPresenter() {
        return new RongIMConversationPresenter(this);
    }

    /**
     * Creates the fragment with an empty argument Bundle; all state is set up later through the
     * lifecycle callbacks.
     */
    public static RongIMConversationChatFragment newInstance() {
        Bundle args = new Bundle();
        RongIMConversationChatFragment fragment = new RongIMConversationChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // mLikeAdapter is created in initRecyclerViews, so null means the lists are not built yet;
        // HomeDataLoadFinishEvent may already have built them.
        if (mLikeAdapter == null) {
            initExposureList();
            initRecyclerViews();
            initNoticeList();
        }
        onPreload();
        // Must follow initRecyclerViews, because loadConversations writes into
        // conversationAdapter, which initMessageTab creates.
        loadConversations();
        mSwipeLoadLayouts[TAB_MESSAGE].setVisibility(View.VISIBLE);
        mRcvExposure.setVisibility(View.VISIBLE);
        // ExposureCache.load yields an Object array with the saved index at 0 and the timestamp at
        // 1; the casts need exactly an Integer and a Long in those slots.
        Object[] result = ExposureCache.load();
        mExposureIndex = (Integer) result[0];
        mExposureTimeStamp = (Long) result[1];
        startBreathAnimIfNeeded();
        ((RongIMConversationPresenter) mPresenter).attachView();
        ((RongIMConversationPresenter) mPresenter).loadExposureList(mExposureIndex, mExposureTimeStamp);
        showExposureNormal();
        // The carousel task is created before its first post; the scroll listener from
        // initNoticeList does nothing until this field is set.
        mAutoScrollTask = new AutoScrollTask(mRcvCircleNotice);
        mRcvCircleNotice.postDelayed(mAutoScrollTask, EXPOSURE_REFRESH_INTERVAL);
        // The floating grab-chat entry is shown here for every user type except 2.
        if (MyApp.getInstance().getCurrentUser().getUserType() != 2) {
            updateGrapChatVisibility(true);
        }
    }

    private void initExposureList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRcvExposure.setLayoutManager(manager);
        // The adapter receives the horizontal layout manager along with the list;
        // RecyclerViewUtils.setup then applies shared list settings.
        mExposureAdapter = new ChatExposureAdapter(manager);
        mRcvExposure.setAdapter(mExposureAdapter);
        RecyclerViewUtils.setup(mRcvExposure);

        // When the progress ring finishes, onExposureAnimEnd resets the icons and starts the
        // 15-second icon timer.
        mExposureProgressView.setOnAnimatorEndListener(() -> onExposureAnimEnd());

        // The ring starts drawing at 180 degrees and is painted with a three-colour gradient from
        // the chat exposure colour resources.
        mExposureProgressView.setAngleStart(180);
        mExposureProgressView.setProgressColors(new int[]{
                ContextCompat.getColor(mContext, R.color.chat_exposure_process_1),
                ContextCompat.getColor(mContext, R.color.chat_exposure_process_2),
                ContextCompat.getColor(mContext, R.color.chat_exposure_process_3)
        });
    }

    private void onExposureAnimEnd() {
        mExposureProgressView.setVisibility(View.GONE);
        mImgExposureAnim.setVisibility(View.VISIBLE);
        // The avatar view is filled with plain white so only the animated image shows over it once
        // the exposure ends.
        mImgExposure.setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white)));
        mImgExposureNormal.setVisibility(View.GONE);
        // The icon timer starts here, after the ring ends; startExposureAnim cancels it again when
        // a new exposure begins.
        scheduleExposureTimer();
    }

    /**
     * Hides the static icon and shows the animated one; the null checks let a late timer tick pass
     * when the bound views are already gone.
     */
    private void showExposureNormal() {
        if (mImgExposureNormal != null && mImgExposureAnim != null) {
            mImgExposureNormal.setVisibility(View.GONE);
            mImgExposureAnim.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the icon timer first so a tick cannot flip the icons mid-animation, hides both
     * icons, shows the user's avatar inside the ring and starts the heart and ring animations; the
     * ring's end listener leads to onExposureAnimEnd.
     */
    private void startExposureAnim() {
        cancelExposureTimer();
        mImgExposureNormal.setVisibility(View.GONE);
        mImgExposureAnim.setVisibility(View.GONE);
        ImageLoader.with(this)
                .load(MyApp.getInstance().getCurrentUser().getHeadPortrait())
                .placeholder(R.mipmap.place_holder_home)
                .into(mImgExposure);
        mExposureProgressView.setVisibility(View.VISIBLE);
        mExposureHeartOpenAnimView.startAnim(mImgExposure);
        mExposureProgressView.startAnimation();
    }

    /**
     * An existing timer is cancelled only while the ring is idle. createExposureTimerTask then
     * replaces both fields, and the first tick comes 15000 ms later, then every 15000 ms.
     */
    private void scheduleExposureTimer() {
        if (mExposureTimer != null && !mExposureProgressView.isRunning()) {
            cancelExposureTimer();
        }
        createExposureTimerTask();
        mExposureTimer.schedule(mExposureTask, EXPOSURE_CHECK_PERIOD, EXPOSURE_CHECK_PERIOD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeChatterEvent(BecomeChatterEvent event) {
        // The grab-chat entry is hidden when the event reports the user as a chatter and shown
        // when isChatter is false.
        updateGrapChatVisibility(!event.isChatter);
    }

    private void updateGrapChatVisibility(boolean visible) {
        // Nothing happens without an activity or with FeatureFlags disabled; the view is created
        // on first use and later calls only toggle its visibility.
        if (getActivity() != null && FeatureFlags.isEnabled()) {
            if (mGrapChatView == null) {
                mGrapChatView = GrapChatView.create(getActivity(), mRoot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are ignored so a second permission request cannot
                        // stack on the first.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // Requests the permissions from PermissionHelper.getRequiredPermissions
                        // and opens GrapChatActivity only when they are granted.
                        PermissionHelper permissionHelper = new PermissionHelper(getActivity());
                        permissionHelper.setPermissions(PermissionHelper.getRequiredPermissions());
                        permissionHelper.request(granted -> onPermissionGranted(granted));
                    }

                    private void onPermissionGranted(boolean granted) {
                        if (granted) {
                            GrapChatActivity.start(getActivity());
                        }
                    }
                });
            }
            mGrapChatView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any running refresh timer is cancelled first, so repeated showExposureList calls leave one
     * timer ticking every REFRESH_PERIOD.
     */
    private void scheduleRefreshTimer() {
        if (mRefreshTimer != null) {
            cancelRefreshTimer();
        }
        createRefreshTimerTask();
        mRefreshTimer.schedule(mRefreshTask, REFRESH_PERIOD, REFRESH_PERIOD);
    }

    /**
     * Timer tasks run on the Timer's own background thread, so the tick moves to the UI thread
     * before touching views and is dropped once the activity is gone or destroyed.
     */
    private void createExposureTimerTask() {
        mExposureTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null && !activity.isDestroyed()) {
                    activity.runOnUiThread(() -> refreshExposure());
                }
            }

            private void refreshExposure() {
                showExposureNormal();
            }
        };
        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is created along
        // with each new task.
        mExposureTimer = new Timer();
    }

    private void createRefreshTimerTask() {
        // Runs on the Timer thread and calls the presenter from there, passing the exposure
        // adapter's last timestamp as the cursor together with the current index.
        mRefreshTask = new TimerTask() {
            @Override
            public void run() {
                ((RongIMConversationPresenter) mPresenter).loadExposureList(mExposureIndex,
                        mExposureAdapter.getLastTimeStamp());
            }
        };
        mRefreshTimer = new Timer();
    }

    /**
     * Cancels and clears both the timer and its task; fields that are already null are skipped.
     */
    private void cancelRefreshTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
        if (mRefreshTask != null) {
            mRefreshTask.cancel();
            mRefreshTask = null;
        }
    }

    private void cancelExposureTimer() {
        if (mExposureTimer != null) {
            mExposureTimer.cancel();
            mExposureTimer = null;
        }
        if (mExposureTask != null) {
            mExposureTask.cancel();
            mExposureTask = null;
        }
    }

    /**
     * Registers PRIVATE as the shown type, empties the list and either loads the first page or,
     * while RongIMClient reports UNCONNECTED, marks the load pending for the ConnectEvent handler.
     */
    protected void loadConversations() {
        mIsInitialized = true;
        ConversationTypeFlag typeFlag = new ConversationTypeFlag();
        typeFlag.type = Conversation.ConversationType.PRIVATE;
        typeFlag.enabled = false;
        mTypeFlags.add(typeFlag);
        // Starting from an empty list makes fetchConversations ask for the first page, because its
        // cursor is 0 when the adapter holds no rows.
        conversationAdapter.setNewData(new ArrayList<>());
        if (RongIMClient.getInstance().getCurrentConnectionStatus()
                .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)) {
            RLog.d(TAG, "RongCloud haven't been connected yet, so the conversation list display blank !!!");
            mConnectionPending = true;
        } else {
            loadConversationList(getConversationTypes());
        }
    }

    @Override
    public void initViews() {
        mTypeFlags = new ArrayList<>();
        // Registered here; onDestroy unregisters. The two arrays below fix the tab order that
        // every other per-tab array follows.
        EventBus.getDefault().register(this);
        mRecyclerViews = new RecyclerView[]{mRcvMessage, mRcvFriend, mRcvSayHi, mRcvVisitor, mRcvLike, mRcvSystemNotice};
        mSwipeLoadLayouts = new SwipeLoadLayout[]{mSwipeLoadLayoutMsg, mSwipeLoadLayoutFriend, mSwipeLoadLayoutSayHi,
                mSwipeLoadLayoutVisitor, mSwipeLoadLayoutLike, mSwipeLoadLayoutSystemNotice};
        // Fills the message badge early, before the lists are built; the total badge waits until
        // mBadgeViews exists.
        refreshMsgUnread();
        // Loads the animated exposure image through Glide with the application context, so the
        // load is not bound to this fragment's lifecycle.
        Glide.with(MyApp.getInstance()).load(R.mipmap.expose_anmi).into(mImgExposureAnim);
    }

    private void initNoticeList() {
        // PagerSnapHelper makes the carousel stop on one notice per page; the custom layout
        // manager's speed is set to 3.0 for the auto-scroll steps.
        new PagerSnapHelper().attachToRecyclerView(mRcvCircleNotice);
        ControlScrollSpeedLayoutManager noticeLlm = new ControlScrollSpeedLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        noticeLlm.setSpeed(3.0F);
        mRcvCircleNotice.setLayoutManager(noticeLlm);
        // The notice adapter gets the conversation adapter, the header view and the message list,
        // so it can work on the header that holds it.
        mNoticeAdapter = new ChatNoticeAdapter(new ArrayList<>(), noticeLlm, conversationAdapter, mCircleNoticeView, mRcvMessage);
        mRcvCircleNotice.setNestedScrollingEnabled(false);
        // Removing before adding keeps a single copy of the listener if this method runs again.
        mRcvCircleNotice.removeOnScrollListener(mRecyclerScrollListener);
        mRcvCircleNotice.addOnScrollListener(mRecyclerScrollListener);
        // A tapped notice is tracked and switches to the notice's tab in expanded mode; the
        // subscription is released through addDisposable.
        addDisposable(mNoticeAdapter.getNoticeSubject().subscribe((Consumer<IMNoticeInfo>) info -> onNoticeClick(info)));
        mRcvCircleNotice.setAdapter(mNoticeAdapter);
        loadNoticeData();
    }

    private void onNoticeClick(IMNoticeInfo info) throws Exception {
        EventTracker.trackNoticeClick();
        // The notice's type doubles as the tab index, and expanded is true, see switchTab.
        switchTab(info.type, true);
    }

    private void loadNoticeData() {
        ((RongIMConversationPresenter) mPresenter).loadNotice();
    }

    private void initBadgesAndBehaviors() {
        // Badges, close icons, tab headers and nested views follow the same tab order; each nested
        // view's CoordinatorLayout params must carry a ChatChildBehavior, which switchTab
        // activates for the current tab.
        mBadgeViews = new UnreadCountView[]{mBadgeMsg, mBadgeFriend, mBadgeSayhi, mBadgeVisitor, mBadgeLike,
                mBadgeSystemNotice};
        mCloseViews = new View[]{mIvCloseMsg, mIvCloseFriend, mIvCloseSayHi, mIvCloseVisitor,
                mIvCloseLike, mIvCloseSystemNotice};
        // The message tab starts expanded and the others collapsed; the array length also sizes
        // mChildBehaviors.
        mTabSelected = new boolean[]{true, false, false, false, false, false};
        mChildBehaviors = new ChatChildBehavior[mTabSelected.length];
        mTabContentViews = new View[]{mLytMsg, mLytFriend, mLytSayHi, mLytVisitor, mLytLike, mLytSystemNotice};
        mNestedViews = new View[]{mNestedMsg, mNestedFriend, mNestedSayHi, mNestedVisitor, mNestedLike, mNestedSystemNotice};
        for (int i = 0, length = mNestedViews.length; i < length; i++) {
            View view = mNestedViews[i];
            mChildBehaviors[i] = (ChatChildBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
        }
    }

    private void initRecyclerViews() {
        // Read once here; later writes go to CreateTimeCache but do not update this array until
        // the lists are built again.
        mLastCreateTimes = CreateTimeCache.getAll();
        mNeedFirstLoad = new boolean[]{false, false, false, false, false, false};
        // Only the message tab counts as loaded at start; the others become loaded when their
        // first page arrives.
        mLoadedTabs = new boolean[]{true, false, false, false, false, false};

        initBadgesAndBehaviors();

        mAdapters = new BaseQuickAdapter[mRecyclerViews.length];
        mLayoutManagers = new LinearLayoutManager[mRecyclerViews.length];
        mEmptyViewHolders = new LoadStateHelper[mRecyclerViews.length];
        mContentBehaviors = new ChatContentBehavior[mRecyclerViews.length];
        mPendingLikeIds = new ArrayList<>();
        mPendingVisitorIds = new ArrayList<>();

        for (int i = 0; i < mRecyclerViews.length; i++) {
            RecyclerView recyclerView = mRecyclerViews[i];
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManagers[i] = linearLayoutManager;
            recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerViewUtils.setup(recyclerView);
            // The message list keeps its default item animator; the other lists use
            // ChatItemAnimator with the add and change durations above.
            if (i != 0) {
                ChatItemAnimator chatItemAnimator = new ChatItemAnimator();
                chatItemAnimator.setChangeDuration(ANIM_CHANGE_DURATION);
                chatItemAnimator.setAddDuration(ANIM_ADD_DURATION);
                recyclerView.setItemAnimator(chatItemAnimator);
            }
            // Every slot receives the behavior from mLytContent's layout params, so all six
            // entries refer to the same object and the loaded listener is set on it six times.
            mContentBehaviors[i] = (ChatContentBehavior) ((CoordinatorLayout.LayoutParams) mLytContent.getLayoutParams()).getBehavior();
            if (mContentBehaviors[i] != null) {
                mContentBehaviors[i].setOnTabLoadedListener(loaded -> setTabLoaded(loaded));
            }
        }
        // The message list's layout manager, used for visibility checks on conversation rows.
        mLinearLayoutManager = mLayoutManagers[0];

        initMessageTab();
        initFriendTab();
        initSayHiTab();
        initVisitorTab();
        initLikeTab();
        initSystemTab();
        // setLoadEnabled(false) is applied to every swipe layout, and each one gets an idle
        // handler that calls autoRefresh once the main queue goes idle.
        for (SwipeLoadLayout swipeLoadLayout : mSwipeLoadLayouts) {
            swipeLoadLayout.setLoadEnabled(false);
            setupIdleAutoRefresh(swipeLoadLayout);
        }
        for (int i = 0; i < mAdapters.length; i++) {
            BaseQuickAdapter adapter = mAdapters[i];
            int tab = i;
            // The retry action of each empty view auto-refreshes that tab's swipe layout; tab is
            // copied to a local so the lambda captures this iteration's value.
            mEmptyViewHolders[i] = new LoadStateHelper(adapter, mContext, view -> retryLoad(tab, view));
            mEmptyViewHolders[i].setEmptyBackground(R.color.white);
            mEmptyViewHolders[i].setEmptyImage(R.mipmap.bg_layout_empty_content_message);
            mEmptyViewHolders[i].setLoadingImage(R.drawable.loading_data_fly_version_two);
            // Every tab but messages starts in the loading state until its first page answers.
            if (i != TAB_MESSAGE) {
                mEmptyViewHolders[i].showLoading();
            }
        }
        // Tab-specific empty images replace the generic one set in the loop.
        mEmptyViewHolders[TAB_MESSAGE].setEmptyImage(R.mipmap.empty_state_no_msg);
        mEmptyViewHolders[TAB_FRIEND].setEmptyImage(R.mipmap.empty_state_no_friends);
        mEmptyViewHolders[TAB_SAY_HI].setEmptyImage(R.mipmap.empty_state_no_sayhi);
        mEmptyViewHolders[TAB_VISITOR].setEmptyImage(R.mipmap.empty_state_no_visitior);
        mEmptyViewHolders[TAB_LIKE].setEmptyImage(R.mipmap.empty_state_no_like);
        mEmptyViewHolders[TAB_SYSTEM_NOTICE].setEmptyImage(R.mipmap.empty_state_no_msg);
    }

    /**
     * Called by ChatContentBehavior: a loaded tab is marked collapsed, its close icon goes back to
     * full scale and the breathing animation stops; an unloaded tab is marked expanded and may
     * start breathing.
     */
    private void setTabLoaded(boolean loaded) {
        mTabSelected[mCurrentTab] = !loaded;
        if (!loaded) {
            startBreathAnimIfNeeded();
        } else {
            resetCloseIconScale();
            cancelBreathAnim();
        }
    }

    private void retryLoad(int tab, View view) {
        // Retry from the empty view runs the same auto-refresh as a pull on that tab's list.
        mSwipeLoadLayouts[tab].autoRefresh((RefreshLayout) mSwipeLoadLayouts[tab]);
    }

    private void initMessageTab() {
        // When the header's visibility changes, auto-scroll is cancelled and, if the header became
        // visible, restarted at once; nothing happens while the carousel itself is hidden or the
        // fragment is detached.
        conversationAdapter = new ConversationAdapter(new ArrayList<>(), new ConversationAdapter.OnHeaderStateListener() {
            @Override
            public void onHeaderStateChanged(boolean visible) {
                if (mRcvCircleNotice.getVisibility() == View.VISIBLE) {
                    if (isDetached()) {
                        return;
                    }
                    if (mAutoScrollTask != null) {
                        mRcvCircleNotice.removeCallbacks(mAutoScrollTask);
                    }
                    if (visible && mAutoScrollTask != null) {
                        mRcvCircleNotice.postDelayed(mAutoScrollTask, 0L);
                    }
                }
            }
        });
        // Inflated without a parent because onTabVisibilityChanged attaches it as the adapter's
        // header only while notices exist.
        mCircleNoticeView = LayoutInflater.from(mContext).inflate(R.layout.weight_fragment_chat_circle_notice, null);
        mRcvCircleNotice = (RecyclerView) mCircleNoticeView.findViewById(R.id.rcv_circle_notice);
        mRcvMessage.setAdapter(conversationAdapter);
        mAdapters[0] = conversationAdapter;
        conversationAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onConversationItemClick(adapter, view, position));
        // Message list paging: load-more fetches the next page from the last row's sent time;
        // pull-to-refresh is an empty callback.
        mSwipeLoadLayouts[0].setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                loadConversationList(getConversationTypes());
            }

            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
            }
        });
    }

    /**
     * Tapping the row opens the conversation; the delete button removes it from RongIMClient and
     * also clears its messages, since removeAll is true.
     */
    private void onConversationItemClick(BaseQuickAdapter adapter, View view, int position) {
        UIConversation conversation = (UIConversation) adapter.getItem(position);
        if (conversation == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cyt_container:
                UserInfoUtils.openConversation(mContext, conversation);
                EventTracker.trackConversationClick();
                break;
            case R.id.txt_delete:
                removeConversation(conversation.getTargetId(), true);
                break;
        }
    }

    private void initSayHiTab() {
        mSayHiAdapter = new SayHiAdapter(mContext);
        mRecyclerViews[TAB_SAY_HI].setAdapter(mSayHiAdapter);
        mAdapters[TAB_SAY_HI] = mSayHiAdapter;
        mSayHiAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onSayHiItemClick(adapter, view, position));
        // Say-hi paging: load-more asks for the next page, refresh resets to page 1; the boolean
        // tells the presenter which case it is and comes back as showSayHiList's refresh flag.
        mSwipeLoadLayouts[TAB_SAY_HI].setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                mPageNumbers[TAB_SAY_HI]++;
                ((RongIMConversationPresenter) mPresenter).loadSayHi(false, mPageNumbers[TAB_SAY_HI]);
            }

            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
                mPageNumbers[TAB_SAY_HI] = 1;
                ((RongIMConversationPresenter) mPresenter).loadSayHi(true, mPageNumbers[TAB_SAY_HI]);
            }
        });
    }

    private void onSayHiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position -1 (no adapter position) is ignored; the tapped avatar view goes to
        // createIntent with 12 as the source argument.
        if (position == -1) {
            return;
        }
        SayHiUserInfo sayHiUserInfo = (SayHiUserInfo) mSayHiAdapter.getData().get(position);
        if (sayHiUserInfo == null) {
            return;
        }
        View headView = view.findViewById(R.id.iv_item_chat_conversation_head);
        Intent intent = PersonalInfoActivity.createIntent(mContext, sayHiUserInfo.getTargetTalkId(), 12,
                ImageUrlUtils.getAvatarUrl(sayHiUserInfo.getHeadPortrait()), headView, null);
        mContext.startActivity(intent);
        // Passing 0 for both animations turns off the default activity transition.
        getActivity().overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiListUpdateEvent(SayHiUpdateEvent event) {
        if (event.info == null) {
            return;
        }
        boolean needNotifyDataChanged = false;

        // A row with the same target talk id is removed first, so an add moves that user to the
        // top instead of duplicating; the loop breaks right after removing, which avoids a
        // ConcurrentModificationException from the for-each iterator.
        if (mSayHiAdapter.getData() != null) {
            for (SayHiUserInfo info : mSayHiAdapter.getData()) {
                if (TextUtils.equals(event.info.getTargetTalkId(), info.getTargetTalkId())) {
                    mSayHiAdapter.getData().remove(info);
                    needNotifyDataChanged = true;
                    break;
                }
            }
        }
        // Only TYPE_ADD inserts; any other event type ends as a removal.
        if (event.type == SayHiUpdateEvent.TYPE_ADD) {
            mSayHiAdapter.getData().add(0, event.info);
            needNotifyDataChanged = true;
        }
        if (needNotifyDataChanged) {
            mSayHiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSayHiList(List<SayHiUserInfo> userInfos, int totalSize, boolean refresh) {
        // An empty first page shows the empty view and leaves the old rows; a non-empty one
        // replaces them, and later pages are appended.
        if (refresh) {
            if (userInfos.size() == 0) {
                if (mEmptyViewHolders == null) return;
                mEmptyViewHolders[TAB_SAY_HI].showEmpty();
            } else {
                mAdapters[TAB_SAY_HI].setNewData(userInfos);
            }
        } else {
            mAdapters[TAB_SAY_HI].addData((Collection) userInfos);
        }
        // finishLoad receives the refresh flag and this page's size.
        mSwipeLoadLayouts[TAB_SAY_HI].finishLoad(refresh, userInfos.size());
    }

    private void initVisitorTab() {
        mVisitorAdapter = new VisitorAdapter(mContext);
        mRecyclerViews[TAB_VISITOR].setAdapter(mVisitorAdapter);
        mAdapters[TAB_VISITOR] = mVisitorAdapter;
        mVisitorAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onVisitorItemClick(adapter, view, position));
        mSwipeLoadLayouts[TAB_VISITOR].setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                mPageNumbers[TAB_VISITOR]++;
                ((RongIMConversationPresenter) mPresenter).loadVisitors(false, mPageNumbers[TAB_VISITOR]);
            }

            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
                // Before reloading page 1, clearTab zeroes the badge and marks the tab read, but
                // only when rows are already shown.
                if (mAdapters[TAB_VISITOR] != null && mAdapters[TAB_VISITOR].getData().size() > 0) {
                    clearTab(TAB_VISITOR);
                }
                mPageNumbers[TAB_VISITOR] = 1;
                ((RongIMConversationPresenter) mPresenter).loadVisitors(true, mPageNumbers[TAB_VISITOR]);
            }
        });
    }

    private void onVisitorItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == -1) {
            return;
        }
        VisitorUserInfo info = (VisitorUserInfo) mVisitorAdapter.getData().get(position);
        if (info == null) {
            return;
        }
        // An unread row is marked read locally and the tab badge recomputed from the rows still
        // unread.
        if (info.unread) {
            info.setUnread(false);
            mVisitorAdapter.setData(position, info);
            refreshTabBadge(TAB_VISITOR);
        }
        // The first row is read before the switch; the profile intent carries its talk id and the
        // last loaded row's talk id as first and last ids.
        VisitorUserInfo firstInfo = (VisitorUserInfo) mVisitorAdapter.getItem(0);
        String talkId = info.getTalkId();
        String id = info.id;

        switch (view.getId()) {
            case R.id.view_container:
                EventTracker.trackVisitorClick();
                ((RongIMConversationPresenter) mPresenter).onVisitorClick(id);
                View headView = view.findViewById(R.id.iv_item_chat_conversation_head);
                Intent intent = PersonalInfoActivity.createIntent(mContext, talkId, 5,
                        info.getHeadPortraitWithSize(), headView, info);
                intent.putExtra("bundle_first_talk_id", firstInfo.getTalkId());
                VisitorUserInfo lastInfo = (VisitorUserInfo) mVisitorAdapter.getItem(mVisitorAdapter.size() - 1);
                intent.putExtra("bundle_last_talk_id", lastInfo.getTalkId());
                mContext.startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            // The delete button sends the same presenter call as opening the row.
            case R.id.img_delete:
                ((RongIMConversationPresenter) mPresenter).onVisitorClick(id);
                break;
        }
    }

    private void initSystemTab() {
        mSystemAdapter = new SystemAdapter();
        mRecyclerViews[TAB_SYSTEM_NOTICE].setAdapter(mSystemAdapter);
        mAdapters[TAB_SYSTEM_NOTICE] = mSystemAdapter;
        mSwipeLoadLayouts[TAB_SYSTEM_NOTICE].setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                // System paging takes only the page number; on refresh the rows are cleared
                // through clearTab before page 1 is requested.
                mPageNumbers[TAB_SYSTEM_NOTICE]++;
                ((RongIMConversationPresenter) mPresenter).loadSystem(mPageNumbers[TAB_SYSTEM_NOTICE]);
            }

            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
                mPageNumbers[TAB_SYSTEM_NOTICE] = 1;
                if (mAdapters[TAB_SYSTEM_NOTICE] != null && mAdapters[TAB_SYSTEM_NOTICE].getData().size() > 0) {
                    clearTab(TAB_SYSTEM_NOTICE);
                }
                ((RongIMConversationPresenter) mPresenter).loadSystem(mPageNumbers[TAB_SYSTEM_NOTICE]);
            }
        });
        // Delete and item clicks arrive as Rx streams from SystemAdapter; both subscriptions are
        // released through addDisposable.
        addDisposable(mSystemAdapter.getDeleteClicks().subscribe((Consumer<Long>) itemId -> onSystemDeleteClick(itemId)));
        addDisposable(mSystemAdapter.getItemClicks().subscribe((Consumer<SystemMessageInfo>) info -> onSystemItemSelected(info)));
    }

    private void onSystemDeleteClick(Long itemId) throws Exception {
        ((RongIMConversationPresenter) mPresenter).deleteSystem(itemId);
    }

    private void onSystemItemSelected(SystemMessageInfo info) throws Exception {
        openSystemDetail(info);
    }

    private void openSystemDetail(SystemMessageInfo info) {
        // Recounts the system badge first. Info types 231 and 232 switch MainActivity to its tab 4
        // instead of opening the detail screen, which requires mContext to be a MainActivity.
        refreshTabBadge(TAB_SYSTEM_NOTICE);
        Logger.log("--点击系统消息", "infoType:" + info.infoType);
        if (info.infoType != 231 && info.infoType != 232) {
            SystemMessageDetailActivity.start(mContext, info);
        } else {
            ((MainActivity) mContext).selectTab(4);
        }
    }

    private void initLikeTab() {
        mLikeAdapter = new LikeAdapter(mContext);
        mLikeAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onLikeItemClick(adapter, view, position));
        // Only the like list gets ChatItemDecoration.
        mRecyclerViews[TAB_LIKE].addItemDecoration(new ChatItemDecoration(mContext));
        mRecyclerViews[TAB_LIKE].setAdapter(mLikeAdapter);
        mAdapters[TAB_LIKE] = mLikeAdapter;
        mSwipeLoadLayouts[TAB_LIKE].setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                mPageNumbers[TAB_LIKE]++;
                ((RongIMConversationPresenter) mPresenter).loadLikes(false, mPageNumbers[TAB_LIKE]);
            }

            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
                if (mAdapters[TAB_LIKE] != null && mAdapters[TAB_LIKE].getData().size() > 0) {
                    clearTab(TAB_LIKE);
                }
                mPageNumbers[TAB_LIKE] = 1;
                ((RongIMConversationPresenter) mPresenter).loadLikes(true, mPageNumbers[TAB_LIKE]);
            }
        });
    }

    private void onLikeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == -1) {
            return;
        }
        VisitorUserInfo currentInfo = (VisitorUserInfo) mLikeAdapter.getData().get(position);
        // The row is marked read locally and the like badge recomputed before any branch below
        // runs.
        if (currentInfo.unread) {
            currentInfo.setUnread(false);
            mLikeAdapter.setData(position, currentInfo);
            refreshTabBadge(TAB_LIKE);
        }
        if (view.getId() == R.id.tv_item_chat_conversation_time) {
            //跳转到互相喜欢的界面前统计数据
            AppCountInfoManage.addMatchSidesLikedPairingCount();
            AppCountInfoManage.addMatchLikedPairingCount();
            EventTracker.trackLikeTimeClick();
            // Status is set to 3 before likeUser is called, so further taps on the same row send
            // no second request while it stays 3.
            if (currentInfo.getStatus() != 3) {
                currentInfo.setStatus(3);
                adapter.notifyItemChanged(position);
                ((RongIMConversationPresenter) mPresenter).likeUser(currentInfo.getTalkId());
            }
        } else if (view.getId() == R.id.view_container) {
            // Users with vip above 0 open the full profile, with the first loaded talk id
            // attached; 6 is the source argument, the value navigateToPerson and the people events
            // check for the like list.
            if (MyApp.getInstance().getCurrentUser().getVip() > 0) {
                EventTracker.trackLikeItemClick();
                View headView = view.findViewById(R.id.iv_item_chat_conversation_head);
                Intent intent = PersonalInfoActivity.createIntent(mContext, currentInfo.getTalkId(), 6,
                        currentInfo.getHeadPortraitWithSize(), headView, currentInfo);
                VisitorUserInfo firstInfo = (VisitorUserInfo) mLikeAdapter.getItem(0);
                intent.putExtra("bundle_first_talk_id", firstInfo.getTalkId());
                // The last id is passed only when no more pages exist.
                if (!mSwipeLoadLayouts[TAB_LIKE].hasMore()) {
                    VisitorUserInfo lastInfo = (VisitorUserInfo) mLikeAdapter.getItem(mLikeAdapter.size() - 1);
                    intent.putExtra("bundle_last_talk_id", lastInfo.getTalkId());
                }
                mContext.startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            } else if (currentInfo.isUnLock()) {
                Intent intent = PersonalInfoActivity.createIntent(mContext, currentInfo.getTalkId(), 6, null, null, currentInfo);
                intent.putExtra("bundle_first_talk_id", currentInfo.getTalkId());
                intent.putExtra("bundle_last_talk_id", currentInfo.getTalkId());
                mContext.startActivity(intent);
            } else if (AppConfig.videoUnlockEnabled && getActivity() != null) {
                CommonDialog dialog = new CommonDialog.Builder(getActivity()).setCancelable(false).build();
                dialog.setMessage(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_one_unlock_like_times));
                dialog.setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        unlockUser(currentInfo);
                    }

                    @Override
                    public void onCancel() {
                        OpenVipDialogActivity.start(getActivity(), mContext, REQUEST_OPEN_VIP, 3);
                    }
                });
                dialog.show();
            } else {
                EventTracker.trackUnlockClick();
                OpenVipDialogActivity.start(this, mContext, REQUEST_OPEN_VIP, 3);
            }
        } else if (view.getId() == R.id.img_delete) {
            // The delete request carries the talk id and the row's searchEdgeId, converted with
            // Long.valueOf.
            EventTracker.trackDeleteClick();
            ((RongIMConversationPresenter) mPresenter).deleteLike(currentInfo.getTalkId(), Long.valueOf(currentInfo.searchEdgeId));
        }
    }

    /**
     * Shows a loading dialog until the video appears or fails. onReward marks the row unlocked,
     * re-renders the list and stores a LikeMeUnlockPersonInfo row pairing the current and the
     * other talk id; onClose then opens the profile, but only after onReward ran.
     */
    private void unlockUser(VisitorUserInfo currentInfo) {
        mUnlockSuccess = false;
        showLoadingDialog();
        RewardVideoManager.getInstance().showUnlockVideo(getActivity(), new RewardVideoManager.Callback() {
            @Override
            public void onClose() {
                if (!mUnlockSuccess) {
                    return;
                }
                Intent intent = PersonalInfoActivity.createIntent(mContext, currentInfo.getTalkId(), 6, null, null, currentInfo);
                intent.putExtra("bundle_first_talk_id", currentInfo.getTalkId());
                intent.putExtra("bundle_last_talk_id", currentInfo.getTalkId());
                mContext.startActivity(intent);
            }

            @Override
            public void onReward(String result) {
                mUnlockSuccess = true;
                currentInfo.setUnLock(true);
                mLikeAdapter.notifyDataSetChanged();
                LikeMeUnlockPersonInfo info = new LikeMeUnlockPersonInfo();
                info.setTalkId(MyApp.getInstance().getTalkId());
                info.setOtherTalkId(currentInfo.getTalkId());
                MyApp.getInstance().getDaoSession().getLikeMeUnlockPersonInfoDao().insert(info);
            }

            @Override
            public void onShow() {
                hideLoadingDialog();
            }

            @Override
            public void onError() {
                hideLoadingDialog();
                ToastUtils.show(R.string.no_net);
            }
        });
    }

    private void setupIdleAutoRefresh(SwipeLoadLayout layout) {
        // Looper.myQueue() is the queue of the calling thread, so this must run on the main
        // thread; the handler fires when that queue next goes idle.
        Looper.myQueue().addIdleHandler(new SwipeLoadIdleHandler(layout));
    }

    private void initFriendTab() {
        mFriendAdapter = new FriendAdapter();
        mFriendAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onFriendItemClick(adapter, view, position));
        mRecyclerViews[TAB_FRIEND].setAdapter(mFriendAdapter);
        mAdapters[TAB_FRIEND] = mFriendAdapter;
        mSwipeLoadLayouts[TAB_FRIEND].setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                // Friend paging passes mTalkId with the page number; refresh clears the tab
                // through clearTab when rows are shown.
                mPageNumbers[TAB_FRIEND]++;
                ((RongIMConversationPresenter) mPresenter).loadFriends(mPageNumbers[TAB_FRIEND], mTalkId);
            }

            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
                mPageNumbers[TAB_FRIEND] = 1;
                if (mAdapters[TAB_FRIEND] != null && mAdapters[TAB_FRIEND].getData().size() > 0) {
                    clearTab(TAB_FRIEND);
                }
                ((RongIMConversationPresenter) mPresenter).loadFriends(mPageNumbers[TAB_FRIEND], mTalkId);
            }
        });
    }

    private void onFriendItemClick(BaseQuickAdapter adapter, View view, int position) {
        VisitorUserInfo friendInfo = (VisitorUserInfo) adapter.getItem(position);
        // The fast-click guard and a missing row both end the click before any state changes.
        if (ClickUtils.isFastClick() || friendInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_container:
                // A row counts as unread when its unread flag is set or its red-point count is not
                // 0; both are cleared before the badge is recomputed.
                if (friendInfo.unread || friendInfo.getLastRedPointShowCount() != 0) {
                    friendInfo.setUnread(false);
                    friendInfo.setLastRedPointShowCount(0);
                    mFriendAdapter.setData(position, friendInfo);
                    refreshTabBadge(TAB_FRIEND);
                }
                View headView = view.findViewById(R.id.iv_item_chat_conversation_head);
                Intent intent = PersonalInfoActivity.createIntent(mContext, friendInfo.getTalkId(), 7,
                        friendInfo.getHeadPortraitWithSize(), headView, friendInfo);
                mContext.startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.img_delete:
                // When getIsFriend() is 0 the row is removed locally through onFriendStatusChanged
                // with type 2 and no presenter call; otherwise updateFriend is sent with 2.
                if (friendInfo.getIsFriend() != null && friendInfo.getIsFriend().intValue() == 0) {
                    onFriendStatusChanged(friendInfo.getTalkId(), 2);
                } else {
                    ((RongIMConversationPresenter) mPresenter).updateFriend(friendInfo.getTalkId(), 2);
                }
                break;

            case R.id.tv_item_chat_conversation_time:
                // Rows whose getIsFriend() is 0 ignore this button; others send updateFriend with
                // 3.
                if (friendInfo.getIsFriend() != null && friendInfo.getIsFriend().intValue() == 0) {
                    return;
                }
                ((RongIMConversationPresenter) mPresenter).updateFriend(friendInfo.getTalkId(), 3);
                EventTracker.trackFriendMessageClick();
                break;
        }
    }

    @Override
    public void bindListeners() {
        ivAdd.setOnClickListener(this);
    }

    private void showLightTips() {
        // Shows the cover once per talk id: the SpUtils flag is checked here and written after the
        // cover is added.
        if ((Boolean) SpUtils.get(getContext(), "key_msg_light_tips" + MyApp.getInstance().getTalkId(), Boolean.valueOf(false))) {
            return;
        }
        FrameLayout fl = (FrameLayout) getActivity().findViewById(android.R.id.content);
        // Posted to the content frame so the exposure icon has been laid out before its screen
        // position is read.
        fl.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mImgExposureNormal.getLocationOnScreen(location);
                View host = LayoutInflater.from(mRoot.getContext()).inflate(R.layout.layout_cover_msg_light, null);
                View rechargeView = host.findViewById(R.id.fl_recharge);
                ViewGroup.LayoutParams params = rechargeView.getLayoutParams();
                // The recharge area's height becomes the icon's y position on screen; an icon at y
                // = 420 px gives a 420 px tall area reaching down to it.
                params.height = location[1];
                rechargeView.setLayoutParams(params);
                rechargeView.requestLayout();
                // swallow touches so the cover blocks the page below
                host.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                host.findViewById(R.id.cross).setOnClickListener(v -> removeLightTips(fl, host, v));
                fl.addView(host);
                SpUtils.put(MyApp.getInstance(), "key_msg_light_tips" + MyApp.getInstance().getTalkId(), Boolean.valueOf(true));
            }

            private void removeLightTips(FrameLayout layout, View host, View v) {
                layout.removeView(host);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end for analytics are paired across onResume and onPause.
        PageAnalytics.onPageStart("聊天");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("聊天");
    }

    private void loadConversationList(Conversation.ConversationType[] types) {
        // Routes one fetched page: a non-empty one goes to processConversations, an empty one
        // shows the empty view and marks the load pending so the next connect retries; if
        // mEmptyViewHolders is still null that branch returns before onConversationsLoaded.
        fetchConversations(types, new ConversationListCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    processConversations(conversations);
                } else {
                    mConnectionPending = true;
                    if (mEmptyViewHolders == null) return;
                    mEmptyViewHolders[TAB_MESSAGE].showEmpty();
                }
                onConversationsLoaded(mCurrentTabHint);
            }

            @Override
            public void onFailure() {
                RLog.e(TAG, "getConversationList Error");
                onConversationsLoaded(mCurrentTabHint);
                mConnectionPending = true;
            }
        });
    }

    public void fetchConversations(Conversation.ConversationType[] types, ConversationListCallback<List<Conversation>> callback) {
        // Pages by sent time: the cursor is 0 for an empty list and otherwise the sent time of the
        // last row, with PAGE_SIZE rows per request; rows ending at sentTime 1700 ask for the next
        // 50 from 1700.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {

            @Override
            public void onSuccess(List<Conversation> conversations) {
                Activity activity = getActivity();
                if (activity != null && !activity.isDestroyed()) {
                    // The empty-state check is posted to the UI thread and runs apart from the
                    // filtering chain below.
                    activity.runOnUiThread(() -> showEmptyState(conversations));
                    // Filtering runs inside an Rx chain composed with RxSchedulers.ioToMain; a
                    // null from map (context, activity or callback gone) is treated by RxJava 2 as
                    // an error and ends in logError instead of deliverConversations.
                    addDisposable(Observable.just("")
                            .map(s -> filterConversations(activity, callback, conversations, s))
                            .compose(RxSchedulers.ioToMain())
                            .subscribe((Consumer<List>) list -> deliverConversations(callback, list),
                                    (Consumer<Throwable>) e -> logError(e)));
                }
            }

            private void showEmptyState(List<Conversation> conversations) {
                if (mSwipeLoadLayouts[TAB_MESSAGE] != null) {
                    // The empty view shows when the adapter is gone, or when it has no rows and
                    // this page is empty; otherwise finishLoad reports the page's size against
                    // PAGE_SIZE.
                    if (conversationAdapter == null
                            || conversationAdapter.getData().size() == 0 && (conversations == null || conversations.size() == 0)) {
                        if (mEmptyViewHolders == null) return;
                        mEmptyViewHolders[TAB_MESSAGE].showEmpty();
                        return;
                    }
                    mSwipeLoadLayouts[TAB_MESSAGE].finishLoad(conversations == null ? 0 : conversations.size(),
                            PAGE_SIZE, false);
                }
            }

            private List filterConversations(Activity activity, ConversationListCallback callback,
                                             List<Conversation> conversations, String s) throws Exception {
                // Keeps conversations that isBlockedConversation lets through; a null conversation
                // list yields an empty result rather than null.
                if (mContext != null && !activity.isFinishing() && callback != null) {
                    List<Conversation> filteredConversations = new ArrayList<>();
                    if (conversations != null) {
                        for (Conversation conversation : conversations) {
                            if (!isBlockedConversation(conversation.getConversationType(), conversation.getTargetId())) {
                                filteredConversations.add(conversation);
                            }
                        }
                    }
                    return filteredConversations;
                }
                return null;
            }

            private void deliverConversations(ConversationListCallback callback, List list) throws Exception {
                if (list != null) {
                    callback.onResult(list);
                }
            }

            private void logError(Throwable e) throws Exception {
                Logger.log("getConversationList   error  " + e);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> stopRefresh());
                if (callback != null) {
                    callback.onFailure();
                }
            }

            private void stopRefresh() {
                mSwipeLoadLayouts[TAB_MESSAGE].stopLoading(false);
            }
        }, conversationAdapter.getData().size() == 0 ? 0L
                : ((UIConversation) conversationAdapter.getData().get(conversationAdapter.getData().size() - 1)).getSentTime(),
                PAGE_SIZE, types);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.SyncReadStatusEvent event) {
        Conversation.ConversationType type = event.getType();
        String targetId = event.getTargetId();
        RLog.d(TAG, "SyncReadStatusEvent " + type + " " + targetId);
        int index = conversationAdapter == null ? -1 : conversationAdapter.indexOf(type, targetId);
        if (index >= 0) {
            ((UIConversation) conversationAdapter.getItem(index)).updateUnread(type, targetId);
            conversationAdapter.notifyDataSetChanged();
        }
        refreshMsgUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ReadReceiptEvent event) {
        Conversation.ConversationType type = event.getMessage().getConversationType();
        String targetId = event.getMessage().getTargetId();
        int originalIndex = conversationAdapter == null ? -1 : conversationAdapter.indexOf(type, targetId);
        boolean enabled = isTypeEnabled(type);
        RLog.d(TAG, "ReadReceiptEvent. targetId:" + event.getMessage().getTargetId() + ";originalIndex:" + originalIndex);
        if (!enabled) {
            if (originalIndex >= 0) {
                UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
                if (((ReadReceiptMessage) event.getMessage().getContent()).getLastMessageSendTime() >= uiConversation.getReadTime()
                        && uiConversation.getSenderId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                    uiConversation.setSentStatus(Message.SentStatus.READ);
                    uiConversation.setSentTime(event.getMessage().getSentTime());
                    conversationAdapter.notifyItemChanged(originalIndex);
                    return;
                }
            }
            mRecallMessages.add(event.getMessage());
        }
    }

    /**
     * Replays queued receipts against current rows and removes them through the iterator, which
     * avoids a ConcurrentModificationException. Example: a row with readTime 100 and sentTime 200;
     * a receipt at 150 marks it READ if this user sent the last message, and a receipt at 90 is
     * dropped as older than 200. Receipts whose row is absent stay queued.
     */
    private void consumePendingMessages(ArrayList<Message> messages) {
        Iterator<Message> iterator = messages.iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            Conversation.ConversationType type = message.getConversationType();
            String targetId = message.getTargetId();
            int originalIndex = conversationAdapter.indexOf(type, targetId);
            if (!isTypeEnabled(type) && originalIndex >= 0) {
                UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
                ReadReceiptMessage content = (ReadReceiptMessage) message.getContent();
                if (content.getLastMessageSendTime() >= uiConversation.getReadTime()
                        && uiConversation.getSenderId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                    uiConversation.setSentStatus(Message.SentStatus.READ);
                    uiConversation.setSentTime(content.getLastMessageSendTime());
                    conversationAdapter.notifyItemChanged(originalIndex);
                    iterator.remove();
                } else if (content.getLastMessageSendTime() < uiConversation.getSentTime()) {
                    RLog.d(TAG, "remove cache event. id:" + message.getTargetId());
                    iterator.remove();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.MessageEvent event) {
        Message message = event.getMessage();
        Conversation.ConversationType type = message.getConversationType();
        String targetId = message.getTargetId();
        RLog.d(TAG, "Message: " + message.getObjectName() + " " + type + " " + message.getSentStatus());
        // Only rows whose last message is this very message are refreshed; other messages in the
        // conversation leave the row as it is.
        if (containsType(type)) {
            boolean enabled = isTypeEnabled(type);
            int originalIndex = conversationAdapter.indexOf(type, targetId);
            if (originalIndex >= 0) {
                UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
                if (message.getMessageId() == uiConversation.getLastMessageId()) {
                    uiConversation.updateWithMessage(message, enabled);
                    conversationAdapter.notifyItemChanged(originalIndex);
                }
            }
        }
    }

    /**
     * A conversation is hidden when its target is the current user or when SayHiInfoManager holds
     * a record for mTalkId and that target; the type argument is not consulted.
     */
    public boolean isBlockedConversation(Conversation.ConversationType type, String targetId) {
        List<SayHiInfo> list = SayHiInfoManager.getSayHiInfo(mTalkId, targetId);
        if (TextUtils.equals(targetId, MyApp.getInstance().getTalkId())) {
            return true;
        }
        return list != null && !list.isEmpty();
    }

    /**
     * Asks RongIMClient for the total PRIVATE unread count, shows it on the message badge and
     * recomputes the total on MainActivity; errors leave the badge as it was.
     */
    public void refreshMsgUnread() {
        RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE},
                new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        if (!isDetached()) {
                            if (mBadgeMsg != null) {
                                mBadgeMsg.setNumber(count);
                            }
                            updateTotalBadge();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Sums the unread counts held in the rows, whereas refreshMsgUnread asks RongIMClient for the
     * stored total.
     */
    private int getTotalUnreadCount() {
        int count = 0;
        if (conversationAdapter != null && conversationAdapter.getItemCount() > 0) {
            for (UIConversation conversation : conversationAdapter.getData()) {
                count += conversation.getUnreadCount();
            }
        }
        return count;
    }

    /**
     * Redraws the row matching the given conversation's type and target id, if it is in the list.
     */
    public void refreshConversationItem(UIConversation uiConversation) {
        int index = conversationAdapter.indexOf(uiConversation.getConversationType(), uiConversation.getTargetId());
        if (index >= 0) {
            conversationAdapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.EncryptedMessageEvent event) {
        // Adapter indexes are shifted by the header count to compare with layout positions: with
        // the notice header attached (1) and the row at index 3, layout position 4 must lie within
        // the visible range for a redraw.
        int first = mLinearLayoutManager.findFirstVisibleItemPosition();
        int last = mLinearLayoutManager.findLastVisibleItemPosition();
        int index = conversationAdapter.indexOf(Conversation.ConversationType.ENCRYPTED, event.message.getTargetId());
        if (index >= 0) {
            int item = conversationAdapter.getHeaderLayoutCount() + index;
            if (item >= first && item <= last) {
                conversationAdapter.notifyItemChanged(index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent event) {
        handleNewMessage(event.tabIndex, event.message, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocalMessageEvent event) {
        handleNewMessage(event.tabIndex, event.message, false);
    }

    public void handleNewMessage(int tabIndex, Message message, boolean isNew) {
        mCurrentTabHint = tabIndex;
        String targetTalkId = message.getTargetId();
        Conversation.ConversationType conversationType = message.getConversationType();
        // Blocked targets, types outside mTypeFlags and messages rejected by isValidMessage skip
        // the list update, the unread refresh and the receipt replay.
        if (!isBlockedConversation(conversationType, targetTalkId) && containsType(message.getConversationType())
                && isValidMessage(message, mCurrentTabHint)) {
            // Messages with an id of 0 or less change no row, though the unread refresh and
            // receipt replay below still run.
            if (message.getMessageId() > 0) {
                int originalIndex = conversationAdapter.indexOf(conversationType, targetTalkId);
                UIConversation uiConversation;
                if (originalIndex < 0) {
                    uiConversation = UIConversation.create(mContext, message, false);
                    if (!UserFilter.isKnown(uiConversation.getTargetId())) {
                        AnalyticsManager.getInstance().track(AnalyticsManager.AnalyticsEvent.ChatWithNewUser);
                    }
                    // New rows go to the index findInsertIndex derives from sent time;
                    // ChatWithNewUser is tracked first for targets UserFilter does not know.
                    int index = findInsertIndex(uiConversation);
                    conversationAdapter.insert(index, uiConversation);
                    conversationAdapter.notifyDataSetChanged();
                } else {
                    uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
                    Logger.debug(message.getSentTime() + " time " + uiConversation.getSentTime());
                    // Only a newer message updates the row; the row then moves to index 0, and a
                    // message sent by this user clears its draft.
                    if (message.getSentTime() > uiConversation.getSentTime()) {
                        uiConversation.updateWithMessage(message, false);
                        if (message.getSenderUserId().equals(MyApp.getInstance().getTalkId())) {
                            uiConversation.setDraft("");
                        }
                        conversationAdapter.getData().remove(originalIndex);
                        conversationAdapter.insert(0, uiConversation);
                        conversationAdapter.notifyDataSetChanged();
                    } else if (message.getContent() instanceof RecallNotificationMessage) {
                        if (message.getMessageId() == uiConversation.getLastMessageId()) {
                            uiConversation.updateWithMessage(message, false);
                        } else if (message.getMessageId() == uiConversation.getLastMessageId() + 1) {
                            UserInfoUtils.dismissNoticeById(uiConversation.getLastMessageId());
                            uiConversation.updateWithMessage(message, false);
                        }
                    } else {
                        RLog.i(TAG, "ignore update message " + message.getObjectName());
                    }
                }
                RLog.i(TAG, "conversation unread count : " + uiConversation.getUnreadCount() + " " + conversationType + " " + targetTalkId);
            }
            // Per-row unread counts are refreshed only for messages aimed at the message tab.
            if (tabIndex == TAB_MESSAGE) {
                refreshConversationUnread();
            }
            consumePendingMessages(mRecallMessages);
        }

        // Chat-history steps for fresh incoming messages; recall notices, outgoing messages and
        // LocalMessageEvent deliveries are skipped.
        if (!(message.getContent() instanceof RecallNotificationMessage)
                && message.getMessageDirection() == Message.MessageDirection.RECEIVE && isNew) {
            if (message.getContent() instanceof RongIMCustomMessage) {
                RongIMCustomMessage customMessage = (RongIMCustomMessage) message.getContent();
                // valueOf throws IllegalArgumentException for a type name outside
                // RongIMCustomMessage.MessageType; the listed types record the chat and may
                // dismiss its notice, any other type is ignored.
                switch (RongIMCustomMessage.MessageType.valueOf(customMessage.getType())) {
                    case SAY_HI:
                    case GIFT:
                    case VIDEO_CALL:
                    case AUDIO_CALL:
                    case ANCHOR_VIDEO:
                    case EMOTION_CHAT:
                        ChatHistoryManager.getInstance().recordChat(MyApp.getInstance().getTalkId(), targetTalkId);
                        if (ChatHistoryManager.getInstance().isChatted(targetTalkId)) {
                            UserInfoUtils.dismissNotice(targetTalkId);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                ChatHistoryManager.getInstance().recordChat(MyApp.getInstance().getTalkId(), targetTalkId);
                if (ChatHistoryManager.getInstance().isChatted(targetTalkId)) {
                    UserInfoUtils.dismissNotice(targetTalkId);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConversationsRefreshEvent event) {
        // Only status 0 triggers the per-row unread refresh.
        if (event.status == 0) {
            refreshConversationUnread();
        }
    }

    /**
     * Queries each row's unread count separately; each answer updates its row by the index
     * captured when the query was sent and then refreshes the message badge, so N rows lead to N
     * badge refreshes.
     */
    private void refreshConversationUnread() {
        if (conversationAdapter.size() > 0) {
            for (int i = 0; i < conversationAdapter.size(); i++) {
                UIConversation conversation = (UIConversation) conversationAdapter.getItem(i);
                Conversation.ConversationType conversationType = conversation.getConversationType();
                String targetId = conversation.getTargetId();
                int position = i;
                RongIMClient.getInstance().getUnreadCount(conversationType, targetId, new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        conversation.setUnreadCount(count.intValue());
                        conversationAdapter.refreshNotifyItemChanged(position);
                        refreshMsgUnread();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.MessageRecallEvent event) {
        RLog.d(TAG, "MessageRecallEvent");
        int count = conversationAdapter.size();
        for (int i = 0; i < count; i++) {
            UIConversation conversation = (UIConversation) conversationAdapter.getItem(i);
            if (event.getMessageId() != conversation.getLastMessageId()) {
                continue;
            }
            boolean needsFullRefresh = conversation.needsFullRefresh();
            String targetId = conversation.getTargetId();
            if (needsFullRefresh) {
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (mContext != null && !getActivity().isFinishing() && conversations != null
                                && conversations.size() > 0) {
                            UIConversation newUiConversation = mergeConversations(conversations);
                            int index = conversationAdapter.indexOf(newUiConversation.getConversationType(), targetId);
                            if (index >= 0) {
                                newUiConversation.setState(((UIConversation) conversationAdapter.getItem(index)).getState());
                                conversationAdapter.remove(index);
                            }
                            int position = findInsertIndex(newUiConversation);
                            conversationAdapter.addData(position, newUiConversation);
                            conversationAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                }, conversation.getConversationType());
            } else {
                RongIMClient.getInstance().getConversation(conversation.getConversationType(), conversation.getTargetId(),
                        new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation result) {
                                if (result != null) {
                                    UIConversation newUiConversation = UIConversation.create(mContext, result, false);
                                    int index = conversationAdapter.indexOf(result.getConversationType(), result.getTargetId());
                                    if (index >= 0) {
                                        newUiConversation.setState(((UIConversation) conversationAdapter.getItem(index)).getState());
                                        conversationAdapter.remove(index);
                                    }
                                    int position = findInsertIndex(newUiConversation);
                                    conversationAdapter.addData(position, newUiConversation);
                                    conversationAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
            }
            // Only the first matching row is rebuilt.
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.RemoteMessageRecallEvent event) {
        RLog.d(TAG, "RemoteMessageRecallEvent");
        Conversation.ConversationType conversationType = event.getType();
        String targetId = event.getTargetId();
        int index = conversationAdapter.indexOf(conversationType, targetId);
        if (index == -1) {
            RLog.d(TAG, "ConversationListFragment UI unprepared!");
        } else {
            UIConversation conversation = (UIConversation) conversationAdapter.getItem(index);
            if (conversation.needsFullRefresh()) {
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (mContext != null && !getActivity().isFinishing() && conversations != null
                                && conversations.size() > 0) {
                            UIConversation newUiConversation = mergeConversations(conversations);
                            int oldIndex = conversationAdapter.indexOf(newUiConversation.getConversationType(), targetId);
                            if (oldIndex >= 0) {
                                newUiConversation.setState(((UIConversation) conversationAdapter.getItem(oldIndex)).getState());
                                conversationAdapter.remove(oldIndex);
                            }
                            int position = findInsertIndex(newUiConversation);
                            conversationAdapter.addData(position, newUiConversation);
                            conversationAdapter.notifyDataSetChanged();
                            refreshMsgUnread();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                }, ((UIConversation) conversationAdapter.getItem(index)).getConversationType());
            } else {
                RongIMClient.getInstance().getConversation(conversation.getConversationType(), conversation.getTargetId(),
                        new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation result) {
                                if (result != null) {
                                    UIConversation newUiConversation = UIConversation.create(mContext, result, false);
                                    int oldIndex = conversationAdapter.indexOf(result.getConversationType(), result.getTargetId());
                                    if (oldIndex >= 0) {
                                        newUiConversation.setState(((UIConversation) conversationAdapter.getItem(oldIndex)).getState());
                                        conversationAdapter.remove(oldIndex);
                                    }
                                    int position = findInsertIndex(newUiConversation);
                                    conversationAdapter.addData(position, newUiConversation);
                                    conversationAdapter.notifyDataSetChanged();
                                    refreshMsgUnread();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message message) {
        Conversation.ConversationType type = message.getConversationType();
        String targetId = message.getTargetId();
        RLog.d(TAG, "Message: " + message.getObjectName() + " " + message.getMessageId() + " " + type + " " + message.getSentStatus());
        if (!isBlockedConversation(type, targetId)) {
            boolean enabled = isTypeEnabled(type);
            if (containsType(type) && message.getMessageId() > 0) {
                int originalIndex = conversationAdapter.indexOf(type, targetId);
                if (originalIndex < 0) {
                    UIConversation uiConversation = UIConversation.create(mContext, message, enabled);
                    int index = findInsertIndex(uiConversation);
                    conversationAdapter.addData(index, uiConversation);
                } else {
                    UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
                    long updateTime = uiConversation.getSentTime();
                    if (uiConversation.getLastMessageId() == message.getMessageId()
                            && uiConversation.getSentStatus() == Message.SentStatus.SENDING
                            && message.getSentStatus() == Message.SentStatus.SENT
                            && message.getMessageDirection() == Message.MessageDirection.SEND) {
                        updateTime = RongIMClient.getInstance().getDeltaTime();
                    }
                    uiConversation.updateWithMessage(message, enabled);
                    conversationAdapter.getData().set(originalIndex, uiConversation);
                    conversationAdapter.notifyItemChanged(originalIndex);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.MessageSentStatusUpdateEvent event) {
        Message message = event.getMessage();
        if (message != null && !message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            Conversation.ConversationType type = message.getConversationType();
            String targetId = message.getTargetId();
            RLog.d(TAG, "MessageSentStatusUpdateEvent: " + event.getMessage().getTargetId() + " " + type + " " + event.getStatus());
            boolean enabled = isTypeEnabled(type);
            if (!enabled && containsType(type) && message.getMessageId() > 0) {
                int originalIndex = conversationAdapter.indexOf(type, targetId);
                UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
                if (uiConversation != null && message.getMessageId() == uiConversation.getLastMessageId()) {
                    conversationAdapter.remove(originalIndex);
                    uiConversation.updateWithMessage(message, enabled);
                    int index = findInsertIndex(uiConversation);
                    conversationAdapter.addData(index, uiConversation);
                    if (originalIndex == index) {
                        conversationAdapter.notifyItemChanged(index);
                    } else {
                        conversationAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            RLog.e(TAG, "MessageSentStatusUpdateEvent message is null or direction is RECEIVE");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConnectEvent event) {
        RLog.d(TAG, "ConnectEvent :" + RongIMClient.getInstance().getCurrentConnectionStatus());
        // Reloads only if an earlier attempt was marked pending, then clears the mark.
        if (mConnectionPending) {
            loadConversationList(getConversationTypes());
            mConnectionPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConversationDraftEvent event) {
        Conversation.ConversationType type = event.getType();
        String targetId = event.getTargetId();
        if (containsType(type)) {
            int index = conversationAdapter.indexOf(type, targetId);
            RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) {
                        // A conversation not yet in the list is added only when the new draft is
                        // non-empty.
                        if (index < 0) {
                            if (!TextUtils.isEmpty(event.getDraft())) {
                                UIConversation uiConversation = UIConversation.create(mContext, conversation, false);
                                uiConversation.setDraft(event.getDraft());
                                int position = findInsertIndex(uiConversation);
                                conversationAdapter.addData(position, uiConversation);
                            }
                        } else {
                            UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(index);
                            // True exactly when the drafts differ, with null and empty treated
                            // alike: empty to "hi" updates, "hi" to "hi" does not, and both empty
                            // does not.
                            if ((TextUtils.isEmpty(event.getDraft()) && !TextUtils.isEmpty(uiConversation.getDraft()))
                                    || (!TextUtils.isEmpty(event.getDraft()) && TextUtils.isEmpty(uiConversation.getDraft()))
                                    || (!TextUtils.isEmpty(event.getDraft()) && !TextUtils.isEmpty(uiConversation.getDraft())
                                    && !event.getDraft().equals(uiConversation.getDraft()))) {
                                conversation.setDraft(event.getDraft());
                                uiConversation.updateWithConversation(conversation, false);
                                conversationAdapter.refreshNotifyItemChanged(index);
                            }
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfo info) {
        int conversationCount = conversationAdapter.size();
        if (info.getName() == null)
            return;
        for (int index = 0; index < conversationCount; index++) {
            UIConversation conversation = (UIConversation) conversationAdapter.getItem(index);
            if (conversation != null && TextUtils.equals(info.getUserId(), conversation.getTargetId())) {
                UserInfoUtils.updateConversationInfo(conversation, info);
                Logger.log("刷新conversation   ");
                conversationAdapter.refreshNotifyItemChanged(index);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConversationUnreadEvent event) {
        RLog.d(TAG, "ConversationUnreadEvent");
        Conversation.ConversationType type = event.getType();
        String targetId = event.getTargetId();
        int index = conversationAdapter.indexOf(type, targetId);
        if (index >= 0) {
            ((UIConversation) conversationAdapter.getItem(index)).updateUnread(type, targetId);
            conversationAdapter.notifyDataSetChanged();
        }
        refreshMsgUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConversationTopEvent event) {
        RLog.d(TAG, "ConversationTopEvent");
        Conversation.ConversationType type = event.getType();
        String targetId = event.getTargetId();
        int index = conversationAdapter.indexOf(type, targetId);
        if (index >= 0 && !isTypeEnabled(type)) {
            UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(index);
            if (uiConversation.isTop() != event.isTop()) {
                uiConversation.setTop(!uiConversation.isTop());
                conversationAdapter.remove(index);
                int position = findInsertIndex(uiConversation);
                conversationAdapter.addData(position, uiConversation);
                if (position == index) {
                    conversationAdapter.notifyItemChanged(position);
                } else {
                    conversationAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConversationRemoveEvent event) {
        RLog.d(TAG, "ConversationRemoveEvent");
        removeConversationItem(event.getType(), event.getTargetId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ClearConversationEvent event) {
        RLog.d(TAG, "ClearConversationEvent");
        List<Conversation.ConversationType> types = event.getTypes();
        // Walks from the end so removing a row does not shift rows still to be checked.
        for (int i = conversationAdapter.size() - 1; i >= 0; i--) {
            if (types.indexOf(((UIConversation) conversationAdapter.getItem(i)).getConversationType()) >= 0) {
                conversationAdapter.remove(i);
            }
        }
        conversationAdapter.notifyDataSetChanged();
        refreshMsgUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.SingleMessageDeleteEvent event) {
        RongEvents.MessageDeleteEvent deleteEvent = new RongEvents.MessageDeleteEvent();
        deleteEvent.setMessageIds(Collections.singletonList(Integer.valueOf(event.message.getMessageId())));
        onEventMainThread(deleteEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.MessageDeleteEvent event) {
        RLog.d(TAG, "MessageDeleteEvent");
        int count = conversationAdapter.size();
        for (int i = 0; i < count; i++) {
            if (!event.getMessageIds().contains(((UIConversation) conversationAdapter.getItem(i)).getLastMessageId())) {
                continue;
            }
            boolean needsFullRefresh = ((UIConversation) conversationAdapter.getItem(i)).needsFullRefresh();
            String finalTargetId = ((UIConversation) conversationAdapter.getItem(i)).getTargetId();
            if (needsFullRefresh) {
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (mContext != null && !getActivity().isFinishing() && conversations != null
                                && conversations.size() != 0) {
                            UIConversation newUiConversation = mergeConversations(conversations);
                            int index = conversationAdapter.indexOf(newUiConversation.getConversationType(), finalTargetId);
                            if (index >= 0) {
                                newUiConversation.setState(((UIConversation) conversationAdapter.getItem(index)).getState());
                                conversationAdapter.remove(index);
                            }
                            int position = findInsertIndex(newUiConversation);
                            conversationAdapter.addData(position, newUiConversation);
                            conversationAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                }, ((UIConversation) conversationAdapter.getItem(i)).getConversationType());
            } else {
                RongIMClient.getInstance().getConversation(((UIConversation) conversationAdapter.getItem(i)).getConversationType(),
                        ((UIConversation) conversationAdapter.getItem(i)).getTargetId(), new RongIMClient.ResultCallback<Conversation>() {
                            @Override
                            public void onSuccess(Conversation conversation) {
                                if (conversation == null) {
                                    RLog.d(TAG, "onEventMainThread getConversation : onSuccess, conversation = null");
                                } else {
                                    UIConversation newUiConversation = UIConversation.create(mContext, conversation, false);
                                    int index = conversationAdapter.indexOf(conversation.getConversationType(), conversation.getTargetId());
                                    if (index >= 0) {
                                        newUiConversation.setState(((UIConversation) conversationAdapter.getItem(index)).getState());
                                        conversationAdapter.remove(index);
                                    }
                                    int position = findInsertIndex(newUiConversation);
                                    conversationAdapter.addData(position, newUiConversation);
                                    conversationAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.ConversationTitleEvent event) {
        int index = conversationAdapter.indexOf(event.getType(), event.getTargetId());
        if (index >= 0) {
            UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(index);
            if (!uiConversation.getTitle().equals(event.getTitle())) {
                uiConversation.setTitle(event.getTitle());
                conversationAdapter.notifyItemChanged(index);
            }
            refreshMsgUnread();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.MessagesClearEvent event) {
        RLog.d(TAG, "MessagesClearEvent");
        Conversation.ConversationType type = event.getType();
        String targetId = event.getTargetId();
        int index = conversationAdapter.indexOf(type, targetId);
        if (index >= 0) {
            ((UIConversation) conversationAdapter.getItem(index)).clearContent();
            conversationAdapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongEvents.MessageSendFailedEvent event) {
        Message message = event.getMessage();
        Conversation.ConversationType type = message.getConversationType();
        String targetId = message.getTargetId();
        if (containsType(type)) {
            boolean enabled = isTypeEnabled(type);
            int index = conversationAdapter.indexOf(type, targetId);
            if (index >= 0) {
                UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(index);
                message.setSentStatus(Message.SentStatus.FAILED);
                uiConversation.updateWithMessage(message, enabled);
                conversationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetReConnection(NetReconnectEvent event) {
        if (mExposureAdapter != null && mExposureAdapter.getItemCount() == 0) {
            ((RongIMConversationPresenter) mPresenter).loadExposureList(mExposureIndex, mExposureAdapter.getLastTimeStamp());
        }
    }

    /**
     * Removes the row, redraws and refreshes the badge; an unknown target changes nothing.
     */
    private void removeConversationItem(Conversation.ConversationType type, String targetId) {
        int index = conversationAdapter.indexOf(type, targetId);
        if (index >= 0) {
            conversationAdapter.remove(index);
            conversationAdapter.notifyDataSetChanged();
            refreshMsgUnread();
        }
    }

    /**
     * Merges a fetched page into the adapter inside an Rx chain composed with
     * RxSchedulers.ioToMain, then notifies once in finishConversationLoad; errors are only logged.
     */
    private void processConversations(List<Conversation> conversations) {
        addDisposable(Observable.just("")
                .map(s -> buildConversationList(conversations, s))
                .compose(RxSchedulers.ioToMain())
                .subscribe((Consumer<String>) s -> finishConversationLoad(conversations, s),
                        (Consumer<Throwable>) e -> logConversationError(e)));
    }

    /**
     * Per conversation: unknown ones are inserted at their sorted index, ones with a newer sent
     * time are removed, updated and reinserted, and the rest only take the fetched unread count.
     * No notify happens here; finishConversationLoad notifies once for the whole page.
     */
    private String buildConversationList(List conversations, String s) throws Exception {
        for (Conversation conversation : (List<Conversation>) conversations) {
            Conversation.ConversationType type = conversation.getConversationType();
            String targetId = conversation.getTargetId();
            int originalIndex = conversationAdapter.indexOf(type, targetId);
            if (originalIndex < 0) {
                UIConversation uiConversation = UIConversation.create(mContext, conversation, false);
                int index = findInsertIndex(uiConversation);
                conversationAdapter.insert(index, uiConversation);
                continue;
            }
            UIConversation uiConversation = (UIConversation) conversationAdapter.getItem(originalIndex);
            if (uiConversation.getSentTime() < conversation.getSentTime()) {
                conversationAdapter.removeAt(originalIndex);
                uiConversation.updateWithConversation(conversation, false);
                int position = findInsertIndex(uiConversation);
                conversationAdapter.insert(position, uiConversation);
                continue;
            }
            uiConversation.setUnreadCount(conversation.getUnreadMessageCount());
        }
        return s;
    }

    /**
     * After the single notify, the badge is refreshed and queued read receipts are retried now
     * that their rows exist.
     */
    private void finishConversationLoad(List conversations, String s) throws Exception {
        RLog.d(TAG, "getConversationList : listSize = " + conversations.size());
        conversationAdapter.notifyDataSetChanged();
        refreshMsgUnread();
        consumePendingMessages(mRecallMessages);
    }

    private static void logConversationError(Throwable e) throws Exception {
        Logger.log("makeUiConversationList  error   " + e);
    }

    // picks the newest conversation (pinned ones first) and sums unread counts
    private UIConversation mergeConversations(List<Conversation> conversationList) {
        // Example: A (pinned, 100), B (not pinned, 300), C (pinned, 200), starting from A: B loses
        // to a pinned choice, C is pinned and newer, so C wins. If the first item is not pinned,
        // any pinned item replaces it however old.
        Conversation conversation = conversationList.get(0);
        int unReadCount = 0;
        boolean isMentioned = false;
        for (Conversation item : conversationList) {
            if (conversation.isTop()) {
                if (item.isTop() && item.getSentTime() > conversation.getSentTime())
                    conversation = item;
            } else {
                if (item.isTop())
                    conversation = item;
                else if (item.getSentTime() > conversation.getSentTime())
                    conversation = item;
            }
            if (item.getMentionedCount() > 0)
                isMentioned = true;
            // Unread counts of all items are summed, and isMentioned is set when any of them has a
            // mention.
            unReadCount = unReadCount + item.getUnreadMessageCount();
        }
        UIConversation newUiConversation = UIConversation.create(mContext, conversation, isTypeEnabled(conversation.getConversationType()));
        newUiConversation.setUnreadCount(unReadCount);
        // The merged row is unpinned whatever the chosen conversation's flag was.
        newUiConversation.setTop(false);
        newUiConversation.setMentioned(isMentioned);
        return newUiConversation;
    }

    /**
     * Counts rows whose sent time is at least the new row's, which is its index in a list kept
     * newest first, with ties placed after existing rows. Example: times 900, 700, 500 and a new
     * 600 give index 2. Callers remove a row before reinserting it, otherwise it would count
     * itself.
     */
    private int findInsertIndex(UIConversation conversation) {
        int count = conversationAdapter.size();
        int index = 0;
        for (int i = 0; i < count; i++) {
            UIConversation info = (UIConversation) conversationAdapter.getItem(i);
            if (info != null && conversation.getSentTime() <= info.getSentTime()) {
                index += 1;
            }
        }
        return index;
    }

    private boolean containsType(Conversation.ConversationType type) {
        // Linear scan of mTypeFlags by type.
        for (int i = 0; i < mTypeFlags.size(); i++) {
            if (type.equals(mTypeFlags.get(i).type))
                return true;
        }
        return false;
    }

    public boolean isTypeEnabled(Conversation.ConversationType type) {
        // Returns the flag of the first entry with this type, and false for types not registered.
        for (ConversationTypeFlag typeFlag : mTypeFlags) {
            if (typeFlag.type.equals(type))
                return typeFlag.enabled;
        }
        return false;
    }

    /**
     * Builds the type array passed to RongIMClient from mTypeFlags, in registration order.
     */
    private Conversation.ConversationType[] getConversationTypes() {
        Conversation.ConversationType[] typeArray = new Conversation.ConversationType[mTypeFlags.size()];
        for (int i = 0; i < mTypeFlags.size(); i++) {
            typeArray[i] = mTypeFlags.get(i).type;
        }
        return typeArray;
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel and its scroll listeners, the breathing animation, the exposure ring
        // and both timers as the views go, and clears the static adapter so handlers that test it
        // for null skip their work.
        if (mAutoScrollTask != null && mRcvCircleNotice != null) {
            mRcvCircleNotice.removeCallbacks(mAutoScrollTask);
            mRcvCircleNotice.clearOnScrollListeners();
        }
        cancelBreathAnim();
        mExposureProgressView.release();
        super.onDestroyView();
        cancelRefreshTimer();
        cancelExposureTimer();
        if (conversationAdapter != null) {
            conversationAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in initViews and drops queued read receipts.
        EventBus.getDefault().unregister(this);
        mRecallMessages.clear();
        super.onDestroy();
    }

    @Override
    public void showExposureList(List<ChatExposureInfo> result, int refreshIndex, boolean isRefreshAll) {
        // While hidden, the list is parked in mExposureInfos for onFragmentShown; either way the
        // index and the adapter's last timestamp go to ExposureCache and the three-minute refresh
        // timer is restarted.
        mExposureIndex = refreshIndex;
        if (mVisible) {
            mExposureAdapter.setData(result, this, isRefreshAll);
        } else {
            mPendingExposure = true;
            mExposureInfos = result;
        }
        ExposureCache.saveIndex(refreshIndex);
        ExposureCache.saveTimeStamp(mExposureAdapter.getLastTimeStamp());
        scheduleRefreshTimer();
    }

    @Override
    public void updateUnreadCounts(int friendCount, int visitorCount, int likeCount, int systemCount) {
        // Pushes presenter counts to the carousel and four tab badges; the message and say-hi
        // badges are not touched here.
        mNoticeAdapter.setAllCounts(friendCount, visitorCount, likeCount, mCurrentTab);
        mBadgeViews[TAB_FRIEND].setNumber(friendCount);
        mBadgeViews[TAB_VISITOR].setNumber(visitorCount);
        mBadgeViews[TAB_LIKE].setNumber(likeCount);
        mBadgeViews[TAB_SYSTEM_NOTICE].setNumber(systemCount);
        updateTotalBadge();
    }

    @Override
    public void showExposureProgress(int progress) {
        // Progress runs on a 0 to 1000 scale and its two end values are ignored. The remaining
        // time is EXPOSURE_DURATION scaled by (1000 - progress) / 1000: progress 250 with a 60000
        // ms duration leaves 45000 ms, and the ring starts at 250.
        if (progress != 0 && progress != 1000) {
            mExposureProgressView.setDuration((long) (AppConfig.EXPOSURE_DURATION * (1000 - progress) / 1.0F / 1000.0F));
            mExposureProgressView.setStartProcess(progress);
            startExposureAnim();
        }
    }

    /**
     * Sums the six tab badges and hands the total to MainActivity, so the host must be a
     * MainActivity; message 3, visitor 2 and like 1 give 6.
     */
    private void updateTotalBadge() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            if (!mainActivity.isDestroyed() && mBadgeViews != null) {
                int count = 0;
                for (UnreadCountView view : mBadgeViews) {
                    count += view.getNumber();
                }
                mainActivity.updateMessageBadge(count);
            }
        }
    }

    /**
     * Linear search of the conversation rows by target id; false when the adapter has been
     * cleared.
     */
    public boolean hasConversation(String targetTalkId) {
        if (conversationAdapter != null) {
            List<UIConversation> list = conversationAdapter.getData();
            if (list.size() > 0) {
                for (UIConversation conversation : list) {
                    if (TextUtils.equals(conversation.getTargetId(), targetTalkId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void showFriendList(List<com.melnetro.zenvevel.data.UserInfo> users, int totalSize) {
        List<VisitorUserInfo> visitorUserInfos = convertToVisitorList(users);
        onTabDataArrived(TAB_FRIEND, visitorUserInfos);
        boolean isRefresh = mPageNumbers[TAB_FRIEND] == 1;
        if (isRefresh) {
            if (visitorUserInfos == null || visitorUserInfos.size() == 0) {
                if (mEmptyViewHolders == null) return;
                mEmptyViewHolders[TAB_FRIEND].showEmpty();
            }
            mAdapters[TAB_FRIEND].setNewData(visitorUserInfos);
        } else {
            mAdapters[TAB_FRIEND].addData((Collection) visitorUserInfos);
        }
        mSwipeLoadLayouts[TAB_FRIEND].finishLoad(visitorUserInfos.size(), totalSize, isRefresh);
    }

    /**
     * Converts by writing each user to JSON with the app Gson and reading it back as
     * VisitorUserInfo, so only fields whose JSON names match carry over.
     */
    private List<VisitorUserInfo> convertToVisitorList(List<com.melnetro.zenvevel.data.UserInfo> friendList) {
        List<VisitorUserInfo> visitorUserInfos = new ArrayList<>();
        Gson gson = MyApp.getInstance().getGson();
        for (com.melnetro.zenvevel.data.UserInfo friendUser : friendList) {
            visitorUserInfos.add(gson.fromJson(gson.toJson(friendUser), VisitorUserInfo.class));
        }
        return visitorUserInfos;
    }

    @Override
    public void finishFriendLoad() {
        boolean isRefresh = mPageNumbers[TAB_FRIEND] == 1;
        if (isRefresh) {
            if (mEmptyViewHolders == null) return;
            mEmptyViewHolders[TAB_FRIEND].hideLoading();
        }
        mSwipeLoadLayouts[TAB_FRIEND].stopLoading(isRefresh);
    }

    @Override
    public void onFriendStatusChanged(String talkId, int type) {
        // For type 3 the row stays and is marked through markAgreed; any other type removes it and
        // may reload an emptied list.
        if (type == 3) {
            MessageUtils.dismissFriendRequest(talkId);
            mFriendAdapter.markAgreed(talkId);
            refreshTabBadge(TAB_FRIEND);
        } else {
            mFriendAdapter.removeByTalkId(talkId);
            refreshTabBadge(TAB_FRIEND);
            updateEmptyState(TAB_FRIEND);
        }
    }

    private void updateEmptyState(int tab) {
        if (tab == TAB_MESSAGE) {
            if (mEmptyViewHolders == null) return;
            mEmptyViewHolders[tab].showEmpty();
            return;
        }
        // When removing a row leaves the list empty, the tab shows its loading view and refreshes
        // from the first page.
        if (mAdapters[tab].getData().size() == 0) {
            if (mEmptyViewHolders == null) return;
            mEmptyViewHolders[tab].showLoading();
            mSwipeLoadLayouts[tab].autoRefresh((RefreshLayout) mSwipeLoadLayouts[tab]);
        }
    }

    /**
     * Like updateEmptyState but without the row-count check: the tab always shows loading and
     * refreshes.
     */
    private void showTabLoading(int tab) {
        if (tab == TAB_MESSAGE) {
            mEmptyViewHolders[tab].showEmpty();
            return;
        }
        mEmptyViewHolders[tab].showLoading();
        mSwipeLoadLayouts[tab].autoRefresh((RefreshLayout) mSwipeLoadLayouts[tab]);
    }

    @Override
    public void showLikeList(List<VisitorUserInfo> users, boolean refresh) {
        onTabDataArrived(TAB_LIKE, users);
        // When navigateToPerson is waiting for a next page, the list scrolls to its current end
        // and the new page's first user is reported through PersonalGetPeopleResultEvent; this
        // runs before the new rows are added.
        if (users.size() > 0 && mScrollToLastPeople) {
            mScrollToLastPeople = false;
            mRecyclerViews[TAB_LIKE].scrollToPosition(mAdapters[TAB_LIKE].getData().size() - 1);
            //触发重刷
            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(users.get(0).getTalkId(), users.size() == 0));
        }
        if (refresh) {
            if (users.size() == 0) {
                if (mEmptyViewHolders == null) return;
                mEmptyViewHolders[TAB_LIKE].showEmpty();
            } else {
                mAdapters[TAB_LIKE].setNewData(users);
            }
        } else {
            mAdapters[TAB_LIKE].addData((Collection) users);
        }
        mSwipeLoadLayouts[TAB_LIKE].finishLoad(refresh, users.size());
    }

    @Override
    public void finishLikeLoad() {
        boolean isRefresh = mPageNumbers[TAB_LIKE] == 1;
        if (isRefresh) {
            if (mEmptyViewHolders == null) return;
            mEmptyViewHolders[TAB_LIKE].hideLoading();
        }
        mSwipeLoadLayouts[TAB_LIKE].stopLoading(isRefresh);
    }

    @Override
    public void onLikeUpdated(String talkId, int status) {
        // Status 1 marks the row matched; the row is then removed now if visible, or its talk id
        // queued for onFragmentShown, and the badge is recomputed either way.
        if (status == 1) {
            mLikeAdapter.markMatched(talkId);
        }
        if (mVisible) {
            mLikeAdapter.removeByTalkId(talkId);
            updateEmptyState(TAB_LIKE);
        } else {
            mPendingLikeIds.add(talkId);
        }
        refreshTabBadge(TAB_LIKE);
    }

    @Override
    public void onLikeDeleted(String talkId, Long searchEdgeId) {
        // Same deferral as onLikeUpdated: removed now when visible, queued by talk id otherwise.
        if (mVisible) {
            mLikeAdapter.removeByTalkId(talkId);
            updateEmptyState(TAB_LIKE);
        } else {
            mPendingLikeIds.add(talkId);
        }
        refreshTabBadge(TAB_LIKE);
    }

    @Override
    public void showSystemList(List<SystemMessageInfo> infoList, int totalSize) {
        boolean isRefresh = mPageNumbers[TAB_SYSTEM_NOTICE] == 1;
        // Red points are applied before the rows are shown; page 1 replaces the rows or shows the
        // empty view, later pages append.
        updateSystemRedPoints(infoList);
        if (isRefresh) {
            if (infoList.size() == 0) {
                if (mEmptyViewHolders == null) return;
                mEmptyViewHolders[TAB_SYSTEM_NOTICE].showEmpty();
            } else {
                mAdapters[TAB_SYSTEM_NOTICE].setNewData(infoList);
            }
        } else {
            mAdapters[TAB_SYSTEM_NOTICE].addData((Collection) infoList);
        }
        mSwipeLoadLayouts[TAB_SYSTEM_NOTICE].finishLoad(infoList.size(), 10, isRefresh);
    }

    @Override
    public void finishSystemLoad() {
        // Page 1 hides the system tab's loading view before the swipe layout stops.
        boolean isRefresh = mPageNumbers[TAB_SYSTEM_NOTICE] == 1;
        if (isRefresh) {
            if (mEmptyViewHolders == null) return;
            mEmptyViewHolders[TAB_SYSTEM_NOTICE].hideLoading();
        }
        mSwipeLoadLayouts[TAB_SYSTEM_NOTICE].stopLoading(isRefresh);
    }

    @Override
    public void onSystemDeleted(Long id) {
        // The row is removed by id, an emptied list reloads, and the badge is recounted.
        mSystemAdapter.removeById(id.longValue());
        updateEmptyState(TAB_SYSTEM_NOTICE);
        refreshTabBadge(TAB_SYSTEM_NOTICE);
    }

    @Override
    public void showVisitorList(List<VisitorUserInfo> users, int totalSize, boolean refresh) {
        // Same look-ahead as showLikeList, but the first new visitor is also reported to the
        // presenter through onVisitorClick with its item id.
        onTabDataArrived(TAB_VISITOR, users);
        if (users.size() > 0 && mScrollToLastVisitor) {
            mScrollToLastVisitor = false;
            mRecyclerViews[TAB_VISITOR].scrollToPosition(mAdapters[TAB_VISITOR].getData().size() - 1);
            //触发重刷
            String talkId = users.get(0).getTalkId();
            ((RongIMConversationPresenter) mPresenter).onVisitorClick(mVisitorAdapter.findIdByTalkId(talkId));
            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(talkId, users.size() == 0));
        }
        if (refresh) {
            if (users.size() == 0) {
                if (mEmptyViewHolders == null) return;
                mEmptyViewHolders[TAB_VISITOR].showEmpty();
            } else {
                mAdapters[TAB_VISITOR].setNewData(users);
            }
        } else {
            mAdapters[TAB_VISITOR].addData((Collection) users);
        }
        mSwipeLoadLayouts[TAB_VISITOR].finishLoad(refresh, users.size());
    }

    @Override
    public void finishVisitorLoad() {
        boolean isRefresh = mPageNumbers[TAB_VISITOR] == 1;
        if (isRefresh) {
            if (mEmptyViewHolders == null) return;
            mEmptyViewHolders[TAB_VISITOR].hideLoading();
        }
        mSwipeLoadLayouts[TAB_VISITOR].stopLoading(isRefresh);
    }

    @Override
    public void onVisitorRemoved(String id) {
        // Visitor removals are keyed by item id; while hidden they wait in mPendingVisitorIds.
        if (mVisible) {
            mVisitorAdapter.removeById(id);
            updateEmptyState(TAB_VISITOR);
        } else {
            mPendingVisitorIds.add(id);
        }
        refreshTabBadge(TAB_VISITOR);
    }

    @Override
    public void onClick(View v) {
        if (v == ivAdd) {
            EventTracker.trackAddFriendClick();
            openAddFriend();
        }
    }

    private void openAddFriend() {
        MyFriendsActivity.start(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendRemoveEvent event) {
        // Local removals by the current user remove the conversation but keep its messages
        // (removeAll false); remote removals and other owners are ignored.
        if (TextUtils.equals(event.ownerTalkId, MyApp.getInstance().getTalkId()) && !event.isRemote) {
            removeConversation(event.talkId, false);
        }
    }

    private void removeConversation(String targetId, boolean removeAll) {
        // After RongIMClient confirms removal the row is dropped, the empty state and badge are
        // updated, and with removeAll the stored messages are cleared as well; failures change
        // nothing.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isOk) {
                        if (isOk) {
                            if (conversationAdapter == null) return;
                            conversationAdapter.removeByTargetId(targetId);
                            updateEmptyState(TAB_MESSAGE);
                            refreshMsgUnread();
                            if (removeAll) {
                                RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE,
                                        targetId, new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean cleared) {
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVisitorEvent(NewVisitorEvent event) {
        // Steps shared with likes and friends: drop duplicates, set the red-point count, bump the
        // badge or mark read, then insert at the top.
        if (isDuplicateVisitor(TAB_VISITOR, event.info)) return;
        setRedPointCount(event.info, TAB_VISITOR);
        onTabNewItem(TAB_VISITOR);
        addVisitorItem(TAB_VISITOR, event.info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SystemMessageEvent event) {
        // Duplicates by id are dropped; new notices get a red-point count and a badge bump before
        // insertion.
        if (isDuplicateSystem(event.info)) return;
        setSystemRedPoint(event.info);
        onTabNewItem(TAB_SYSTEM_NOTICE);
        if (mAdapters[TAB_SYSTEM_NOTICE] == null) {
            return;
        }
        mAdapters[TAB_SYSTEM_NOTICE].addData(0, event.info);
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViews[TAB_SYSTEM_NOTICE].getLayoutManager();
        // Adds at index 0 and redraws only when the first visible row is within the top 8; further
        // down the row is added without a redraw.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < 8) {
            mAdapters[TAB_SYSTEM_NOTICE].notifyDataSetChanged();
        }
    }

    private void setSystemRedPoint(SystemMessageInfo info) {
        // The count is 1 when the user is on the system tab and 2 otherwise; setRedPointCount does
        // the same for visitor-style rows.
        info.lastRedPointShowCount = mCurrentTab == TAB_SYSTEM_NOTICE ? 1 : 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LikeUserEvent event) {
        if (isDuplicateVisitor(TAB_LIKE, event.info)) return;
        setRedPointCount(event.info, TAB_LIKE);
        onTabNewItem(TAB_LIKE);
        addVisitorItem(TAB_LIKE, event.info);
    }

    /**
     * A missing adapter counts as a duplicate, so events before setup are dropped; a new item seen
     * on the current tab also writes its create time to CreateTimeCache.
     */
    private boolean isDuplicateVisitor(int tab, VisitorUserInfo info) {
        BaseQuickAdapter adapter = mAdapters[tab];
        if (adapter == null) {
            return true;
        }
        for (VisitorUserInfo visitor : (List<VisitorUserInfo>) adapter.getData()) {
            if (TextUtils.equals(visitor.id, info.id)) return true;
        }
        if (mCurrentTab == tab) {
            CreateTimeCache.put(tab, info.getCreateTime());
        }
        return false;
    }

    /**
     * Same rule as isDuplicateVisitor for system notices, compared by id.
     */
    private boolean isDuplicateSystem(SystemMessageInfo info) {
        BaseQuickAdapter adapter = mAdapters[TAB_SYSTEM_NOTICE];
        if (adapter == null) {
            return true;
        }
        for (SystemMessageInfo item : (List<SystemMessageInfo>) adapter.getData()) {
            if (item.id == info.id) return true;
        }
        if (mCurrentTab == TAB_SYSTEM_NOTICE) {
            CreateTimeCache.put(TAB_SYSTEM_NOTICE, info.createTime);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreeAddFriendRequestEvent(FriendRequestResultEvent event) {
        if (event == null) return;
        int status = event.status;
        String talkId = event.talkId;
        if (status == 3) {
            MessageUtils.dismissFriendRequest(talkId);
            mFriendAdapter.markAgreed(talkId);
            refreshTabBadge(TAB_FRIEND);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendAddedEvent event) {
        // Friend additions follow the same duplicate, red-point, badge and insert steps as
        // visitors and likes.
        if (isDuplicateVisitor(TAB_FRIEND, event.info)) return;
        setRedPointCount(event.info, TAB_FRIEND);
        onTabNewItem(TAB_FRIEND);
        addVisitorItem(TAB_FRIEND, event.info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnreadRefreshEvent event) {
        onUnreadChanged(14, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClearUnreadMessageStatusEvent event) {
        // Zeroes unread on the first row with that target, redraws it and refreshes the badge.
        List<UIConversation> list = conversationAdapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(list.get(i).getTargetId(), event.targetID)) {
                list.get(i).setUnreadCount(0);
                conversationAdapter.refreshNotifyItemChanged(i);
                refreshMsgUnread();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectExposureItemEvent(SelectExposureItemEvent event) {
        if (mExposureAdapter != null) {
            int position = mExposureAdapter.indexOf(event.talkId);
            if (position != -1) {
                mRcvExposure.scrollToPosition(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConversationEvent(RefreshConversationEvent event) {
        // Clears the rows without notifying and reloads PRIVATE conversations from cursor 0,
        // because fetchConversations derives its cursor from the now-empty list.
        if (conversationAdapter != null) {
            conversationAdapter.getData().clear();
            loadConversationList(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeDataLoadFinish(HomeDataLoadFinishEvent event) {
        // Builds the lists when onLazyLoad has not run yet; the conversationAdapter check prevents
        // building them twice.
        if (!mIsInitialized) {
            if (conversationAdapter == null) {
                initExposureList();
                initRecyclerViews();
                initNoticeList();
            }
            loadConversations();
        }
    }

    @OnClick({R.id.lyt_like, R.id.lyt_system_notice, R.id.lyt_visitor, R.id.lyt_friend, R.id.lyt_msg, R.id.lyt_sayhi})
    public void toggleItem(View v) {
        // Say-hi opens only for users with vip above 0; others get the VIP screen and no tab
        // switch.
        if (v.getId() == R.id.lyt_sayhi && MyApp.getInstance().getCurrentUser().getVip() <= 0) {
            OpenVipDialogActivity.start(getActivity(), mContext, REQUEST_OPEN_VIP, 6);
            return;
        }
        // The tapped header is mapped to its tab by identity in mTabContentViews.
        for (int i = 0, length = mTabContentViews.length; i < length; i++) {
            if (mTabContentViews[i] == v) {
                switchToTab(i);
                trackTabClick(i);
            }
        }
    }

    @OnClick(R.id.rl_chat_exposure_head_container)
    public void clickExposure() {
        // Taps are ignored while the exposure ring is running; otherwise ChatExposureActivity
        // opens for a REQUEST_EXPOSURE result.
        if (!mExposureProgressView.isRunning()) {
            EventTracker.trackExposureClick();
            startActivityForResult(new Intent(mContext, ChatExposureActivity.class), REQUEST_EXPOSURE);
        }
    }

    private void switchToTab(int tab) {
        // Header taps switch without the expanded mode.
        switchTab(tab, false);
    }

    public void onTabVisibilityChanged(int tab) {
        // Acts only for the message tab: the header is attached when notices exist and none is
        // attached yet, and removed otherwise.
        if (tab != 0) {
            return;
        }
        boolean hasCircleNotice = mNoticeAdapter != null && mNoticeAdapter.getNoticeCount() > 0;
        if (conversationAdapter != null) {
            if (hasCircleNotice) {
                if (conversationAdapter.getHeaderLayoutCount() == 0) {
                    conversationAdapter.addHeaderView(mCircleNoticeView);
                    // A list already at its top is scrolled to position 0 after layout, so the
                    // newly added header is in view.
                    if (mLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        mRcvMessage.post(() -> scrollMessagesToTop());
                    }
                }
            } else {
                conversationAdapter.removeHeaderView(mCircleNoticeView);
            }
        }
    }

    private void scrollMessagesToTop() {
        mRcvMessage.scrollToPosition(0);
    }

    // expanded: opened from a notice, where the say-hi entry leads to the visitor tab
    private void switchTab(int tab, boolean expanded) {
        // The breathing animation stops on every switch and restarts below if the new state calls
        // for it.
        cancelBreathAnim();
        int target = tab == TAB_SAY_HI && expanded ? tab + 1 : tab;
        boolean oldTabSelected;
        if (mCurrentTab != target) {
            // Entering a tab clears its badge and red points and marks it read, then records its
            // newest create time for the next visit.
            clearTab(target);
            recordLastCreateTime(target);
            mSwipeLoadLayouts[target].setVisibility(View.VISIBLE);
            mSwipeLoadLayouts[mCurrentTab].setVisibility(View.GONE);
            // New friends found in the adapter are added to the friend badge, and an empty friend
            // list reloads.
            if (target == TAB_FRIEND) {
                int newCount = mFriendAdapter.getNewFriendCount();
                if (newCount != 0) {
                    updateEmptyState(TAB_FRIEND);
                    mBadgeViews[TAB_FRIEND].increase(newCount);
                }
            }
            onTabVisibilityChanged(target);
            // The old tab's expand state is kept for the check below before the behaviors and
            // selection flags are swapped to the new tab.
            oldTabSelected = mTabSelected[mCurrentTab];
            mChildBehaviors[mCurrentTab].setActive(false);
            mTabSelected[mCurrentTab] = false;
            mCurrentTab = target;
            mTabSelected[mCurrentTab] = true;
            mChildBehaviors[mCurrentTab].setActive(true);
            // A tab opened for the first time with no rows auto-refreshes; the flag is cleared
            // whether or not it does.
            if (mFirstLoadFlags[mCurrentTab]) {
                mFirstLoadFlags[mCurrentTab] = false;
                if (mAdapters[mCurrentTab] != null && mAdapters[mCurrentTab].getItemCount() == 0) {
                    mSwipeLoadLayouts[mCurrentTab].autoRefresh((RefreshLayout) mSwipeLoadLayouts[mCurrentTab]);
                }
            }
        } else {
            // Tapping the current tab toggles its expand state instead of switching;
            // oldTabSelected is false here, so the alpha reset below does not apply.
            mTabSelected[mCurrentTab] = !mTabSelected[mCurrentTab];
            oldTabSelected = false;
        }

        boolean newTabSelected = mTabSelected[mCurrentTab];
        if (newTabSelected) {
            startBreathAnimIfNeeded();
        }
        // Nested views are restacked so tab 1 ends above tabs 2 to 5, then the current tab is
        // raised over all of them.
        bringTabsToFront();
        bringCurrentTabToFront();
        mContentBehaviors[mCurrentTab].onTabChanged(target, newTabSelected);
        // A tab reached from a notice while the old tab was expanded is made fully opaque.
        if (expanded && oldTabSelected) {
            mNestedViews[mCurrentTab].setAlpha(1.0F);
        }
        // Close icons from index 1 up are shown only for the current tab; the message tab's icon
        // at index 0 is left as it is.
        for (int i = 1, length = mCloseViews.length; i < length; i++) {
            mCloseViews[i].setVisibility(i == mCurrentTab ? View.VISIBLE : View.GONE);
        }
    }

    private void trackTabClick(int tab) {
        // Say-hi taps are not tracked.
        switch (tab) {
            case TAB_MESSAGE:
                EventTracker.trackMessageTabClick();
                break;
            case TAB_FRIEND:
                EventTracker.trackFriendTabClick();
                break;
            case TAB_VISITOR:
                EventTracker.trackVisitorTabClick();
                break;
            case TAB_LIKE:
                EventTracker.trackLikeTabClick();
                break;
            case TAB_SYSTEM_NOTICE:
                EventTracker.trackSystemTabClick();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the newest row's create time (update time for likes) in CreateTimeCache, or -1 when
     * the list is empty; a tab not loaded yet is flagged so onTabDataArrived stores the time once
     * its page arrives.
     */
    private void recordLastCreateTime(int tab) {
        if (tab == TAB_MESSAGE) {
            return;
        }
        if (mLoadedTabs[tab]) {
            long createTime = -1L;
            switch (tab) {
                case TAB_FRIEND:
                    if (mFriendAdapter.getData().size() > 0) {
                        createTime = ((VisitorUserInfo) mFriendAdapter.getData().get(0)).getCreateTime();
                    }
                    break;
                case TAB_VISITOR:
                    if (mVisitorAdapter.getData().size() > 0) {
                        createTime = ((VisitorUserInfo) mVisitorAdapter.getData().get(0)).getCreateTime();
                    }
                    break;
                case TAB_LIKE:
                    if (mLikeAdapter.getData().size() > 0) {
                        createTime = ((VisitorUserInfo) mLikeAdapter.getData().get(0)).getUpdateTime();
                    }
                    break;
                case TAB_SYSTEM_NOTICE:
                    if (mSystemAdapter.getData().size() > 0) {
                        createTime = ((SystemMessageInfo) mSystemAdapter.getData().get(0)).createTime;
                    }
                    break;
                default:
                    break;
            }
            CreateTimeCache.put(tab, createTime);
        } else {
            mNeedFirstLoad[tab] = true;
        }
    }

    /**
     * Marks the tab loaded and gives a red point to rows created after the time read at build
     * time: cached 1000 with rows at 1200 and 900 marks only the first.
     */
    private void onTabDataArrived(int tab, List<VisitorUserInfo> dataList) {
        mLoadedTabs[tab] = true;
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (mNeedFirstLoad[tab]) {
            mNeedFirstLoad[tab] = false;
            CreateTimeCache.put(tab, dataList.get(0).getCreateTime());
        }
        for (VisitorUserInfo info : dataList) {
            if (info.getCreateTime() > mLastCreateTimes[tab]) {
                setRedPointCount(info, tab);
            }
        }
    }

    /**
     * System-notice version of onTabDataArrived, comparing the notice create time with the cached
     * value.
     */
    private void updateSystemRedPoints(List<SystemMessageInfo> infoList) {
        mLoadedTabs[TAB_SYSTEM_NOTICE] = true;
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        if (mNeedFirstLoad[TAB_SYSTEM_NOTICE]) {
            mNeedFirstLoad[TAB_SYSTEM_NOTICE] = false;
            CreateTimeCache.put(TAB_SYSTEM_NOTICE, infoList.get(0).createTime);
        }
        for (SystemMessageInfo info : infoList) {
            if (info.createTime > mLastCreateTimes[TAB_SYSTEM_NOTICE]) {
                setSystemRedPoint(info);
            }
        }
    }

    /**
     * The breathing animation leaves the icon at whatever scale it stopped; this restores 1.0.
     */
    private void resetCloseIconScale() {
        mCloseViews[mCurrentTab].setScaleX(1.0F);
        mCloseViews[mCurrentTab].setScaleY(1.0F);
    }

    /**
     * The message tab has no server-side state here and is skipped.
     */
    private void clearTab(int tab) {
        if (tab == TAB_MESSAGE) {
            return;
        }
        mNoticeAdapter.clearCount(tab);
        clearNewFlags(tab);
        resetRedPoints(tab);
        scrollToTopIfNeeded(tab);
        mBadgeViews[tab].setNumber(0);
        updateTotalBadge();
        markTabRead(tab);
    }

    /**
     * Each list type answers whether it has new items; only then is the list scrolled to the top.
     */
    private void scrollToTopIfNeeded(int tab) {
        boolean needScrollToTop;
        if (tab == TAB_VISITOR) {
            needScrollToTop = VisitorAdapter.hasNewItems(mVisitorAdapter);
        } else if (tab == TAB_FRIEND) {
            needScrollToTop = VisitorAdapter.hasNewItems(mFriendAdapter);
        } else if (tab == TAB_LIKE) {
            needScrollToTop = VisitorAdapter.hasNewItems(mLikeAdapter);
        } else if (tab == TAB_SYSTEM_NOTICE) {
            needScrollToTop = mSystemAdapter.hasNewItems();
        } else {
            needScrollToTop = false;
        }
        if (needScrollToTop) {
            mRecyclerViews[tab].scrollToPosition(0);
        }
    }

    /**
     * Each of the friend, visitor, like and system tabs maps to a fixed id for the presenter's
     * markRead; other tabs get -1 and no call is made.
     */
    private void markTabRead(int tab) {
        int tabId;
        switch (tab) {
            case TAB_FRIEND:
                tabId = 15;
                break;
            case TAB_VISITOR:
                tabId = 31;
                break;
            case TAB_LIKE:
                tabId = 14;
                break;
            case TAB_SYSTEM_NOTICE:
                tabId = 2;
                break;
            default:
                tabId = -1;
                break;
        }
        if (tabId != -1) {
            ((RongIMConversationPresenter) mPresenter).markRead(tabId);
        }
    }

    /**
     * Red points are reset in the adapter of the given tab; messages and say-hi have none.
     */
    private void resetRedPoints(int tab) {
        if (tab == TAB_VISITOR) {
            VisitorAdapter.clearRedPoints(mVisitorAdapter);
        } else if (tab == TAB_FRIEND) {
            VisitorAdapter.clearRedPoints(mFriendAdapter);
        } else if (tab == TAB_LIKE) {
            VisitorAdapter.clearRedPoints(mLikeAdapter);
        } else if (tab == TAB_SYSTEM_NOTICE) {
            mSystemAdapter.resetRedPoints();
        }
    }

    /**
     * New flags are cleared in the adapter of the given tab; messages and say-hi have none.
     */
    private void clearNewFlags(int tab) {
        if (tab == TAB_VISITOR) {
            VisitorAdapter.clearNewFlags(mVisitorAdapter);
        } else if (tab == TAB_FRIEND) {
            VisitorAdapter.clearNewFlags(mFriendAdapter);
        } else if (tab == TAB_LIKE) {
            VisitorAdapter.clearNewFlags(mLikeAdapter);
        } else if (tab == TAB_SYSTEM_NOTICE) {
            mSystemAdapter.clearNewFlags();
        }
    }

    private void startBreathAnimIfNeeded() {
        // mCloseViews is null until initBadgesAndBehaviors runs, so early calls do nothing; the
        // animation also needs unread on some other tab.
        if (mCloseViews != null && hasOtherTabUnread(mCurrentTab)) {
            startBreathAnim();
        }
    }

    private void cancelBreathAnim() {
        // ObjectAnimator.cancel stops at the current scale; setTabLoaded resets it through
        // resetCloseIconScale.
        if (mBreathAnimator != null) {
            mBreathAnimator.cancel();
        }
    }

    private void bringTabsToFront() {
        // Walks from the last tab down to tab 1, so tab 1 ends topmost; tab 0 is left in place.
        for (int i = mNestedViews.length - 1; i > 0; i--) {
            mNestedViews[i].bringToFront();
        }
    }

    private void bringCurrentTabToFront() {
        mNestedViews[mCurrentTab].bringToFront();
        // On API 19 and below, bringToFront takes effect only after the parent lays out and
        // redraws again.
        if (Build.VERSION.SDK_INT <= 19) {
            mRoot.requestLayout();
            mRoot.invalidate();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tracks the page, returns to the message tab and offers the one-time
        // cover.
        if (isVisibleToUser) {
            AnalyticsManager.getInstance().trackPageShow();
            if (mCurrentTab != TAB_MESSAGE) {
                switchToTab(TAB_MESSAGE);
            }
            showLightTips();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A match result with status 1 sends likeUser for the matched user's talk id.
            if (requestCode == REQUEST_MATCH_RESULT) {
                com.melnetro.zenvevel.data.UserInfo userInfo = MyApp.getInstance().getGson()
                        .fromJson(data.getStringExtra("bundle_match_result_user"), com.melnetro.zenvevel.data.UserInfo.class);
                if (data.getIntExtra("bundle_match_result_status", 0) == 1) {
                    ((RongIMConversationPresenter) mPresenter).likeUser(userInfo.getTalkId());
                }
            } else if (requestCode == REQUEST_OPEN_VIP) {
                mAdapters[TAB_LIKE].notifyDataSetChanged();
            } else if (requestCode == REQUEST_EXPOSURE) {
                // A finished exposure restarts the ring at full EXPOSURE_DURATION;
                // handleExposureResult may call startExposureAnim through the callback.
                PageAnalytics.onExposureStarted();
                mExposureProgressView.setDuration(AppConfig.EXPOSURE_DURATION);
                ChatExposureActivity.handleExposureResult(data, mImgExposure, () -> startExposureAnim());
            }
        }
    }

    /**
     * True when any tab other than the given one shows a non-zero badge.
     */
    private boolean hasOtherTabUnread(int tab) {
        boolean hasUnread = false;
        for (int i = 0; i < mBadgeViews.length; i++) {
            if (tab != i && mBadgeViews[i].getNumber() != 0) {
                hasUnread = true;
                break;
            }
        }
        return hasUnread;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrePeopleEvent(PersonalGetPrePeopleChatEvent event) {
        // isPre is true for every source except 6, and navigateToPerson honours it only for source
        // 5; from the like list a previous request still moves to the next row, and deleteLike is
        // sent with the row's searchEdgeId.
        if (!event.isNoData) {
            navigateToPerson(event.from != 6, event.talkID, event.from);
        }
        if (event.from == 6) {
            ((RongIMConversationPresenter) mPresenter).deleteLike(event.talkID, Long.valueOf(mLikeAdapter.getSearchEdgeId(event.talkID)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNextPeopleEvent(PersonalGetNextPeopleChatEvent event) {
        // Moves to the next row; for the like list likeUser is also sent for the current talk id.
        if (!event.isNoData) {
            navigateToPerson(false, event.talkID, event.from);
        }
        if (event.from == 6) {
            ((RongIMConversationPresenter) mPresenter).likeUser(event.talkID);
        }
    }

    private void navigateToPerson(boolean isPre, String talkId, int from) {
        // Example on the visitor list [a, b, c] with talkId b: the next step scrolls to c, reports
        // it and flags it as last when no more pages exist. At c with more pages,
        // mScrollToLastVisitor is set and a page is loaded; without more pages an empty last
        // result is posted. Going back from b reports a.
        if (from == 5) {
            List<VisitorUserInfo> list = mVisitorAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i).getTalkId(), talkId)) {
                    if (!isPre) {
                        int next = i + 1;
                        if (list.size() > next) {
                            mRecyclerViews[TAB_VISITOR].scrollToPosition(next);
                            String targetId = list.get(next).getTalkId();
                            ((RongIMConversationPresenter) mPresenter).onVisitorClick(mVisitorAdapter.findIdByTalkId(targetId));
                            EventBus.getDefault().post(new PersonalGetPeopleResultEvent(targetId,
                                    next == list.size() - 1 && !mSwipeLoadLayouts[TAB_VISITOR].hasMore()));
                            return;
                        }
                        if (!mSwipeLoadLayouts[TAB_VISITOR].hasMore()) {
                            EventBus.getDefault().post(new PersonalGetPeopleResultEvent("", true));
                            return;
                        }
                        mScrollToLastVisitor = true;
                        mSwipeLoadLayouts[TAB_VISITOR].onLoadMore(mSwipeLoadLayouts[TAB_VISITOR]);
                        return;
                    }
                    if (i > 0) {
                        int previous = i - 1;
                        mRecyclerViews[TAB_VISITOR].scrollToPosition(previous);
                        String targetId = list.get(previous).getTalkId();
                        ((RongIMConversationPresenter) mPresenter).onVisitorClick(mVisitorAdapter.findIdByTalkId(targetId));
                        EventBus.getDefault().post(new PersonalGetPeopleResultEvent(targetId));
                        return;
                    }
                }
            }
        } else {
            // The like list moves forward only; no previous step exists for it.
            List<VisitorUserInfo> list = mLikeAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i).getTalkId(), talkId)) {
                    int next = i + 1;
                    if (list.size() > next) {
                        mRecyclerViews[TAB_LIKE].scrollToPosition(next);
                        EventBus.getDefault().post(new PersonalGetPeopleResultEvent(list.get(next).getTalkId(),
                                next == list.size() - 1 && !mSwipeLoadLayouts[TAB_LIKE].hasMore()));
                        return;
                    }
                    if (!mSwipeLoadLayouts[TAB_LIKE].hasMore()) {
                        EventBus.getDefault().post(new PersonalGetPeopleResultEvent("", true));
                        return;
                    }
                    mScrollToLastPeople = true;
                    mSwipeLoadLayouts[TAB_LIKE].onLoadMore(mSwipeLoadLayouts[TAB_LIKE]);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSelectMessageTab(ReSelectMessageTabEvent event) {
        // Re-selecting the tab scrolls the current list to its top.
        if (mRecyclerViews[mCurrentTab] != null) {
            mRecyclerViews[mCurrentTab].scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearChatRecord(ClearChatRecordEvent event) {
        List<UIConversation> list = conversationAdapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            UIConversation uiConversation = list.get(i);
            if (TextUtils.equals(uiConversation.getTargetId(), event.talkId)) {
                uiConversation.setDisplayContent(new SpannableString(""));
                conversationAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        // The avatar is reloaded only while the animated icon is hidden, which is the state
        // startExposureAnim leaves.
        if (mImgExposureAnim.getVisibility() == View.GONE) {
            ImageLoader.with(this)
                    .load(event.info.getHeadPortrait())
                    .placeholder(R.mipmap.place_holder_home)
                    .into(mImgExposure);
        }
    }

    public void updateUnreadCount(int tab, int count) {
        // Writes one tab's count to the carousel and the badge, then refreshes the total.
        mNoticeAdapter.setCount(tab, count, mCurrentTab);
        mBadgeViews[tab].setNumber(count);
        updateTotalBadge();
    }

    public void refreshTabBadge(int tab) {
        // Counts unread rows in the tab's adapter; messages and say-hi come out as 0.
        int unreadCount;
        switch (tab) {
            case TAB_FRIEND:
                unreadCount = VisitorAdapter.countUnread(mFriendAdapter);
                break;
            case TAB_VISITOR:
                unreadCount = VisitorAdapter.countUnread(mVisitorAdapter);
                break;
            case TAB_LIKE:
                unreadCount = VisitorAdapter.countUnread(mLikeAdapter);
                break;
            case TAB_SYSTEM_NOTICE:
                unreadCount = mSystemAdapter.countUnread();
                break;
            default:
                unreadCount = 0;
                break;
        }
        updateUnreadCount(tab, unreadCount);
    }

    public void addVisitorItem(int tab, VisitorUserInfo item) {
        // Rechecks duplicates by id, adds at index 0 and redraws only when the first visible row
        // is within the top 8.
        BaseQuickAdapter adapter = mAdapters[tab];
        if (adapter == null) {
            return;
        }
        for (VisitorUserInfo data : (List<VisitorUserInfo>) adapter.getData()) {
            if (TextUtils.equals(data.id, item.id)) {
                return;
            }
        }
        mAdapters[tab].addData(0, item);
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViews[tab].getLayoutManager();
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < 8) {
            mAdapters[tab].notifyDataSetChanged();
        }
    }

    private void setRedPointCount(VisitorUserInfo info, int tab) {
        // The count is 1 when the item lands on the tab on screen and 2 otherwise.
        info.setLastRedPointShowCount(mCurrentTab == tab ? 1 : 2);
    }

    public void onTabNewItem(int tab) {
        // On another tab the badge is bumped, the total updated, breathing may start and the
        // carousel marks the tab new; on the current tab the tab is marked read instead.
        if (mCurrentTab != tab) {
            mBadgeViews[tab].increase();
            updateTotalBadge();
            if (mTabSelected[mCurrentTab]) {
                startBreathAnimIfNeeded();
            }
            mNoticeAdapter.markNew(tab, mCurrentTab);
        } else {
            markTabRead(mCurrentTab);
        }
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        mVisible = false;
    }

    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        // Applies the exposure list parked while hidden and flushes queued removals for the tab on
        // screen only; queued ids for the other tab wait for a later show.
        mVisible = true;
        if (mPendingExposure) {
            mPendingExposure = false;
            if (mNoticeAdapter != null && mExposureInfos != null && mExposureInfos.size() > 0) {
                mExposureAdapter.setData(mExposureInfos, this, false);
                mExposureInfos = new ArrayList<>();
            }
        }
        if (mCurrentTab == TAB_VISITOR) {
            if (mPendingVisitorIds.size() != 0) {
                flushPendingIds(mCurrentTab, mPendingVisitorIds);
            }
        } else if (mCurrentTab == TAB_LIKE && mPendingLikeIds.size() != 0) {
            flushPendingIds(mCurrentTab, mPendingLikeIds);
        }
    }

    // removes pending items that are on screen one by one with animation, the rest at once
    private void flushPendingIds(int tab, List<String> ids) {
        BaseQuickAdapter adapter = mAdapters[tab];
        List<String> visibleIds = new ArrayList<>();
        LinearLayoutManager llm = mLayoutManagers[tab];
        // Only rows between the first and last visible positions are scanned; visitor ids match
        // item ids and like ids match talk ids, following what onVisitorRemoved and onLikeUpdated
        // queue.
        int firstPos = llm.findFirstVisibleItemPosition();
        int lastPos = llm.findLastVisibleItemPosition();
        if (tab == TAB_VISITOR) {
            List<VisitorUserInfo> datas = mVisitorAdapter.getData();
            for (; firstPos <= lastPos; firstPos++) {
                VisitorUserInfo data = datas.get(firstPos);
                for (String id : ids) {
                    if (TextUtils.equals(data.id, id)) {
                        visibleIds.add(id);
                        break;
                    }
                }
            }
        } else {
            List datas = adapter.getData();
            for (; firstPos <= lastPos; firstPos++) {
                com.melnetro.zenvevel.data.UserInfo data = (com.melnetro.zenvevel.data.UserInfo) datas.get(firstPos);
                for (String id : ids) {
                    if (TextUtils.equals(data.getTalkId(), id)) {
                        visibleIds.add(id);
                        break;
                    }
                }
            }
        }
        // What is left in ids are off-screen entries; ItemDrainer copies them and clears this
        // list. With no visible match nothing is posted and the off-screen ids stay queued.
        ids.removeAll(visibleIds);
        if (visibleIds.size() > 0) {
            mRecyclerViews[tab].post(new ItemDrainer(visibleIds, ids, mRecyclerViews[tab], this));
        }
    }

    public void startBreathAnim() {
        // Runs only while the current tab is expanded; the single animator is created on first use
        // and moved to the current tab's close icon when idle.
        if (mTabSelected[mCurrentTab]) {
            if (mBreathAnimator == null) {
                createBreathAnim();
            }
            if (!mBreathAnimator.isRunning()) {
                mBreathAnimator.setTarget(mCloseViews[mCurrentTab]);
                mBreathAnimator.start();
            }
        }
    }

    private void createBreathAnim() {
        // Scales X and Y through 0.7, 1.2 and 0.8 over 1500 ms, repeating without end and
        // reversing each pass; the first target is the message close icon, and startBreathAnim
        // sets the real one.
        PropertyValuesHolder sx = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7F, 1.2F, 0.8F);
        PropertyValuesHolder sy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7F, 1.2F, 0.8F);
        mBreathAnimator = ObjectAnimator.ofPropertyValuesHolder(mIvCloseMsg, sx, sy);
        mBreathAnimator.setDuration(EXPOSURE_ANIM_INTERVAL);
        mBreathAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mBreathAnimator.setRepeatMode(ObjectAnimator.REVERSE);
    }

    private void onPreload() {
    }

    public void onConversationsLoaded(int tab) {
    }

    @Override
    public void onUnreadChanged(int type, int count) {
    }

    @Override
    public void showCircleNotice(CircleMsgNumInfo info) {
    }

    @Override
    public void onLastTimeChanged(Long lastTime) {
    }

    @Override
    public void showPreviewList(List<com.melnetro.zenvevel.data.UserInfo> users, int totalSize, boolean refresh) {
    }

    @Override
    public void showLoading(boolean visible) {
    }

    @Override
    public void showConversations(boolean refresh, List<UIConversation> conversations) {
    }

    public boolean isValidMessage(Message message, int currentTab) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_rong_im;
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onAfterInit() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreloadEvent event) {
    }

    public boolean isEmptyConversation() {
        return false;
    }

    @Override
    public void onRefreshRequest() {
    }

    /**
     * Removes queued list rows in steps: the visible ones one at a time, then the off-screen ones
     * together. Example: visible [a, b], retained [c]: a goes as soon as the first post runs, b
     * 1400 ms later, c 2800 ms after that.
     */
    public static class ItemDrainer implements Runnable {
        private List<String> pendingIds;
        private WeakReference<RecyclerView> viewRef;
        private List<String> retainedIds;
        private WeakReference<RongIMConversationChatFragment> fragmentRef;

        /**
         * Keeps visibleIds as its working list but copies ids and clears the caller's list, so
         * each step owns the retained ids.
         */
        public ItemDrainer(List<String> visibleIds, List<String> ids, RecyclerView recyclerView,
                           RongIMConversationChatFragment fragment) {
            pendingIds = visibleIds;
            viewRef = new WeakReference<>(recyclerView);
            retainedIds = new ArrayList<>();
            retainedIds.addAll(ids);
            fragmentRef = new WeakReference<>(fragment);
            ids.clear();
        }

        @Override
        public void run() {
            // Weak references end the chain once the list or the fragment has been collected.
            RecyclerView view = viewRef.get();
            RongIMConversationChatFragment fragment = fragmentRef.get();
            if (view != null && fragment != null) {
                BaseQuickAdapter adapter = (BaseQuickAdapter) view.getAdapter();
                // The adapter type picks the removal: visitor rows by item id, like rows by talk
                // id; when no visible id remains the retained ones go at once and the empty state
                // is rechecked.
                if (adapter instanceof VisitorAdapter) {
                    VisitorAdapter visitorAdapter = (VisitorAdapter) adapter;
                    if (pendingIds.size() == 0) {
                        visitorAdapter.removeByIds(retainedIds);
                        fragment.updateEmptyState(TAB_VISITOR);
                        return;
                    }
                    visitorAdapter.removeById(pendingIds.get(0));
                    pendingIds.remove(0);
                } else if (adapter instanceof LikeAdapter) {
                    LikeAdapter likeAdapter = (LikeAdapter) adapter;
                    if (pendingIds.size() == 0) {
                        likeAdapter.removeByTalkIds(retainedIds);
                        fragment.updateEmptyState(TAB_LIKE);
                        return;
                    }
                    likeAdapter.removeByTalkId(pendingIds.get(0));
                    pendingIds.remove(0);
                } else {
                    pendingIds.clear();
                }
                // The next step is posted 1400 ms later as a new drainer over the same lists.
                view.postDelayed(new ItemDrainer(pendingIds, retainedIds, view, fragment), 1400L);
            }
        }
    }

    /**
     * Advances the carousel one item every 2000 ms when it holds more than one notice and re-posts
     * itself while the view is alive; callers pause it with removeCallbacks.
     */
    private class AutoScrollTask implements Runnable {
        private WeakReference<RecyclerView> viewRef;

        public AutoScrollTask(RecyclerView recyclerView) {
            viewRef = new WeakReference<>(recyclerView);
        }

        @Override
        public void run() {
            if (viewRef.get() != null) {
                RecyclerView rvAutoNotice = viewRef.get();
                if (mNoticeAdapter.getNoticeCount() > 1) {
                    rvAutoNotice.smoothScrollToPosition(((LinearLayoutManager) rvAutoNotice.getLayoutManager())
                            .findFirstVisibleItemPosition() + 1);
                }
                rvAutoNotice.postDelayed(this, EXPOSURE_REFRESH_INTERVAL);
            }
        }
    }

    /**
     * One entry of mTypeFlags: a conversation type and whether isTypeEnabled reports it as
     * enabled.
     */
    private class ConversationTypeFlag {
        Conversation.ConversationType type;
        boolean enabled;
    }

    /**
     * Triggers one auto-refresh on a swipe layout when the main queue goes idle; returning false
     * removes the handler after that call, and the weak reference lets the layout be collected if
     * the queue has not idled by then.
     */
    private static class SwipeLoadIdleHandler implements MessageQueue.IdleHandler {
        private WeakReference<SwipeLoadLayout> layoutRef;

        public SwipeLoadIdleHandler(SwipeLoadLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public boolean queueIdle() {
            if (layoutRef != null) {
                SwipeLoadLayout layout = layoutRef.get();
                if (layout != null) {
                    layout.autoRefresh((RefreshLayout) layout);
                }
            }
            return false;
        }
    }
}
