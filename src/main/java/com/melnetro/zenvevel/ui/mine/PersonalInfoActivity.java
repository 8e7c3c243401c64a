/*
 * Fills one user's profile screen from presenter callbacks such as fillUserInfo, newPersonalInfo,
 * showPhotoList and viewAddData. The screen has a swipeable avatar pager, a header with details
 * and footprints, a paged media strip and a paged moments list, with a bottom bar for say-hi,
 * chat, calls and match decisions. initView builds the views, then initData reads the intent
 * extras, starts the entry animation and fires the first queries. Moving to another user goes
 * through setCurrentProfileTarget, which bumps a generation counter and invalidates pending
 * requests. canApplyPersonalInfo drops any late result whose talk id no longer matches mCurrentID
 * or whose follow session key has changed. EventBus subscribers keep media, avatars, follow state
 * and moments in step with the screens this page opens.
 */
package com.melnetro.zenvevel.ui.mine;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.calsarix.openset.ADManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.jakewharton.rxbinding3.view.RxView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.FootPrintAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleCommentAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.office.OfficeCheckUtils;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.FootPrintInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.NewPersonalInfo;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleEvent;
import com.melnetro.zenvevel.data.PersonalGetPeopleResultEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleEvent;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.dialog.BiliBiliCommentPopWindow;
import com.melnetro.zenvevel.dialog.ChatTypeOptionDialog;
import com.melnetro.zenvevel.dialog.ExposureDialog;
import com.melnetro.zenvevel.dialog.PopupArrow;
import com.melnetro.zenvevel.eventbus.AvatarChangeEvent;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.ChatExposureSelectEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleRewardEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.CommitFinishedEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.eventbus.DeleteCommentEvent;
import com.melnetro.zenvevel.eventbus.DeleteMediaEvent;
import com.melnetro.zenvevel.eventbus.DeleteMediaWithOutEvent;
import com.melnetro.zenvevel.eventbus.HadMomentsEvent;
import com.melnetro.zenvevel.eventbus.LoadMorePhotoEvent;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageEndEvent;
import com.melnetro.zenvevel.eventbus.MakeFootPrintImageStartEvent;
import com.melnetro.zenvevel.eventbus.MatchDataEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.OneLineOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.ScanSelectPhotoEvent;
import com.melnetro.zenvevel.eventbus.SyncLightDataEvent;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.MatchTimesManager;
import com.melnetro.zenvevel.manager.ReportSayhiMessagesManager;
import com.melnetro.zenvevel.manager.SayHiListManager;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.share.FootPrintSharedActivity;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;
import com.melnetro.zenvevel.ui.circle.CirclePresenter;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.ui.image.scan.MyMediaScanActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaPresenter;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaScanAdapter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MarketUtils;
import com.melnetro.zenvevel.utils.MatchUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SayHiTool;
import com.melnetro.zenvevel.utils.ThumCountUtils;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightProvider;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;
import com.melnetro.zenvevel.widget.AutoPlayScrollListener;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.WaterWave.util.DisplayUtils;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;
import com.melnetro.zenvevel.widget.dialog.SayHiTipstDialog;
import com.melnetro.zenvevel.widget.footprint.UserFootprintView;
import com.melnetro.zenvevel.widget.popup.CommentPopupWindow;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import melnetro.basecode.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page for one user. Callers open it through the static start, startForResult and
 * startFormMatch helpers, which all build the intent the same way. Besides its own view contract
 * it handles moment lists, media clicks, keyboard height and ban dialog callbacks.
 *
 * Profile screen that grows the tapped avatar from its on-screen rectangle in the caller into the
 * full view, and shrinks it back into that rectangle on exit.
 */
public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter> implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {
    /**
     * Extra keys for the intent built by the start helpers. initData and initTranslation read most
     * of them back through matching string literals such as "bundle_id", "bundle_from" and
     * "bundle_top". Changing a constant's value here without changing those literals breaks the
     * round trip.
     */
    private static final String BUNDLE_AVATAR = "bundle_avatar";
    private static final String BUNDLE_PREVIEW_USER_INFO = "bundle_preview_user_info";
    private static final String BUNDLE_PREVIEW_AVATAR = "bundle_preview_avatar";
    private static final String BUNDLE_ID = "bundle_id";
    public static final String BUNDLE_HOME_COUNTRY_NAME = "bundle_home_country_name";
    /**
     * Entry kinds stored under BUNDLE_FROM and read into mFrom. They decide whether a visitor
     * record is sent on leaving, which previous/next route is used, and how fillUserInfo builds
     * the bottom action bar. FROM_MATCH alone also selects the match enter and exit animation.
     */
    public static final int FROM_NORMAL = 0;
    public static final int FROM_MATCH = 1;
    public static final int FROM_PREVIEW = 2;
    public static final int FROM_HOME = 3;
    public static final int FROM_CHAT_EXPOSURE = 4;
    public static final int FROM_VISITOR = 5;
    public static final int FROM_LIKE = 6;
    public static final int FROM_FRIEND_REQUEST = 7;
    public static final int FROM_MOMENTS = 8;
    public static final int FROM_FANS = 9;
    public static final int FROM_FOLLOWS = 10;
    public static final int FROM_CIRCILE_RECOEEMND = 11;
    public static final int FROM_SAY_HI_LIST = 12;

    /**
     * Status codes that showBanResult, showForeverBanResult and showLogoutResult pass to
     * showBanOrLogoutCoverView, where they only pick the flag image.
     */
    public static final int USER_STATUS_LOGOUT = 0;
    public static final int USER_STATUS_BAN = 1;
    public static final int USER_STATUS_FOREVER_BAN = 2;

    /**
     * Bounds of the caller's list. fillUserInfo hides the previous or next button when the shown
     * talk id equals one of them. onGetPeopleResultEvent fills them in when the list owner reports
     * the first or last entry.
     */
    public static final String BUNDLE_LAST_TALK_ID = "bundle_last_talk_id";
    public static final String BUNDLE_FIRST_TALK_ID = "bundle_first_talk_id";
    public static final String BUNDLE_CHAT_EXPOSURE_ID = "bundle_chat_exposure_id";
    private static final String BUNDLE_USER_INFO_KEY = "bundle_user_info_key";
    public static final String BUNDLE_MATCH_RESULT_STATUS = "bundle_match_result_status";
    public static final String BUNDLE_MATCH_RESULT_USER = "bundle_match_result_user";
    /**
     * Keys of the follow result. applyConfirmedFollowState writes the same values as literals,
     * together with the page's session key, so the caller can match a result to this page and its
     * target.
     */
    public static final String BUNDLE_FOLLOW_RESULT_SESSION = "wt.follow.result.session";
    public static final String BUNDLE_FOLLOW_RESULT_TARGET = "wt.follow.result.target";

    public static final String BUNDLE_MATCH_STATUS = "bundle_match_status";
    /**
     * Caller view's on-screen top, left, width and height. A missing width, read as -1, means no
     * rectangle was passed, and initTranslation then takes its plain entry path.
     */
    private static final String BUNDLE_TRANSLATION_TOP = "bundle_top";
    private static final String BUNDLE_TRANSLATION_LEFT = "bundle_left";
    private static final String BUNDLE_TRANSLATION_WIDTH = "bundle_width";
    private static final String BUNDLE_TRANSLATION_HEIGHT = "bundle_height";
    /**
     * 界面入口的标识码
     */
    private int inType;
    /**
     * 从哪进入该页面
     */
    private static final String BUNDLE_FROM = "bundle_from";
    /**
     * Request codes for screens started for a result. Recharge is matched as the literal 1001 in
     * onActivityResult and passed as 1001 at every recharge call. The VIP purchase result is
     * matched as 1003.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;

    private static final int REQUEST_CODE_OPTION = 1002;
    private static final int REQUEST_BUY_VIP = 1003;

    private static final int REQUEST_EDIT_USER_INFO = 1004;
    private static final int REQUEST_SEND_GIFT = 1005;
    private static final int REQUEST_CHAT_TYPE_SELECT = 1006;

    private static final int HEAD_COUNT = 1;
    /**
     * One session key per activity instance, created when the page object is built.
     * Captured once at construction and compared in onActivityResult for request 1002.
     * Initialized with the instance, before any method runs, so the session checks above always
     * compare against a value.
     */
    private final String followPageSession = FollowAction.sessionKey();
    /**
     * Number of footprint countries shown while the list is collapsed. updateShowAllBtn repeats
     * the same limit as the literal 10, so the two must change together.
     */
    private static final int TEN_COUNTRY = 10;


    /**
     * Read from the "isSayNumber" extra, defaulting to true, and passed unchanged to
     * SayHiTool.sayHi for every say-hi sent from this page.
     */
    private boolean isSayNumber;
    /**
     * countrys holds every country from all footprints and tenCountrys its first TEN_COUNTRY
     * entries. resetFootPrint clears both and setUpFootPrint refills them, but setUpFootPrint only
     * appends.
     */
    private ArrayList<String> countrys = new ArrayList<>();
    private ArrayList<String> tenCountrys = new ArrayList<>();

    /**
     * Durations: the match entry and exit take 500 ms, and every other animated entry and exit
     * takes 300 ms.
     */
    private static final long ENTER_FINISH_DURATION = 500L;
    private static final long ENTER_HOME_FINISH_DURATION = 300L;


    private UserInfo mUserInfo; // 展示信息的用户
    /**
     * User parsed from the intent's user extra, when one was given. It is the fallback for the
     * option screen before the real user loads, and the source of the blurred head portrait on the
     * ban cover.
     */
    private UserInfo preUserInfo;
    private boolean mIsMySelf; //判断是否为自身
    private String mCurrentID; // talkID
    // 1: single-avatar entry; any other value uses the home transition
    private int mFrom; // 入口（0，默认；1，匹配；2，预览）
    /**
     * Latest wallet, from the presenter's wallet subject or from showMineWalletInfo. Call and
     * exposure checks compare its blueDia against prices and treat null as too little.
     */
    private MineWalletInfo mMineWalletInfo; // 我的余额
    private View mViewTranslate; // 过渡的View
    private String mAvatar;
    private MyMediaScanAdapter mAdapterMedia; // 展示自己的图片列表
    private List<AvatarInfo> mAvatars; // 展示个人信息页用的头像们
    private List<AvatarInfo> mAllAvatarInfos;  // 接口返回的用户的所有头像
    private RecyclerView mRcvMedia; //图片列表
    /**
     * Paging state for the media strip. mNextPageMedia is the page last requested, and
     * mCurrentPageMedia catches up only when a full page arrives. A further request is made only
     * while both are equal, which keeps one request in flight and stops paging after a short page.
     */
    private int mCurrentPageMedia = 1; //图片当前页,默认从1开始
    private int mNextPageMedia = 1; //图片下一页，默认从1开始
    /**
     * mInPreload is true while any moments request runs. mShouldEndLoading records a pull-up made
     * during a preload, so the preload's result also closes the load-more footer.
     * mShouldSelectedPosition is a media index from the scan screen, applied and reset in
     * onResume.
     */
    private boolean mInPreload = false;
    private boolean mShouldEndLoading = false;
    private int mShouldSelectedPosition = -1;


    /**
     * Offsets and scales that map the full-size avatar onto the caller's rectangle.
     * initTranslation computes them once and the enter and exit animations reuse them, so a
     * rotation or resize in between is not reflected.
     */
    private float mOriginTranslationX;
    private float mOriginTranslationY; //原始translationY值

    private float mOriginScaleX;
    private float mOriginScaleY;
    private int mOriginWidth;
    private PersonalAvatarAdapter mPersonalAvatarAdapter;

    /**
     * Gate for showProgressView. It stays false until the first fillUserInfo, so no loading view
     * covers the enter animation.
     */
    private boolean mShouldShowLoading = false;


    /**
     * List offset saved when the shared-element transition starts and restored when it ends.
     */
    private float preTranslationY = 0;
    private String mLastTalkID;
    private String mFirstTalkID;
    private List<String> mChatExposureAllIDs; //曝光的会话列表数据
    private RequestBackListener mRequestBackListener;
    private boolean mFromPreview; //是否通过预览激活

    private KeyboardHeightProvider mKeyboardHeightProvider;

    private String mHomeCountryName; //访客来源
    private View ivShared;
    private View txtShared;
    private View tvAppName;
    private View tvAppDes;
    private ImageView ivLogo;
    private CirclePresenter mCirclePresenter;
    private CircleAdapter mCircleAdapter;
    private LinearLayoutManager mLayoutManagerMoments;
    private View mLytMomentsHead;
    private TextView mTxtMomentsTitle;
    private View mMediaTitle;
    private TextView mTxtMediaTitle;
    private TextView mMediaFindMore;
    private boolean mFirstLoadMoments = true;
    private boolean mFirstLoadImage = true;
    private RecyclerView mRcvFlagInteresting;
    private LinearLayoutManager mLayoutManagerMedia;
    private int mMediaTotalCount;
    private TextView mTxtCountry;
    private TextView mTxtLanguage;
    private TextView mTxtFollowCount;
    private TextView mTxtFollowTip;
    private TextView mTxtFansCount; //粉丝数
    private TextView mTxtFansTip;
    private TextView mTxtNickname;
    private TextView mTxtSignature;
    private TextView mTxtAboutMe;
    private TextView txtAddress;
    private TextView sexView;
    private TextView constellationView;
    private TextView educationView;
    private TextView professionView;
    private TextView textFlagView;
    TextView contView;
    TextView indexView; //头像指示器
    LinearLayout mVerticalIndicatorView;
    private FrameLayout mBannerAd; //in-feed ad
    private UserFlagLinearLayout mUserFlagLinearLayout;
    private PersonalInfoBaseInfoAdapter mBaseInfoAdapter;
    private PersonalInfoFlagInterestingAdapter mInterestingAdapter;
    private View mHeadView;
    private boolean mHadAddScrollMedia;
    private boolean mHadAddScrollInfo;
    private String mGetLastID;
    private PersonalInfoHeadBehavior mHeadBehavior;
    private UserFootprintView mUserFootprintView;
    private View llFootPrintContainer;
    private View llFootListContainer;
    //显示所有城市功能
    private RecyclerView rvFootPrint;
    private FootPrintAdapter footPrintAdapter;
    private TextView tvFootPrintTitle;
    private TextView tvShowAll;
    private MessageViewModel messageViewModel;
    private SayHiTool mSayHiTool;
    private SayHiTipstDialog sayHiTipstDialog;
    /**
     * 评论输入弹窗
     */
    private BiliBiliCommentPopWindow videoPopWindow;
    /**
     * Set when a call was blocked by a low balance and the recharge dialog opened. The next
     * showMineWalletInfo clears it and retries the call type in curSelect. A target change clears
     * it, so no call is retried for a different user.
     */
    private boolean mPreHasCallButNotEnough = false;
    private PayDrillProductInfoWrapInfo mPayDrillProductInfo;
    /**
     * Last call type chosen in the chat type dialog or returned as a result, used only for the
     * retry after recharge.
     */
    private int curSelect;
    /**
     * Becomes true once this user got a say-hi, a chat or a visitor record. It stops a second
     * visitor record, and fillUserInfo resets it for each user.
     */
    private boolean mHasInteraction = false; // 本次访问是否已有互动
    /**
     * Bumped on each target change and each start of a call flow. Async callbacks capture the
     * value and are ignored once it has moved on.
     */
    private long mProfileCallGeneration;
    /**
     * Set true whenever the page switches to another user through the previous/next buttons or a
     * list result.
     */
    boolean isFromNextOrPre = false;


    /**
     * 是否需要添加访客记录
     */
    private boolean mShouldAddVisitorRecord = false; // 是否应该添加访客记录

    /**
     * Shared-element listener. On start it clears the background and fades the list in over 300
     * ms, then after a post saves the list offset and pushes the list down by one screen width. On
     * end it slides the list back to the saved offset in 100 ms. onDestroy removes it from the
     * window's enter transition.
     */
    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(Transition transition) {
            mBinding.viewBg.setBackgroundColor(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.ALPHA, 0f, 1f);
            animator.setDuration(300L);
            animator.start();
            // 先把内容移出屏幕，过渡结束后再移回来
            mBinding.imgAvatar.post(() -> {
                // Runs in the posted block, after onTransitionStart has returned, so the saved
                // offset is the one the list has at that moment.
                preTranslationY = mBinding.swipeLoad.getTranslationY();
                mBinding.swipeLoad.setTranslationY(MyApp.getInstance().getResources().getDisplayMetrics().widthPixels);
            });
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.TRANSLATION_Y,
                    MyApp.getInstance().getResources().getDisplayMetrics().widthPixels, preTranslationY);
            animator.setDuration(100L);
            animator.start();
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    };

    /**
     * Raises the keyboard in the comment popup. It is posted 200 ms after the popup is shown
     * instead of running at once, and does nothing if no popup was created.
     */
    private Runnable runnable = () -> {
        if (videoPopWindow != null) {
            videoPopWindow.showKeyboard();
        }
    };

    /**
     * Preview entry. It always uses FROM_PREVIEW and passes no avatar and no rectangle, so
     * initTranslation takes the no-width path and clears mAvatar. fillUserInfo then builds the
     * pager from the serialized avatar list. The user is serialized twice: once for preUserInfo,
     * once for the preview fill in queryData.
     */
    public static void start(Context context, UserInfo userInfo, List<AvatarInfo> AvatarInfos, int inType) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(BUNDLE_ID, userInfo.getTalkId());
        intent.putExtra(BUNDLE_USER_INFO_KEY, MyApp.getInstance().getGson().toJson(userInfo));
        intent.putExtra("inType", inType);
        intent.putExtra(BUNDLE_FROM, FROM_PREVIEW);
        intent.putExtra(BUNDLE_PREVIEW_USER_INFO, MyApp.getInstance().getGson().toJson(userInfo));
        intent.putExtra(BUNDLE_PREVIEW_AVATAR, MyApp.getInstance().getGson().toJson(AvatarInfos));
        context.startActivity(intent);
    }


    /**
     * Plain entry. The optional view's on-screen rectangle drives the avatar growth; a null view
     * gives the plain entry with no growth.
     */
    public static void start(Context context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, int inType) {
        Intent intent = getIntent(context, currentID, from, avatar, viewTranslate, userInfo, inType);
        context.startActivity(intent);
    }

    /**
     * Same as the plain entry, with an extra "isChat" flag put on the intent.
     */
    public static void start(Context context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, boolean isChat, int inType) {
        Intent intent = getIntent(context, currentID, from, avatar, viewTranslate, userInfo, inType);
        intent.putExtra("isChat", isChat);
        context.startActivity(intent);
    }

    /**
     * Same intent as the plain entry, started for a result so the caller receives the follow or
     * match result set by this page.
     */
    public static void startForResult(Activity context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, int requestCode, int inType) {
        Intent intent = getIntent(context, currentID, from, avatar, viewTranslate, userInfo, inType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Match entry. It sets FROM_MATCH and adds the match status that fillUserInfo turns into the
     * match option bar. With a source view, the window transition is turned off so only the avatar
     * animation is seen.
     */
    public static void startFormMatch(Fragment activity, Context context, String currentID, int requestCode, String avatar, ImageView viewTranslate, int matchStatus, UserInfo userInfo, int inType) {
        Intent intent = getIntent(context, currentID, FROM_MATCH, avatar, viewTranslate, userInfo, inType);
        intent.putExtra(BUNDLE_MATCH_STATUS, matchStatus);
        activity.startActivityForResult(intent, requestCode);
        if (viewTranslate != null && activity.getActivity() != null) {
            activity.getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Entry from a fragment without animation: FROM_NORMAL, an empty avatar and no rectangle,
     * started for a result.
     */
    public static void startFormMatch(Fragment activity, String currentID, int requestCode, UserInfo userInfo, int inType) {
        Intent intent = getIntent(activity.getActivity(), currentID, FROM_NORMAL, "", null, userInfo, inType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the intent shared by all helpers except preview. A null user is stored as an empty
     * string, which initData skips before parsing. Example: a 120×120 view at screen position (40,
     * 300) adds top 300, left 40, width 120 and height 120. Without a view, none of the four
     * extras is added.
     */
    public static Intent getIntent(Context context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, int inType) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        if (userInfo != null) {
            intent.putExtra(BUNDLE_USER_INFO_KEY, MyApp.getInstance().getGson().toJson(userInfo));
        } else {
            intent.putExtra(BUNDLE_USER_INFO_KEY, "");
        }
        intent.putExtra(BUNDLE_ID, currentID);
        intent.putExtra(BUNDLE_FROM, from);
        intent.putExtra("inType", inType);
        intent.putExtra(BUNDLE_AVATAR, avatar);
        if (viewTranslate != null) {
            int[] location = new int[2];
            viewTranslate.getLocationOnScreen(location);
            intent.putExtra(BUNDLE_TRANSLATION_TOP, location[1]);
            intent.putExtra(BUNDLE_TRANSLATION_LEFT, location[0]);
            intent.putExtra(BUNDLE_TRANSLATION_WIDTH, viewTranslate.getWidth());
            intent.putExtra(BUNDLE_TRANSLATION_HEIGHT, viewTranslate.getHeight());
        }
        return intent;
    }

    @Override
    protected ActivityPersonalInfoBinding getContentView() {
        return ActivityPersonalInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Setup order matters. The moments adapter is created before initHeadView because the two
     * headers are added to it. initHeadView must run before the later lines that touch mRcvMedia,
     * mRcvFlagInteresting and mViewTranslate, since it looks them up.
     */
    @Override
    protected void initView() {
        inType = getIntent().getIntExtra("inType", 0);
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Chooses the bottom bar from chat history that fillUserInfo asked for. Any received
        // message means message mode. Only sent messages, or none at all, means say-hi mode with
        // the match options hidden. showSayHi reads mUserInfo, which fillUserInfo has set before
        // requesting the history.
        messageViewModel.getMessageListLiveData().observe(this, new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> messages) {
                if (messages != null && !messages.isEmpty()) {
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getMessageDirection() == Message.MessageDirection.RECEIVE) {
                            // 有收到过消息
                            showSendMessage();
                            return;
                        }
                    }
                    // 仅发送过消息
                    showSayHi();
                    mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                } else {
                    // 从未聊天
                    showSayHi();
                    mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                }
            }
        });
        EventBus.getDefault().register(this);
        mLayoutManagerMoments = new LinearLayoutManager(this);
        mBinding.rcvMoments.setLayoutManager(mLayoutManagerMoments);
        // Adapter made before initHeadView, which adds its header views to it.
        mCircleAdapter = new CircleAdapter(this, 3);
        mCircleAdapter.setOnItemChildLongClickListener(this);
        mBinding.rcvMoments.addOnScrollListener(new AutoPlayScrollListener(mBinding.rcvMoments));
        mBinding.swipeLoad.setEnableRefresh(false);
        mBinding.swipeLoad.setEnableLoadMoreWhenContentNotFull(true);
        initHeadView();
        mBinding.rcvMoments.setAdapter(mCircleAdapter);
        isSayNumber = getIntent().getBooleanExtra("isSayNumber", true);
        // Only items of type 0 open the moment detail; taps on other item types are ignored.
        mCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                MomentInfo momentInfo = mCircleAdapter.getItem(position);
                if (momentInfo.getItemType() == 0) {
                    //动态
                    MomentInfo momentsInfo = mCircleAdapter.getItem(position);
                    CircleDetailActivity.showDetail(PersonalInfoActivity.this, momentsInfo.getId(), null);
                }
            }
        });
        // In preview every comment tap is ignored. Outside preview, tapping a commenter opens that
        // user's profile with no animation and no prefilled user.
        mCircleAdapter.setOnCommentClickListener(new CircleCommentAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClicked(CommentInfo commentInfo) {
                if (mFromPreview) {
                    return;
                }
                CircleDetailActivity.showDetail(PersonalInfoActivity.this, commentInfo.getDynamicId().longValue(), mUserInfo);
            }

            @Override
            public void onUserClicked(String talkId, CommentInfo commentInfo1) {
                if (mFromPreview) {
                    return;
                }
                start(PersonalInfoActivity.this, talkId, FROM_NORMAL, "", null, null, inType);
            }

            @Override
            public void onCommentClicked(CommentInfo commentInfo, CommentInfo commentInfo1, int comment_id) {

            }

            @Override
            public void onCommentClicked(CommentInfo commentInfo, CommentInfo bean, int comment_id, int state) {

            }

            @Override
            public void onLoadsecondary(int currentID, CommentInfo commentInfo) {

            }


        });
        RcvUtils.closeItemChangeAnimations(mRcvMedia);
        RcvUtils.closeItemChangeAnimations(mRcvFlagInteresting);
        RcvUtils.closeItemChangeAnimations(mBinding.rcvMoments);
        RcvUtils.controlGlideRequests(mBinding.rcvMoments);
        // Interest chips wrap at up to five per row. Scrolling and nested scrolling are off
        // because the list sits inside the moments header and scrolls with it.
        mRcvFlagInteresting.setLayoutManager(ChipsLayoutManager.newBuilder(this).setMaxViewsInRow(5).setScrollingEnabled(false).build());
        mRcvFlagInteresting.setNestedScrollingEnabled(false);
        mRcvFlagInteresting.setHasFixedSize(true);
        mRcvFlagInteresting.setHasFixedSize(true);
        fillStatusBar();
        initMedia();
        mViewTranslate.setSelected(true);

        // 获取behavior
        mHeadBehavior = (PersonalInfoHeadBehavior) ((CoordinatorLayout.LayoutParams) mBinding.swipeLoad.getLayoutParams()).getBehavior();
        if (mHeadBehavior != null) {
            mHeadBehavior.setOnScrollListener((newState) -> {
                if (newState != RecyclerView.SCROLL_STATE_IDLE && !mHadAddScrollInfo) {
                    mHadAddScrollInfo = true;
                    BaiDuStatUtils.addPersonalScrollInfoCount();
                }
            });
        }

        mKeyboardHeightProvider = new KeyboardHeightProvider(this);
        mKeyboardHeightProvider.setKeyboardHeightObserver(this);
        mSayHiTool = new SayHiTool(this);
        // ViewPager2 keeps its pages in an inner RecyclerView. Turning off that child's nested
        // scrolling keeps its scrolls from being passed to the coordinator layout as nested
        // scrolls.
        int childCount = mBinding.viewPager.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View childView = mBinding.viewPager.getChildAt(index);
            if (childView instanceof RecyclerView) {
                childView.setNestedScrollingEnabled(false);
            }
        }
    }


    /**
     * Worked example on a 1080 px wide screen with a 216×216 source at left 100, top 500. Both
     * scales are 0.2, translationY = 500 − (1080 − 216)/2 = 68, and translationX = 100 − 432 =
     * −332. These values put the scaled box's top-left on the source when imgAvatar is a
     * screen-width square at the top-left, scaled about its centre. Both scales divide by screen
     * width.
     */
    private void initTranslation() {
        Intent intent = getIntent();
        int width = intent.getIntExtra("bundle_width", -1);
        mAvatar = intent.getStringExtra("bundle_avatar");
        if (width != -1) {
            int height = intent.getIntExtra("bundle_height", -1);
            int top = intent.getIntExtra("bundle_top", -1);
            int left = intent.getIntExtra("bundle_left", -1);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            mOriginScaleX = 1f * width / screenWidth;
            mOriginScaleY = 1f * height / screenWidth;

            mOriginWidth = width;
            mOriginTranslationY = top - (screenWidth - height) / 2f;
            mOriginTranslationX = left - (screenWidth - width) / 2f;

            GlideApp.with(this).load(mAvatar).centerCrop().into(mBinding.imgAvatar);
            // Outside match entry, mAvatar is cleared so fillUserInfo builds the full avatar
            // pager. In match entry it is kept, which makes fillUserInfo skip that rebuild and
            // leaves the single-avatar adapter set below.
            if (mFrom != FROM_MATCH) {
                mAvatar = "";
                performHomeEnterAnimation();
            } else {
                mBinding.imgAvatar.setScaleX(mOriginScaleX);
                mBinding.imgAvatar.setScaleY(mOriginScaleY);

                AvatarInfo avatarInfo = new AvatarInfo(mAvatar);
                avatarInfo.isLocalNewObj = true;
                mPersonalAvatarAdapter = new PersonalAvatarAdapter(this, Collections.singletonList(avatarInfo));
                mBinding.viewPager.setAdapter(mPersonalAvatarAdapter);
                performEnterAnimation();
            }
        } else {
            // No source rectangle: the avatar shows briefly on a white background and is swapped
            // for the pager after 100 ms, with the list shown at once.
            GlideApp.with(this).load(mAvatar).centerCrop().into(mBinding.imgAvatar);
            mAvatar = "";
            mBinding.imgAvatar.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.viewPager.setBackgroundColor(0xFFFFFFFF);
            mBinding.viewBg.setBackgroundColor(0xFFFFFFFF);
            mBinding.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.imgAvatar.setVisibility(View.GONE);
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                }
            }, 100);
            mBinding.swipeLoad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grows imgAvatar from the source rectangle to full size over 300 ms. The layout box starts at
     * mOriginWidth and updateWidth steps it to screen width, while scale goes to 1 and translation
     * to 0; the list and gift bar fade in. The avatar is hidden when the set starts and shown
     * again by the 30 ms post.
     */
    private void performHomeEnterAnimation() {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_Y, mOriginTranslationY, 0);
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_X, mOriginTranslationX, 0);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_Y, mOriginScaleY, 1.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_X, mOriginScaleX, 1.0f);
        mBinding.imgAvatar.setTranslationY(mOriginTranslationY);
        mBinding.imgAvatar.setTranslationX(mOriginTranslationX);
        // The height also takes mOriginWidth, so the starting box is square even when the source
        // view was not.
        ViewGroup.LayoutParams params = mBinding.imgAvatar.getLayoutParams();
        params.width = mOriginWidth;
        params.height = mOriginWidth;
        mBinding.imgAvatar.setLayoutParams(params);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.ALPHA, 0, 0.1f, 0.2f, 1);
        ObjectAnimator giftAlphaAnim = ObjectAnimator.ofFloat(mBinding.fytSaiHiGift, View.ALPHA, 0, 0.1f, 0.2f, 1);

        mBinding.viewBg.setBackgroundColor(Color.TRANSPARENT);
        mBinding.viewPager.setVisibility(View.GONE);
        mBinding.imgAvatar.setVisibility(View.GONE);
        mBinding.swipeLoad.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            // When growth ends, the avatar and the pager are both visible, the gift bar only for
            // other users, and the page counter is filled from the current adapter.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.imgAvatar.setVisibility(View.VISIBLE);
                mBinding.viewPager.setVisibility(View.VISIBLE);
                if (!mIsMySelf) {
                    mBinding.fytSaiHiGift.setVisibility(View.VISIBLE);
                }
                fillIndicatorView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                mBinding.imgAvatar.setVisibility(View.GONE);
            }
        });
        mBinding.imgAvatar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.imgAvatar.setVisibility(View.VISIBLE);
            }
        }, 30);


        ValueAnimator valueAnimator = ValueAnimator.ofInt(mOriginWidth, MyApp.getInstance().getResources().getDisplayMetrics().widthPixels);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mBinding.imgAvatar.updateWidth(value);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(alphaAnim);
        list.add(giftAlphaAnim);
        list.add(valueAnimator);
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(translationYAnim);
        list.add(translationXAnim);
        animatorSet.playTogether(list);
        animatorSet.setDuration(ENTER_HOME_FINISH_DURATION);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Reverse of the home entry. The list, bars, indicator, pager and gift bar are hidden when it
     * starts; the avatar shrinks and moves back onto the source rectangle; then the activity
     * finishes with no window transition.
     */
    private void performHomeFinishAnimation() {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_Y, 0, mOriginTranslationY);
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_X, 0, mOriginTranslationX);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_Y, 1.0f, mOriginScaleY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_X, 1.0f, mOriginScaleX);

        mBinding.imgAvatar.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.viewPager.setVisibility(View.GONE);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.swipeLoad.setVisibility(View.GONE);
                mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                mBinding.fytToolBar.setVisibility(View.GONE);
                mVerticalIndicatorView.setVisibility(View.GONE);
                mBinding.viewPager.setVisibility(View.GONE);
                mBinding.fytSaiHiGift.setVisibility(View.GONE);
            }
        });

        ValueAnimator valueAnimator = ValueAnimator.ofInt(MyApp.getInstance().getResources().getDisplayMetrics().widthPixels, mOriginWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mBinding.imgAvatar.updateWidth(value);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(valueAnimator);
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(translationYAnim);
        list.add(translationXAnim);
        animatorSet.playTogether(list);

        animatorSet.setDuration(ENTER_HOME_FINISH_DURATION);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }


    /**
     * Match entry over 500 ms. Only vertical translation is animated, so horizontal placement
     * comes from the layout. The background and list fade in and the avatar fades up from 0.3. At
     * the end imgAvatar is replaced by the pager that initTranslation filled with the one avatar.
     */
    private void performEnterAnimation() {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_Y, mOriginTranslationY, 0);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_Y, mOriginScaleY, 1.0f);
        mBinding.imgAvatar.setScaleY(mOriginScaleY);
        mBinding.imgAvatar.setTranslationY(mOriginTranslationY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_X, mOriginScaleX, 1.0f);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(mBinding.viewBg, View.ALPHA, 0, 0.1f, 0.2f, 1);
        ObjectAnimator avatarAlphaAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.ALPHA, 0.3f, 1.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.ALPHA, 0, 0.1f, 0.2f, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.imgAvatar.setVisibility(View.GONE);
                mBinding.viewPager.setVisibility(View.VISIBLE);
                fillIndicatorView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.imgAvatar.setVisibility(View.VISIBLE);
                mBinding.swipeLoad.setVisibility(View.VISIBLE);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(alphaAnim);
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(bgAlphaAnim);
        list.add(avatarAlphaAnim);
        list.add(translationYAnim);
        animatorSet.playTogether(list);
        animatorSet.setDuration(ENTER_FINISH_DURATION);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Match exit animates the pager, not imgAvatar, back to the source rectangle while the pager
     * and background fade out. Any other entry uses the home exit. editSuccess calls this whatever
     * the entry was.
     */
    private void performFinishAnimation() {
        if (mFrom != FROM_MATCH) {
            performHomeFinishAnimation();
            return;
        }
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.TRANSLATION_Y, 0, mOriginTranslationY);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.SCALE_Y, 1.0f, mOriginScaleY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.SCALE_X, 1.0f, mOriginScaleX);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(mBinding.viewBg, View.ALPHA, 1, 0.6f, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.ALPHA, 1.0f, 0.6f, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.viewPager.setVisibility(View.GONE);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.swipeLoad.setVisibility(View.GONE);
                mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                mBinding.fytToolBar.setVisibility(View.GONE);
                mVerticalIndicatorView.setVisibility(View.GONE);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(bgAlphaAnim);
        list.add(alphaAnim);
        list.add(translationYAnim);
        animatorSet.playTogether(list);
        animatorSet.setDuration(ENTER_FINISH_DURATION);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * 初始化header的View
     */
    private void initHeadView() {

        // Two headers are added in this order: the counter block with fans and follow counts, then
        // the main profile head. The moments follow them in the adapter.
        View indicateView = View.inflate(this, R.layout.personal_info_layout, null);
        mVerticalIndicatorView = indicateView.findViewById(R.id.vertical_indicator);
        indexView = indicateView.findViewById(R.id.indexView);
        contView= indicateView.findViewById(R.id.contView) ;

        mHeadView = View.inflate(this, R.layout.widget_personal_info_head, null);
        sexView = mHeadView.findViewById(R.id.sexView);
        educationView = mHeadView.findViewById(R.id.educationView);
        professionView = mHeadView.findViewById(R.id.professionView);
        constellationView = mHeadView.findViewById(R.id.constellationView);

        mCircleAdapter.addHeaderView(indicateView);
        mCircleAdapter.addHeaderView(mHeadView);

        mViewTranslate = mHeadView.findViewById(R.id.img_translate);
        mHeadView.findViewById(R.id.txt_translate).setOnClickListener(v -> mViewTranslate.performClick());
        mRcvFlagInteresting = mHeadView.findViewById(R.id.rcv_flag_interesting);
        textFlagView = mHeadView.findViewById(R.id.text_flag_view);
        mTxtSignature = mHeadView.findViewById(R.id.txt_signature);

        mTxtNickname = mHeadView.findViewById(R.id.txt_nickname);
        mTxtCountry = mHeadView.findViewById(R.id.txt_country);
        mTxtLanguage = mHeadView.findViewById(R.id.txt_language);
        txtAddress = mHeadView.findViewById(R.id.txt_address);
        // After layout, the country line is given at least the profession line's measured width so
        // the two info columns line up.
        professionView.post(new Runnable() {
            @Override
            public void run() {
                int minWidth = professionView.getMeasuredWidth();
                mTxtCountry.setMinWidth(minWidth);
            }
        });
        mUserFlagLinearLayout = mHeadView.findViewById(R.id.user_flag_layout);
        mRcvMedia = mHeadView.findViewById(R.id.rcv_media);
        mMediaTitle = mHeadView.findViewById(R.id.fyt_media_title);
        mTxtMediaTitle = mHeadView.findViewById(R.id.txt_media_title);
        mMediaFindMore = mHeadView.findViewById(R.id.txt_media_find_more);
        mLytMomentsHead = mHeadView.findViewById(R.id.lyt_moments_head);
        mTxtMomentsTitle = mHeadView.findViewById(R.id.txt_media_moments_title);
        mTxtAboutMe = mHeadView.findViewById(R.id.txt_about_me);
        mTxtFansCount = indicateView.findViewById(R.id.txt_fans_count);
        mTxtFansTip = indicateView.findViewById(R.id.txt_fans_tip);
        mTxtFollowCount = indicateView.findViewById(R.id.txt_follow_count);
        mTxtFollowTip = indicateView.findViewById(R.id.txt_follow_tip);

        mBannerAd = mHeadView.findViewById(R.id.fl_banner_ad);

        //显示所有城市功能
        mUserFootprintView = mHeadView.findViewById(R.id.iv_foot_print);
        rvFootPrint = mHeadView.findViewById(R.id.rv_foot_print);
        tvShowAll = mHeadView.findViewById(R.id.tv_show_all);
        llFootListContainer = mHeadView.findViewById(R.id.ll_foot_list_container);
        llFootPrintContainer = mHeadView.findViewById(R.id.ll_foot_print_container);
        ivShared = mHeadView.findViewById(R.id.iv_shared);
        txtShared = mHeadView.findViewById(R.id.txt_shared);
        tvAppName = mHeadView.findViewById(R.id.tv_app_name);
        tvAppDes = mHeadView.findViewById(R.id.tv_app_des);
        ivLogo = mHeadView.findViewById(R.id.iv_logo);
        tvFootPrintTitle = mHeadView.findViewById(R.id.tv_foot_print_title);
        // Stays hidden until setUpFootPrint finds at least one country.
        llFootListContainer.setVisibility(View.GONE);
    }

    //广告组件
    private void resetBannerAd() {
        // Cancels any feed ad bound to the container and hides it before a new user is shown.
        ADManager.getSharedInstance().cancelHomeInfoFlowAd(mBannerAd);
        mBannerAd.setVisibility(View.GONE);
    }

   //广告组件
    private void setUpBannerAd() {
        // The ad shows only when the user's getIsAd() equals 1; any other value just hides the
        // container. A load error or a close from the ad empties and hides it again.
        ADManager.getSharedInstance().cancelHomeInfoFlowAd(mBannerAd);
        if (mUserInfo != null && mUserInfo.getIsAd() == 1) {
            mBannerAd.removeAllViews();
            mBannerAd.setVisibility(View.VISIBLE);
            ADManager.getSharedInstance().showPersonalInfoBanner(this, mBannerAd, ApolloConfig.AndroidPersonalHomepageAds, ApolloConfig.ADS_DISPLAYMODE, new ADManager.OnADInfoListener() {
                @Override
                public void loadSuccess(View view) {

                }

                @Override
                public void error(int code) {
                    mBannerAd.removeAllViews();
                    mBannerAd.setVisibility(View.GONE);
                }

                @Override
                public void close(View view) {
                    mBannerAd.removeAllViews();
                    mBannerAd.setVisibility(View.GONE);
                }
            });
        } else {
            mBannerAd.setVisibility(View.GONE);
        }
    }

    //市场分发
    private View getAdView(final BannerInfo bannerInfo) {
        // Builds a market banner card. Its image opens the market entry for the banner, and its
        // close button hides the whole ad container.
        View adView = LayoutInflater.from(this).inflate(R.layout.circle_ad_view, null);
        ImageView image = adView.findViewById(R.id.ad_image);
        GlideApp.with(image)
                .load(bannerInfo.cnImage)
                .into(image);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketUtils.getTools().startMarket(PersonalInfoActivity.this, bannerInfo);
            }
        });
        adView.findViewById(R.id.ad_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBannerAd.setVisibility(View.GONE);
            }
        });
        return adView;
    }

    //足迹相关
    @Override
    public void fillUserFootprintList(List<FootPrintInfo> list) {
        // Footprints arrive after queryData has run resetFootPrint, so the country lists start
        // empty for this user.
        setUpFootPrint(list);
    }

    /**
     * Clears and hides the signature once the presenter reports the delete succeeded; nothing
     * happens before the header exists.
     */
    @Override
    public void deleteUserIntroduceSuccess() {
        if (mTxtSignature != null) {
            mTxtSignature.setText("");
            mTxtSignature.setVisibility(View.GONE);
        }
    }

    //合并接口返回数据
    @Override
    public void newPersonalInfo(NewPersonalInfo info) {
        // Avatars go first, which also starts the moments refresh and the media reload. In preview
        // the user was already filled from the intent, so only the avatar part is used.
        fillAvatar1(info.shouldShow);
        if (!mFromPreview) {
            fillUserInfo(info.userInfo);
        }
    }

    @Override
    public int getInType() {
        return inType;
    }

    //足迹相关
    /**
     * 此方法用于view转bitmap
     */
    public Bitmap loadBitmapFromView(View v) {
        // Draws v into a new ARGB_8888 bitmap of its measured size after laying it out at the
        // origin. v must already be measured, since a zero width or height makes
        // Bitmap.createBitmap throw.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    //清除足迹内容
    private void resetFootPrint() {
        // Must run before setUpFootPrint for a new user. That method appends to countrys and
        // tenCountrys and would otherwise mix two users' countries.
        if (mUserFootprintView != null) {
            ivShared.setVisibility(View.GONE);
            txtShared.setVisibility(View.GONE);
            mUserFootprintView.removeAllViews();
            countrys.clear();
            llFootListContainer.setVisibility(View.GONE);
            tvShowAll.setVisibility(View.GONE);
            tenCountrys.clear();
            if (footPrintAdapter != null) {
                footPrintAdapter.notifyDataSetChanged();
            }
        }
    }

    //设置足迹内容
    private void setUpFootPrint(List<FootPrintInfo> list) {
        // The share icon shows only on the viewer's own profile, and never when the share manager
        // reports its market build. The share text follows the icon.
        if (UMShareManager.isGooglePlayMarket()) ivShared.setVisibility(View.GONE);
        else ivShared.setVisibility(TextUtils.equals(mCurrentID, MyApp.getInstance().getTalkId()) ? View.VISIBLE : View.GONE);
        txtShared.setVisibility(ivShared.getVisibility());
        showCover();
        mUserFootprintView.init();
        for (FootPrintInfo footPrintInfo : list) {
            mUserFootprintView.addFootPrint(footPrintInfo);
            // FootPrintInfo.split may return null, in which case that footprint still draws but
            // adds no countries.
            String[] countryList = FootPrintInfo.split(footPrintInfo.getCountryGroup());
            if (countryList == null) continue;
            for (String country : countryList) {
                countrys.add(country);
            }
        }
        // Example: 13 countries show the button and put the first 10 in tenCountrys; 4 countries
        // put all four there and hide the button; none hides the whole list block.
        if (countrys.size() > 0) {
            llFootListContainer.setVisibility(View.VISIBLE);
            if (countrys.size() > TEN_COUNTRY) {
                tvShowAll.setVisibility(View.VISIBLE);
                tenCountrys.addAll(countrys.subList(0, TEN_COUNTRY));
            } else {
                tenCountrys.addAll(countrys);
                tvShowAll.setVisibility(View.GONE);
            }
        }else {
            llFootListContainer.setVisibility(View.GONE);
        }
        footPrintAdapter = new FootPrintAdapter(tenCountrys);
        //在消息队列空闲时再设置适配器
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                rvFootPrint.setAdapter(footPrintAdapter);
                return false;
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvFootPrint.setLayoutManager(gridLayoutManager);

        //跳转到足迹分享界面
        ivShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalInfoActivity.this, FootPrintSharedActivity.class));
            }
        });

        //查看全部城市
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            // The button's own text gives the state. "Show all" means the list is collapsed, so
            // the tap expands it; any other text collapses it.
            @Override
            public void onClick(View v) {
                String showALl = getResources().getString(R.string.show_all);
                boolean isToShowAll = TextUtils.equals(tvShowAll.getText().toString(), showALl);
                updateShowAllBtn(isToShowAll);
            }
        });
    }

    //足迹相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImageStartEvent(MakeFootPrintImageStartEvent event) {
        // Starts a capture of the footprint block for the share image whenever this event arrives
        // on the main thread.
        makeSharedImage();
    }

    //生成分享图片
    private void makeSharedImage() {

        // Records whether the list was collapsed, then expands it. It swaps the share controls for
        // the app name, description and logo, and titles the block with the viewer's own name.
        // After 600 ms the block is captured and every change is undone, including the collapsed
        // state through updateShowAllBtn(!isToShowAll).
        String showALl = getResources().getString(R.string.show_all);
        boolean isToShowAll = TextUtils.equals(tvShowAll.getText().toString(), showALl);
        updateShowAllBtn(true);
        ivShared.setVisibility(View.GONE);
        txtShared.setVisibility(View.GONE);
        tvShowAll.setVisibility(View.GONE);
        tvAppName.setVisibility(View.VISIBLE);
        tvAppDes.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.VISIBLE);

        String preTitle = tvFootPrintTitle.getText().toString();
        tvFootPrintTitle.setText(MyApp.getInstance().getUserInfo().getName() + MyApp.getInstance().getString(R.string.of_foot_print));

        // The 600 ms delay gives the expanded list and swapped views time to lay out before the
        // block is drawn into a bitmap.
        ivShared.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFootPrintImageFile();
                ivShared.setVisibility(View.VISIBLE);
                txtShared.setVisibility(View.VISIBLE);
                tvAppName.setVisibility(View.GONE);
                tvAppDes.setVisibility(View.GONE);
                ivLogo.setVisibility(View.GONE);
                tvFootPrintTitle.setText(preTitle);
                updateShowAllBtn(!isToShowAll);
            }
        }, 600);
    }

    //获取图片文件
    private void getFootPrintImageFile() {
        // Writes PNG data at quality 100 to the cache file "foot_print.jpg", creating the file if
        // absent. MakeFootPrintImageEndEvent is posted only after flush and close succeed. If the
        // stream cannot be opened or closed, listeners do not get the end event.
        try {
            Bitmap bitmap = loadBitmapFromView(llFootPrintContainer);
            String picPath = FileUtil.getCacheFilePath("foot_print.jpg");
            FileOutputStream fos = null;
            try {
                File file = new File(picPath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                if (fos != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    LogUtils.d("getFootPrintImageFile", "getFootPrintImageFile:" + picPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                        EventBus.getDefault().post(new MakeFootPrintImageEndEvent());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    //切换显示全部或收起
    private void updateShowAllBtn(boolean isToShowAll) {
        // Needs footPrintAdapter, which setUpFootPrint creates. Expanding shows countrys with an
        // up arrow; collapsing shows tenCountrys with a down arrow. The button stays visible only
        // while there are more than 10 countries.
        if (isToShowAll) {
            tvShowAll.setText(R.string.compress_all);
            tvShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up_gray, 0);
            footPrintAdapter.setNewData(countrys);
        } else {
            tvShowAll.setText(R.string.show_all);
            footPrintAdapter.setNewData(tenCountrys);
            tvShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_gray, 0);
        }
        if (countrys.size() > 10) tvShowAll.setVisibility(View.VISIBLE);
        else tvShowAll.setVisibility(View.GONE);
    }

    //初始化媒体数据
    private void initMedia() {
        // Horizontal media strip inside the header. Nested scrolling is off so its swipes do not
        // move the outer list.
        mLayoutManagerMedia = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRcvMedia.setLayoutManager(mLayoutManagerMedia);
        mRcvMedia.setNestedScrollingEnabled(false);
        mRcvMedia.setHasFixedSize(true);
        mRcvMedia.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.divider_personal_media));
    }

    /**
     * Lets content draw behind a transparent status bar. It then pads the toolbar by the status
     * bar height and adds that height to the top shadow's layout height.
     */
    private void fillStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

        int statusBarHeight = MyApp.getStatusBarBgHeight();

        mBinding.fytToolBar.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.LayoutParams params = mBinding.shadowTop.getLayoutParams();
        params.height = getResources().getDimensionPixelOffset(R.dimen.personal_info_2_option_cancel_size) + statusBarHeight;
    }

    /**
     * Reads the target id first and finishes with a toast when it is empty. Visitor records are
     * sent on leaving for home, chat exposure and moments entries. Like entries swap the next and
     * previous icons. mFromPreview and mCirclePresenter are set before initTranslation and
     * queryData, which read them.
     */
    @Override
    protected void initData() {
        final Intent intent = getIntent();

        String targetTalkId = intent.getStringExtra("bundle_id");
        // Runs before mCirclePresenter exists, so its list reset skips the presenter here.
        // queryData resets the list again once the presenter is there.
        setCurrentProfileTarget(targetTalkId);
        final String userInfoKey = intent.getStringExtra("bundle_user_info_key");
        if (!TextUtils.isEmpty(userInfoKey)) {//有来源详情的情况
            preUserInfo = MyApp.getInstance().getGson().fromJson(userInfoKey, UserInfo.class);
        }
        if (TextUtils.isEmpty(mCurrentID)) {
            ToastUtil.showShortMessage(R.string.user_id_not_right);
            finish();
            return;
        }
        mFrom = intent.getIntExtra("bundle_from", FROM_NORMAL);
        if (mFrom == FROM_HOME) {
            mShouldAddVisitorRecord = true;
            mHomeCountryName = intent.getStringExtra("bundle_home_country_name");
        } else if (mFrom == FROM_CHAT_EXPOSURE) {//从聊天会话列表中跳转
            mShouldAddVisitorRecord = true;
            mChatExposureAllIDs = intent.getStringArrayListExtra("bundle_chat_exposure_id");
        } else if (mFrom == FROM_LIKE) {//匹配
            mBinding.imgNextPeople.setImageResource(R.mipmap.ic_personal_match_like);
            mBinding.imgPrePeople.setImageResource(R.mipmap.ic_personal_match_unlike);
        } else if (mFrom == FROM_MOMENTS) {
            mShouldAddVisitorRecord = true;
        }
        mFirstTalkID = intent.getStringExtra("bundle_first_talk_id");
        mLastTalkID = intent.getStringExtra("bundle_last_talk_id");
        mFromPreview = mFrom == FROM_PREVIEW;//是否是预览
        mCirclePresenter = new CirclePresenter(this);
        initTranslation();

        presenter.queryPayProduct();
        presenter.queryMineWalletInfo();
        queryData();
    }

    /**
     * Used on the first load and each time the target changes. Preview fills the user from the
     * intent and hides the option buttons. The previous user's ad and footprint state is cleared
     * before the avatar and footprint queries for mCurrentID.
     */
    private void queryData() {
        resetPersonalListTarget();
        if (mFromPreview) {
            mBinding.lytOption.setVisibility(View.GONE);
            findViewById(R.id.txt_option).setVisibility(View.GONE);
            //预览为从传过来的用户信息
            fillUserInfo(MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra("bundle_preview_user_info"), UserInfo.class));
        }
        //重置广告与足迹
        resetBannerAd();
        resetFootPrint();
        //查询头像
        presenter.queryAvatar(mCurrentID);
        //查询足迹列表
        presenter.queryUserFootprintList(mCurrentID);
    }

    @Override
    protected void initEvent() {
        // Counts the first media scroll once per user. The first idle state loads page 1. Later,
        // when the first fully visible item passes count − 8 and no page is pending, the next page
        // is requested. Example: with 20 items and the first visible at index 13 (over 12), page 2
        // is asked for.
        mRcvMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mHadAddScrollMedia) {
                    mHadAddScrollMedia = true;
                    BaiDuStatUtils.addPersonalScrollMediaCount();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mFirstLoadImage) {
                        mFirstLoadImage = false;
                        mNextPageMedia = mCurrentPageMedia = 1;
                        presenter.queryPhotoList(mNextPageMedia, mCurrentID);
                    } else {
                        if (mLayoutManagerMedia.findFirstCompletelyVisibleItemPosition() > (mAdapterMedia.getItemCount() - 8) && mCurrentPageMedia == mNextPageMedia) {
                            mNextPageMedia += 1;
                            presenter.queryPhotoList(mNextPageMedia, mCurrentID);
                        }
                    }
                }
            }
        });

        // Preloads moments only on Wi-Fi, after a downward scroll comes to rest, when at least 10
        // items are loaded and the last visible position reaches page × 10 − 3. Example: on page 2
        // the preload starts at position 17.
        mBinding.rcvMoments.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean mScrollVertical = false;


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //Wifi网络，自动预加载
                if (NetUtil.isWifi(PersonalInfoActivity.this)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mCirclePresenter.canPreLoad() && mScrollVertical) {
                        int lastVisibleItemPosition = mLayoutManagerMoments.findLastVisibleItemPosition();
                        boolean morePage = mCircleAdapter.getItemCount() >= 10;//至少一页数据
                        boolean canPreLoad = lastVisibleItemPosition >= mCirclePresenter.getCurrentPage() * 10 - 3;//3为预加载数
                        if (morePage && canPreLoad && !mInPreload) {
                            mInPreload = true;
                            loadData(false, true);
                        }
                    }
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollVertical = dy > 0;
            }
        });
        //加载更多
        mBinding.swipeLoad.setOnLoadMoreListener(layout -> {
            if (mInPreload) {
                mShouldEndLoading = true;
            } else {
                if (mFirstLoadMoments) {//第一次加载时拉一次最新数据
                    mFirstLoadMoments = false;
                    loadData(true, false);
                } else {
                    loadData(false, false);
                }
            }
        });

        //点击翻译
        mViewTranslate.setOnClickListener(v -> {
            if (mFromPreview) {
                return;
            }
            BaiDuStatUtils.addPersonalClickTranslateCount();
            if (mUserInfo != null) {
                if (mViewTranslate.isSelected()) {//点击翻译
                    presenter.translate(mUserInfo);
                } else {
                    presenter.revertTranslate(mUserInfo.getTalkId());
                }
            }
        });
        //动态列表子项点击
        mCircleAdapter.setOnItemChildClickListener(this);

        // Any pager scroll pauses playing video. The counter is 1-based, so position 0 shows "1".
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                GSYVideoManager.onPause();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                BaiDuStatUtils.addPersonalScrollAvatarCount();
                indexView.setText(String.valueOf(position + 1));
            }
        });
        //获取下一个人的的信息
        addSubscribe(RxView.clicks(mBinding.imgNextPeople).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> showNextPeople()));
        //获取上一个人的信息
        addSubscribe(RxView.clicks(mBinding.imgPrePeople).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> showPrePeople()));
        // Each wallet update from the presenter's subject is kept for price checks and handed to
        // the say-hi tool.
        addSubscribe(presenter.getMineWalletInfoSubject().subscribe(walletInfo -> {
            mMineWalletInfo = walletInfo.wallet;
            mSayHiTool.setMineWalletInfo(mMineWalletInfo);
        }));
        // Both the normal and the cover close buttons run cancel, and both option buttons below
        // run onClickOption.
        mBinding.lytCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mBinding.lytCancelCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mBinding.lytOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOption();
            }
        });
        mBinding.lytOptionCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOption();
            }
        });
        mBinding.shadowGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTop();
            }
        });
        // The three match buttons share editState, which tells them apart by view id.
        mBinding.imgMatchPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editState(v);
            }
        });
        mBinding.ivMatchExposure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editState(v);
            }
        });
        mBinding.ivMatchLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editState(v);
            }
        });
    }

    /**
     * Marks every moments load as in flight, not only preloads, so the scroll preload cannot start
     * a second one. viewAddData and viewAddDataError clear the mark.
     */
    private void loadData(boolean refresh, boolean preLoad) {
        mInPreload = true;
        mCirclePresenter.queryDynamicInfoListByUser(refresh, mCurrentID, preLoad);
    }

    /**
     * Bumping the generation makes dialogs and permission callbacks captured for the old user
     * ignore their results, and drops a pending recharge retry. The presenter's own profile
     * requests are invalidated as well.
     */
    private void setCurrentProfileTarget(String targetTalkId) {
        mProfileCallGeneration++;
        mPreHasCallButNotEnough = false;
        mCurrentID = targetTalkId;
        if (presenter != null) {
            presenter.invalidateProfileRequests();
        }
        resetPersonalListTarget();
    }

    /**
     * Drops pending moments for the old target and empties the list by passing an empty page as a
     * refresh. It then closes any open load-more footer.
     */
    private void resetPersonalListTarget() {
        if (mCirclePresenter != null) {
            mCirclePresenter.invalidatePersonalList();
        }
        mInPreload = false;
        mShouldEndLoading = false;
        mFirstLoadMoments = true;
        if (mCircleAdapter != null) {
            mCircleAdapter.addData(new ArrayList<>(), true);
            mBinding.swipeLoad.finishLoadMore();
        }
    }

    /**
     * Close-button path. It hides the real-person badge and may send the visitor record. The exit
     * animation plays when the source rectangle gave a non-zero vertical offset; otherwise it goes
     * back normally.
     */
    public void cancel() {
        mBinding.realPerson.setVisibility(View.GONE);
        checkAddVisitorRecord();
        if (mOriginTranslationY != 0) {
            performFinishAnimation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (mRequestBackListener != null) {
            if (mRequestBackListener.requestBack()) {
                return;
            }
        }
        checkAddVisitorRecord();
        if (mOriginTranslationY != 0) {
            performFinishAnimation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends at most one visitor record per shown user, and none if the viewer already said hi or
     * opened chat.
     */
    private void checkAddVisitorRecord() {
        //添加访客记录
        if (mShouldAddVisitorRecord && !mHasInteraction) {
            mHasInteraction = true;
            presenter.addVisitorRecord(mCurrentID);
        }
    }

    /**
     * Ignored in preview. Before the user has loaded, a minimal user is built from preUserInfo
     * with its id, name and head portrait. Your own profile opens the editor. Another user opens
     * the option screen, whose result is handled under REQUEST_CODE_OPTION.
     */
    public void onClickOption() {
        if (mFromPreview) {
            return;
        }
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
            if (preUserInfo == null) {
                return;
            }
            mUserInfo.setTalkId(preUserInfo.getTalkId());
            mUserInfo.setName(preUserInfo.getName());
            mUserInfo.setHeadPortrait(preUserInfo.getHeadPortrait());
        }
        if (mUserInfo != null) {
            if (mIsMySelf) {
                EditPersonalInformationActivity.start(this, REQUEST_EDIT_USER_INFO);
            } else {
                CircleOptionActivity.start(this, REQUEST_CODE_OPTION, mUserInfo, 0);
            }
        }
    }

    /**
     * Hands the list's current vertical offset to the head behavior, which runs the scroll-back
     * animation from there.
     */
    @SuppressLint("RestrictedApi")
    public void goTop() {
        PersonalInfoHeadBehavior behavior = (PersonalInfoHeadBehavior) ((CoordinatorLayout.LayoutParams) mBinding.swipeLoad.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.startAnimator(mBinding.swipeLoad.getTranslationY());
        }
    }

    @Override
    public PersonalInfo2Presenter createPresenter() {
        return new PersonalInfo2Presenter(this);
    }

    // <editor-fold defaultstate="collapsed" desc="-------activity 生命周期---------">
    @Override
    public void onResume() {
        // Scrolls the media strip to the position chosen in the scan screen if the strip still has
        // that many items, then clears the position either way.
        super.onResume();
        GSYVideoManager.onResume();
        MyApp.getInstance().setShowMoments(true);
        if (mShouldSelectedPosition != -1 && mAdapterMedia != null && mAdapterMedia.getItemCount() > mShouldSelectedPosition) {
            mLayoutManagerMedia.scrollToPositionWithOffset(mShouldSelectedPosition, 0);
        }
        mShouldSelectedPosition = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        MyApp.getInstance().setShowMoments(false);
    }

    /**
     * The ad is cancelled before super.onDestroy. Afterwards videos are released, the bus and the
     * moments presenter are detached, and the keyboard height provider is closed.
     */
    @Override
    public void onDestroy() {
        ADManager.getSharedInstance().cancelHomeInfoFlowAd(mBannerAd);
        BaiDuStatUtils.addPersonalCloseCount();
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        if (mCirclePresenter != null) {
            mCirclePresenter.detach();
        }
        if (transitionListener != null) {
            getWindow().getSharedElementEnterTransition().removeListener(transitionListener);
        }
        if (mKeyboardHeightProvider != null) {
            mKeyboardHeightProvider.setKeyboardHeightObserver(null);
            mKeyboardHeightProvider.close();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="-------关注---------">
    @Override
    public void toggleConcernState(final boolean positive) {
        // In isConcern, 0 means followed and 1 not followed, so a positive toggle maps to 0.
        applyConfirmedFollowState(positive ? 0 : 1);
    }

    /**
     * Ignored when no user is shown or the follow session key has changed. The fan count moves
     * only on a real change: going from 1 to 0 with 5 fans shows 6. The result intent carries
     * "IsConcern" true when the new value is 1, plus the target and session.
     */
    private void applyConfirmedFollowState(int isConcern) {
        if (mUserInfo == null || !followPageSession.equals(FollowAction.sessionKey())) return;
        if (mUserInfo.getIsConcern() != isConcern) {
            mUserInfo.setConcernCount(mUserInfo.getConcernCount() + (isConcern == 0 ? 1 : -1));
        }
        mUserInfo.setIsConcern(isConcern);
        Intent intent = new Intent();
        intent.putExtra("IsConcern", isConcern == 1);
        intent.putExtra("wt.follow.result.target", mUserInfo.getTalkId());
        intent.putExtra("wt.follow.result.session", followPageSession);
        setResult(RESULT_OK, intent);
        if (mTxtFansCount != null) {
            mTxtFansCount.setText(ThumCountUtils.getCount(mUserInfo.getConcernCount()));
        }
    }
    // </editor-fold>

    @Override
    public void fillLightCount(int lightCount) {
        // VIP viewers see the server count, and a MatchDataEvent carries it to other listeners.
        // For other viewers, one local light use is consumed and the local count is redrawn.
        if (MyApp.getInstance().getUserInfo().getVip() > 0) {
            mBinding.txtLightCount.setVisibility(lightCount > 0 ? View.VISIBLE : View.GONE);
            mBinding.ivMatchExposure.setImageResource(R.drawable.ic_personal_information_light);
            mBinding.txtLightCount.setText(String.valueOf(lightCount));
            EventBus.getDefault().post(new MatchDataEvent(lightCount));
        } else {
            //非会员扣减一次曝光次数
            MatchTimesManager.getSharedInstance().decreaseOneTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
            updateMatchLightNum();
        }
    }

    /**
     * Shows the match screen and switches to message mode. It then returns status 3 through
     * editSuccess, which also closes the page.
     */
    @Override
    public void superLoveSuccess() {
        MatchSucceedActivity.show(this, mUserInfo);
        mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
        showSendMessage();
        editSuccess(3);
    }

    /**
     * Users with isCover 2 get only the sent-state animation and no say-hi request. Other users
     * get the custom text trimmed and sent as a say-hi. custom must not be null here.
     */
    public void sendCustomerHiMessage(String custom) {
        if (mUserInfo != null) {
            if (mUserInfo.getIsCover() == 2) {
                showGiveGift(!TextUtils.isEmpty(custom));
            } else {
                sayHi(custom.trim());
            }
        }
    }


    //打招呼
    public void sayHi(String hiText) {
        // Counts as an interaction even if the request fails. On success the user is added to the
        // say-hi list and the button shows its sent state. Failure code 5 opens recharge with
        // request 1001, code 9 shows the tip dialog, and other codes only hide the progress view.
        mHasInteraction = true;
        if (mUserInfo != null) {
            mSayHiTool.sayHi(mUserInfo.getUserType(), mUserInfo.getTalkId(),
                    mUserInfo.getName(), mUserInfo.getHeadPortrait(),
                    mUserInfo.getSex(), mUserInfo.getLanguage(), hiText,
                    isSayNumber, new SayHiTool.OnSayHiListener() {

                        @Override
                        public void onSayHiSucceed() {
                            SayHiListManager.getSharedInstance().insertSayHiUserInfo(mUserInfo);
                            hideProgressView();
                            mSayHiTool.removeSayHi(mUserInfo.getTalkId());
                            showGiveGift(!TextUtils.isEmpty(hiText));
                        }

                        @Override
                        public void onSayHiFailed(int code) {
                            try {
                                hideProgressView();
                                switch (code) {
                                    case 5:
                                        RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 1);
                                        break;
                                    case 9:
                                        if (sayHiTipstDialog == null) {
                                            sayHiTipstDialog = new SayHiTipstDialog.Builder(PersonalInfoActivity.this)
                                                    .setCancelable(true).create();
                                        }
                                        sayHiTipstDialog.show();
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    /**
     * 显示 支持打招呼
     */
    private void showSayHi() {
        // Needs mUserInfo. User type 2 gets the video button; other types get the say-hi and
        // message buttons. checkIsAnchor(true) at the end then resets the bar and sets the final
        // visibility.
        mBinding.flSayHiGiveGift.setVisibility(View.VISIBLE);
        if (mUserInfo.getUserType() == 2) {
            mBinding.imgTypeHi.setVisibility(View.GONE);
            mBinding.flSayHiGiveView.setVisibility(View.GONE);
            mBinding.personalVideoButton.setVisibility(View.VISIBLE);
            mBinding.personalVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChatTypeSelect();
                    if (mFrom == FROM_CIRCILE_RECOEEMND) {//搭讪卡片
                        UMStatisticsManager.addRecommendCardToInitiateVideo();
                    }

                }
            });

        } else {
            mBinding.personalVideoButton.setVisibility(View.GONE);
            mBinding.imgTypeHi.setVisibility(View.VISIBLE);
            mBinding.flSayHiGiveView.setVisibility(View.VISIBLE);
        }
        mBinding.flSayHiGiveView.setImageResource(R.mipmap.personal_say_hi);
        // Say-hi tap: a chat ban shows a toast, and a block by the other user shows another.
        // Otherwise it calls sayHi(null), and the null text leads to the flying hi animation on
        // success.
        mBinding.flSayHiGiveView.setOnClickListener(view -> {
            if (!BanUtils.isChat()) {
                ToastUtil.showShortMessage(getString(R.string.this_function_can));
            } else {
                UMStatisticsManager.addClickTheButtonAtTheBottomOfTheProfilePage();
                BlackJustUtil.justBlackList(mUserInfo.getTalkId(), new BlackJustUtil.JustBlackListLisener() {
                    @Override
                    public void inBlack(boolean isBlack) {
                        if (!isBlack) {
                            sayHi(null);
                        } else {
                            ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
                        }
                    }
                });
            }
        });

        // Message-with-text tap opens the comment popup. The typed text comes back through
        // onClick(String), and the keyboard is raised 200 ms later by runnable.
        mBinding.imgTypeHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BanUtils.isChat()) {
                    ToastUtil.showShortMessage(getString(R.string.this_function_can));
                } else {
                    /**
                     * 创建评论输入弹窗
                     */
                    videoPopWindow = new BiliBiliCommentPopWindow(PersonalInfoActivity.this);
                    videoPopWindow.setOnClickListener1(PersonalInfoActivity.this);
                    videoPopWindow.showAtLocation(mBinding.vlContentView, Gravity.NO_GRAVITY, 0, 0);
                    mBinding.vlContentView.postDelayed(runnable, 200);
                }
            }
        });
        checkIsAnchor(true);
    }


    /**
     * 下一个
     */
    public void showNextPeople() {
        // Reached through a click stream that passes at most one tap per second. Chat exposure
        // only hides the buttons here. Other entries post a request to the list owner with the
        // current id, and the answer comes back in onGetPeopleResultEvent.
        mBinding.viewPager.setBackgroundColor(Color.WHITE);
        if (mUserInfo != null) {
            BaiDuStatUtils.addPersonalClickNextCount();
            if (mFrom == FROM_VISITOR) {
                BaiDuStatUtils.addPersonalVisitorClickNext();
            } else if (mFrom == FROM_LIKE) {
                BaiDuStatUtils.addPersonalLikeMeClickNext();
            }
            checkAddVisitorRecord();

            if (mFrom == FROM_CHAT_EXPOSURE) {
                mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
                findViewById(R.id.txt_next_people).setVisibility(View.INVISIBLE);
                mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
                findViewById(R.id.txt_pre_people).setVisibility(View.INVISIBLE);
            } else {

                if (filterEqualsID()) return;
                if (mFrom == FROM_HOME) {
                    EventBus.getDefault().post(new PersonalGetNextPeopleEvent(mUserInfo.getTalkId(), mHomeCountryName));
                } else {
                    EventBus.getDefault().post(new PersonalGetNextPeopleChatEvent(mUserInfo.getTalkId(), mFrom, checkLikeListNoMore()));
                }
            }
        }
    }

    /**
     * Stores the current talk id in mGetLastID and returns false. The error and ban callbacks
     * clear mGetLastID.
     */
    private boolean filterEqualsID() {
        if (TextUtils.isEmpty(mGetLastID)) {
            mGetLastID = mUserInfo.getTalkId();
        }
        mGetLastID = mUserInfo.getTalkId();
        return false;
    }

    /**
     * 上一个
     */
    public void showPrePeople() {
        // Chat exposure walks mChatExposureAllIDs locally. With [a, b, c] and c shown, b is
        // loaded. At a, or when the id is not in the list, the index drops below 0 and nothing
        // happens. Other entries ask the list owner, as showNextPeople does.
        mBinding.viewPager.setBackgroundColor(Color.WHITE);
        if (mUserInfo != null) {
            BaiDuStatUtils.addPersonalClickPreCount();
            if (mFrom == FROM_VISITOR) {
                BaiDuStatUtils.addPersonalVisitorClickPre();
            } else if (mFrom == FROM_LIKE) {
                BaiDuStatUtils.addPersonalLikeMeClickPre();
            }
            checkAddVisitorRecord();
            if (mFrom == FROM_CHAT_EXPOSURE) {
                int i = mChatExposureAllIDs.indexOf(mCurrentID) - 1;
                if (i >= 0) {
                    setCurrentProfileTarget(mChatExposureAllIDs.get(i));
                    EventBus.getDefault().post(new ChatExposureSelectEvent(mCurrentID));
                    goTop();
                    isFromNextOrPre = true;
                    queryData();
                }
            } else {
                if (filterEqualsID()) return;
                if (mFrom == FROM_HOME) {
                    EventBus.getDefault().post(new PersonalGetPrePeopleEvent(mUserInfo.getTalkId(), mHomeCountryName));
                } else {
                    EventBus.getDefault().post(new PersonalGetPrePeopleChatEvent(mUserInfo.getTalkId(), mFrom, checkLikeListIsFirst()));
                }
            }

        }
    }

    /**
     * Called while building the next request. For like entries at the last known id it hides both
     * buttons and returns true, and that flag goes into the posted event.
     */
    private boolean checkLikeListNoMore() {
        if (mFrom == FROM_LIKE
                && TextUtils.equals(mCurrentID, mLastTalkID)) {
            mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_next_people).setVisibility(View.INVISIBLE);
            mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_pre_people).setVisibility(View.INVISIBLE);
            hideProgressView();
            return true;
        }
        return false;
    }

    /**
     * Same check against the first known id, used when building the previous request.
     */
    private boolean checkLikeListIsFirst() {
        if (mFrom == FROM_LIKE
                && TextUtils.equals(mCurrentID, mFirstTalkID)) {
            mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_next_people).setVisibility(View.INVISIBLE);
            mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_pre_people).setVisibility(View.INVISIBLE);
            hideProgressView();
            return true;
        }
        return false;
    }

    /**
     * 显示礼物
     */
    private void showGiveGift(boolean playMessage) {
        // Skipped while the video button shows. With a message, only the message button turns grey
        // and unclickable. Without one, the say-hi button greys out and a copy of the hi icon is
        // added to the content frame at the button's screen position. The copy then rises to 60
        // percent of that height while scaling to 1.4 and fading, and is removed at the end.
        // Example: from y 2000 it ends at 1200.
        if (mBinding.personalVideoButton.getVisibility() == View.VISIBLE) {
            return;
        }
        if (playMessage) {
            mBinding.imgTypeHi.setClickable(false);
            mBinding.imgTypeHi.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_cceaeaea);
            mBinding.imgTypeHi.setImageResource(R.mipmap.personal_say_message_1);
        } else {
            mBinding.flSayHiGiveView.setClickable(false);
            mBinding.flSayHiGiveView.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_cceaeaea);
            mBinding.flSayHiGiveView.setImageResource(R.mipmap.personal_say_hi_1);

            final ImageView ivHi = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
            ivHi.setLayoutParams(layoutParams);
            ivHi.setImageResource(R.mipmap.personal_say_hi);
            final int[] location = new int[2];
            mBinding.flSayHiGiveView.getLocationOnScreen(location);
            FrameLayout flRoot = getWindow().getDecorView().findViewById(android.R.id.content);
            flRoot.addView(ivHi);

            // Under right-to-left layouts the x offset is negated so the copy lands over the
            // button.
            int translationX = RTLUtils.isRight2Left() ? -location[0] : location[0];

            ObjectAnimator tx = ObjectAnimator.ofFloat(ivHi, View.TRANSLATION_X, 0, translationX);
            ObjectAnimator ty = ObjectAnimator.ofFloat(ivHi, View.TRANSLATION_Y, 0, location[1]);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(ivHi, View.ALPHA, 1, 0);
            // Zero-duration runs apply the start position and full transparency at once, before
            // the timed animations begin.
            tx.setDuration(0).start();
            ty.setDuration(0).start();
            alpha.setDuration(0).start();

            ObjectAnimator sx = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_X, 0.5f, 1f);
            ObjectAnimator sy = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_Y, 0.5f, 1f);
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.ALPHA, 1, 0);
            AnimatorSet showAs = new AnimatorSet();
            showAs.playTogether(alpha1, sx, sy);
            showAs.setDuration(0).start();

            ty = ObjectAnimator.ofFloat(ivHi, View.TRANSLATION_Y, location[1], location[1] * 0.6f);
            sx = ObjectAnimator.ofFloat(ivHi, View.SCALE_X, 1, 1.4f, 1.4f);
            sy = ObjectAnimator.ofFloat(ivHi, View.SCALE_Y, 1, 1.4f, 1.4f);
            alpha = ObjectAnimator.ofFloat(ivHi, View.ALPHA, 0, 0.6f, 1, 1, 0.6f);

            AnimatorSet positiveAs = new AnimatorSet();
            positiveAs.setInterpolator(new AccelerateDecelerateInterpolator());
            positiveAs.playTogether(ty, alpha, sx, sy);

            // 动画结束后移除飘出的图标
            positiveAs.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    flRoot.removeView(ivHi);
                }
            });

            positiveAs.setDuration(1000).start();


            // The button itself reappears from half scale with a bounce over the same second as
            // the flying copy.
            AnimatorSet reverseAs = new AnimatorSet();
            alpha = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.ALPHA, 0, 0, 1);
            sx = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_X, 0.5f, 1f, 0.6f, 1f);
            sy = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_Y, 0.5f, 1f, 0.6f, 1f);

            reverseAs.setInterpolator(new AccelerateDecelerateInterpolator());
            reverseAs.playTogether(alpha, sx, sy);
            reverseAs.setDuration(1000).start();
        }
    }

    /**
     * Message mode. Say-hi and video buttons are hidden, the message button opens chat, and the
     * say-hi tool is told that messages can be sent to this id.
     */
    private void showSendMessage() {
        mHeadBehavior.setShowType(1);
        mBinding.flSayHiGiveGift.setVisibility(View.VISIBLE);
        mBinding.flSayHiGiveView.setVisibility(View.GONE);
        mBinding.personalVideoButton.setVisibility(View.GONE);
        mBinding.imgTypeHi.setOnClickListener(view -> goChat());
        SayHiTool.updateCanSendMessage(mCurrentID);
        checkIsAnchor(false);
    }

    /**
     * If a chat screen sits directly below this page, this page just finishes. Any other open chat
     * is finished and a fresh chat is opened, with source 102 for chat exposure entries and 0
     * otherwise.
     */
    public void goChat() {
        BaiDuStatUtils.addPersonalClickSendMessageCount();
        BaiDuStatUtils.addPersonalAllChatCount();
        if (mFrom == FROM_LIKE) {
            BaiDuStatUtils.addPersonalLikeMeGoChat();
        } else if (mFrom == FROM_MATCH) {
            BaiDuStatUtils.addMatchPersonalSendMessage();
        }
        mHasInteraction = true;
        Activity activity = ActivityUtils.getActivity(ChatActivity.class);
        if (activity != null) {
            // 聊天页就在当前页下面时直接返回
            if (ActivityUtils.getActivityStackIndex(activity) == 1) {
                finish();
                return;
            }
            activity.finish();
        }
        ChatActivity.navToChat(this, mUserInfo, mFrom == FROM_CHAT_EXPOSURE ? 102 : 0);
    }

    /**
     * Captures the target and a new generation. The handled flag keeps only the first choice, and
     * a choice made after the user changed or the page closed is dropped.
     */
    private void showChatTypeSelect() {
        if (!canApplyPersonalInfo(mUserInfo)) {
            return;
        }
        final UserInfo dialogTarget = mUserInfo;
        final long dialogGeneration = ++mProfileCallGeneration;
        BaseDialog chatTypeOptionDialog = new ChatTypeOptionDialog.Builder(this, String.valueOf(mUserInfo.getOrderPrice()))
                .setListener(new ChatTypeOptionDialog.OnClickListener() {
                    private boolean handled;

                    @Override
                    public void onClick(int stateCode) {
                        if (handled || !isProfileCallCurrent(dialogGeneration, dialogTarget)) return;
                        handled = true;
                        if (stateCode == ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT) {//跳转视频
                            curSelect = stateCode;
                            UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterVidoe);
                            goVideoChat();
                        } else if (stateCode == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {//跳转语音
                            curSelect = stateCode;
                            UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterAudio);
                            goAudioChat();
                        } else if (stateCode == ChatTypeOptionActivity.RESULT_CHAT_WORLD_SELECT) {//聊天
                            curSelect = stateCode;
                            UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterWorld);
                            goChat();
                        }
                    }
                }).create();
        chatTypeOptionDialog.show();
    }

    /**
     * A callback still applies only if no newer target or call has started and the page is still
     * showing the same user.
     */
    private boolean isProfileCallCurrent(long callGeneration, UserInfo callTarget) {
        return callGeneration == mProfileCallGeneration && canApplyPersonalInfo(callTarget);
    }

    /**
     * Users with isCover 2 answer true at once without asking BlackJustUtil.
     */
    private void resolveProfileCallLocalOnly(BlackJustUtil.JustBlackListLisener listener) {
        if (mUserInfo.getIsCover() == 2) {
            listener.inBlack(true);
            return;
        }
        BlackJustUtil.resolveCallLocalOnly(mUserInfo.getTalkId(), listener);
    }

    /**
     * Three async steps: the local-only check, the permission request, then the order. Each is
     * guarded by the captured generation and a once-only flag. Local-only calls go straight out
     * with no order. Otherwise only user type 2 gets an order, and only when the balance covers
     * the price. Example: a price of 60 with a balance of 50 opens recharge and marks the call for
     * retry after the wallet refreshes.
     */
    public void goVideoChat() {
        if (!canApplyPersonalInfo(mUserInfo)) {
            return;
        }
        UserInfo callTarget = mUserInfo;
        long callGeneration = ++mProfileCallGeneration;
        resolveProfileCallLocalOnly(new BlackJustUtil.JustBlackListLisener() {
            private boolean resolved;

            @Override
            public void inBlack(boolean localOnly) {
                if (resolved || !isProfileCallCurrent(callGeneration, callTarget)) {
                    return;
                }
                resolved = true;
                PermissionUtils.videoChat(PersonalInfoActivity.this, new PermissionUtils.OnPermissionListener() {
                    private boolean handled;

                    @Override
                    public void onPermissionGranted(boolean isGranted) {
                        if (handled || !isProfileCallCurrent(callGeneration, callTarget)) {
                            return;
                        }
                        handled = true;
                        if (!isGranted) {
                            return;
                        }
                        if (localOnly) {
                            VideoCallActivity4.callOut(PersonalInfoActivity.this, callTarget.getTalkId(), "",
                                    "", callTarget.getOrderPrice(), callTarget.getName(),
                                    callTarget.getHeadPortrait(), inType, true);
                            return;
                        }
                        LogUtils.d("当前主页用户类型：" + callTarget.getUserType() + "; 昵称：" + callTarget.getName());
                        if (callTarget.getUserType() == 2) {
                            if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= callTarget.getOrderPrice()) {
                                presenter.createVideoCallOrder(MyApp.getInstance().getUserInfo(), callTarget);
                                mPreHasCallButNotEnough = false;
                            } else {
                                RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 10);
                                mPreHasCallButNotEnough = true;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as goVideoChat, but priced with ApolloConfig.voicePrice and creating the audio
     * order.
     */
    private void goAudioChat() {
        if (!canApplyPersonalInfo(mUserInfo)) {
            return;
        }
        UserInfo callTarget = mUserInfo;
        long callGeneration = ++mProfileCallGeneration;
        resolveProfileCallLocalOnly(new BlackJustUtil.JustBlackListLisener() {
            private boolean resolved;

            @Override
            public void inBlack(boolean localOnly) {
                if (resolved || !isProfileCallCurrent(callGeneration, callTarget)) {
                    return;
                }
                resolved = true;
                PermissionUtils.audioChat(PersonalInfoActivity.this, new PermissionUtils.OnPermissionListener() {
                    private boolean handled;

                    @Override
                    public void onPermissionGranted(boolean isGranted) {
                        if (handled || !isProfileCallCurrent(callGeneration, callTarget)) {
                            return;
                        }
                        handled = true;
                        if (!isGranted) {
                            return;
                        }
                        if (localOnly) {
                            AudioCallActivity.callOut(PersonalInfoActivity.this, callTarget.getTalkId(), "",
                                    "", ApolloConfig.voicePrice, callTarget.getName(),
                                    callTarget.getHeadPortrait(), inType, true);
                            return;
                        }
                        LogUtils.d("当前主页用户类型：" + callTarget.getUserType() + "; 昵称：" + callTarget.getName());
                        if (callTarget.getUserType() == 2) {
                            if (mMineWalletInfo != null && mMineWalletInfo.blueDia >= ApolloConfig.voicePrice.intValue()) {
                                presenter.createAudioCallOrder(MyApp.getInstance().getUserInfo(), callTarget);
                                mPreHasCallButNotEnough = false;
                            } else {
                                RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 10);
                                mPreHasCallButNotEnough = true;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取当前用户心动数
     */
    @Override
    public int getLightCount() {
        // Reads the count back from the badge text. A blank or non-numeric text makes
        // Integer.valueOf throw.
        return Integer.valueOf(mBinding.txtLightCount.getText().toString());
    }

    @Override
    public void saveSuccess(String key) {
        ToastUtil.showShortMessage(com.melnetro.zenvevel.R.string.personal_info_add_friend_success_tip);
    }

    /**
     * Returns a status to the caller: 1 from like, 2 from pass, 3 from exposure or super love,
     * with the user serialized. The exit animation then closes the page.
     */
    @Override
    public void editSuccess(int status) {
        Intent intent = new Intent();
        intent.putExtra("bundle_match_result_status", status);
        intent.putExtra("bundle_match_result_user", MyApp.getInstance().getGson().toJson(mUserInfo));
        setResult(RESULT_OK, intent);
        performFinishAnimation();
    }

    @Override
    public void fillUserInfo(final UserInfo info){
        // Results for another user, a closed page or a changed follow session are dropped here.
        if (!canApplyPersonalInfo(info)){
            return;
        }
        BaiDuStatUtils.addPersonalAllInfoCount();
        // Per-user resets of the one-shot scroll statistics and the interaction flag.
        mHadAddScrollInfo = false;
        mHadAddScrollMedia = false;
        mHasInteraction = false;
        mIsMySelf = mCurrentID.equals(MyApp.getInstance().getUserInfo().getTalkId());
        mShouldShowLoading = true;
        // getIsFriend may be null; only an explicit 0 counts.
        boolean friendStatusZero = info.getIsFriend() != null && info.getIsFriend() == 0;
        mUserInfo = info;
        // Follow state comes from OfficeConfig rather than the server value: 0 when followed, 1
        // otherwise.
        mUserInfo.setIsConcern(!OfficeConfig.isConcern(info.getTalkId()) ? 1 : 0);
        if (mCircleAdapter != null) {
            List<MomentInfo> data = mCircleAdapter.getData();
            if (!data.isEmpty()) {
                MomentUtil.syncMomentAvatarNickName(data, mUserInfo);
                mCircleAdapter.notifyDataSetChanged();
            }
        }
        mTxtFollowCount.setText(ThumCountUtils.getCount(info.getAttentionCount()));
        mTxtFansCount.setText(ThumCountUtils.getCount(info.getConcernCount()));
        mBinding.imgOption.setImageResource(mIsMySelf ? R.mipmap.personal_info_edit : R.mipmap.personal_toolbar_option2);
        mViewTranslate.setSelected(true);
        // Translation is offered only for other users whose language differs from the viewer's.
        mViewTranslate.setVisibility(!mIsMySelf && !TextUtils.equals(MyApp.getInstance().getUserInfo().getLanguage()
                , info.getLanguage()) ? View.VISIBLE : View.GONE);
        mHeadView.findViewById(R.id.txt_translate).setVisibility(mViewTranslate.getVisibility());

        // Previous and next show for home, visitor and like entries. Except for likes, they hide
        // at the known first and last ids.
        if (mFrom == FROM_HOME || mFrom == FROM_VISITOR || mFrom == FROM_LIKE) {
            mBinding.imgPrePeople.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_pre_people).setVisibility(View.VISIBLE);
            mBinding.imgNextPeople.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_next_people).setVisibility(View.VISIBLE);
            if (mFrom != FROM_LIKE) {
                if (TextUtils.equals(mFirstTalkID, mUserInfo.getTalkId())) {
                    mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
                    findViewById(R.id.txt_pre_people).setVisibility(View.INVISIBLE);
                }
                if (TextUtils.equals(mLastTalkID, mUserInfo.getTalkId())) {
                    mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
                    findViewById(R.id.txt_next_people).setVisibility(View.INVISIBLE);
                }
            }
        }
        if (!mIsMySelf) {
            mBinding.fytSaiHiGift.setVisibility(View.VISIBLE);

            // With FuncSwitchConfig.switch_anchor_sayhi on, chat exposure entries go straight to
            // message mode.
            boolean forbidSayHi = mFrom == FROM_CHAT_EXPOSURE && FuncSwitchConfig.switch_anchor_sayhi;
            // Message mode when any condition holds. Otherwise home and chat exposure get say-hi,
            // match uses the match status, and every other entry looks at chat history.
            if (friendStatusZero || ApolloManager.isCurrentUserSpecial() || info.getIsSpecial() == 1 || mFrom == FROM_FANS
                    || mFrom == FROM_LIKE || mFrom == FROM_FRIEND_REQUEST || forbidSayHi) {
                showSendMessage();
            } else {
                if (mFrom == FROM_HOME || mFrom == FROM_CHAT_EXPOSURE) {
                    showSayHi();
                } else if (mFrom == FROM_MATCH) {
                    mHeadBehavior.setShowType(2);
                    // Status 0 shows all match options. 1 hides pass and like. 2 shows only like
                    // and pass in message mode. 3 hides the options in message mode. Other values
                    // leave the bar unchanged. For VIP viewers statuses 0 and 1 load the light
                    // count, while for other viewers status 0 shows the local count.
                    int matchStatus = getIntent().getIntExtra("bundle_match_status", 0);
                    switch (matchStatus) {
                        case 0:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.VISIBLE);
                            mBinding.fytSaiHiGift.setVisibility(View.GONE);
                            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                                // 获取总数
                                presenter.getLightCount();
                            } else {
                                // 更新总数
                                updateMatchLightNum();
                            }
                            break;
                        case 1:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.VISIBLE);
                            mBinding.fytSaiHiGift.setVisibility(View.GONE);
                            mBinding.imgMatchPass.setVisibility(View.GONE);
                            mBinding.ivMatchLike.setVisibility(View.GONE);
                            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                                // 获取总数
                                presenter.getLightCount();
                            }
                            break;
                        case 2:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.VISIBLE);
                            mBinding.fytSaiHiGift.setVisibility(View.GONE);
                            mBinding.ivMatchLike.setVisibility(View.VISIBLE);
                            mBinding.ivMatchExposure.setVisibility(View.GONE);
                            mBinding.imgMatchPass.setVisibility(View.VISIBLE);
                            mBinding.txtLightCount.setVisibility(View.GONE);
                            mBinding.spaceLight.setVisibility(View.GONE);
                            mBinding.spacePass.setVisibility(View.GONE);
                            mBinding.viewPass.setVisibility(View.GONE);
                            mBinding.viewLight.setVisibility(View.GONE);
                            showSendMessage();
                            break;
                        case 3:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                            showSendMessage();
                            break;
                    }
                } else {
                    // If the open chat screen is with this user, message mode is chosen at once.
                    // Otherwise up to 50 recent messages are loaded, and the observer in initView
                    // makes the choice.
                    final Activity activity = ActivityUtils.getActivity(ChatActivity.class);
                    if (activity != null && TextUtils.equals
                            (((ChatActivity)activity).getIdentify(), mCurrentID)) {
                        showSendMessage();
                    } else {
                        messageViewModel.getHistoryMessages(Conversation.ConversationType.PRIVATE, mCurrentID, -1, 50);
                    }
                }
            }
        } else {
            // Your own profile keeps the bar area for list entries but hides its buttons. It posts
            // a user change when UserUtil says head and avatar need syncing.
            if (mFrom == FROM_HOME || mFrom == FROM_CHAT_EXPOSURE || mFrom == FROM_VISITOR || mFrom == FROM_LIKE) {
                mBinding.fytSaiHiGift.setVisibility(View.VISIBLE);
                mBinding.flSayHiGiveGift.setVisibility(View.INVISIBLE);
            } else {
                mBinding.fytSaiHiGift.setVisibility(View.GONE);
            }
            mHeadBehavior.setShowType(0);
            if (UserUtil.shouldSyncHeadAndAvatar(mUserInfo)) {
                EventBus.getDefault().post(new UserInfoChangeEvent(mUserInfo));
            }
        }
        // The pager is rebuilt only when mAvatar is empty. Preview uses the filtered avatar list
        // from the intent. Other entries start with the single head portrait until
        // checkAvatarAndFill swaps in the full list.
        if (TextUtils.isEmpty(mAvatar)) {
            String previewAvatars = getIntent().getStringExtra("bundle_preview_avatar");

            List<AvatarInfo> avatarInfos = new ArrayList<>();
            if (!TextUtils.isEmpty(previewAvatars)) {
                List<AvatarInfo> bundleInfos = MyApp.getInstance().getGson()
                        .fromJson(previewAvatars, new TypeToken<List<AvatarInfo>>() {}.getType());
                avatarInfos.addAll(getCanShowAvatarInfos(info, bundleInfos));
            } else {
                AvatarInfo avatarInfo = new AvatarInfo(mUserInfo.getHeadPortrait());
                avatarInfo.isLocalNewObj = true;
                avatarInfos.add(avatarInfo);
            }

            PersonalAvatarAdapter avatarAdapter = new PersonalAvatarAdapter(this, avatarInfos);
            mPersonalAvatarAdapter = avatarAdapter;
            mBinding.viewPager.setAdapter(avatarAdapter);
            fillIndicatorView();
        }

        String targetName = info.getName();
        // Official viewers see ":" and the talk id after other users' names.
        if (OfficeCheckUtils.checkIsOfficial(MyApp.getInstance().getTalkId()) && !TextUtils.equals
                (MyApp.getInstance().getTalkId(), info.getTalkId())) {
            targetName = targetName + ":" +info.getTalkId();
        }
        mTxtNickname.setText(targetName);

        // A region without a flag leaves the previous flag drawable in place.
        Region region = RegionUtil.getRegion(this, info.getCountry());
        int resId = 0;
        String currentRegion = "";
        if (region != null) {
            resId = region.getFlag();
            currentRegion = region.getName();
        }

        if (resId != 0) {
            mUserFlagLinearLayout.setIvFlag(ContextCompat.getDrawable(this, resId));
        }
        // Each info line is a two-line label-and-value text built by getTextSpann.
        txtAddress.setText(getTextSpann(getString(R.string.nation), currentRegion));
        mUserFlagLinearLayout.setUserType(mUserInfo.getUserType());
        mUserFlagLinearLayout.fillInfo(mUserInfo.getSex(), mUserInfo.getVip(), mUserInfo.getTalkId(), mUserInfo.getIdentStatus(), false, 3, mUserInfo.getMedalCode());
        // Applies the avatars stored by fillAvatar1 once both they and the user are known.
        checkAvatarAndFill();
        String language = info.getLanguage();
        final String str = RegionUtil.getLanguageName(MyApp.getInstance(), language);
        mTxtLanguage.setText(getTextSpann(getString(R.string.language_title), str));
        String city = info.getAddress();
        mTxtCountry.setText(getTextSpann(getString(R.string.city), city));
        final String consellation = info.getConstellation();
        final String age = DateUtil.getAgeFromMills(info.getBirthday());
        final String educationStr = info.getSchool();
        final String educationDetailStr = info.getEducation();
        final String professionStr = info.getProfession();
        final String gener = getString(info.getSex() == 0 ? R.string.female : R.string.male);
        sexView.setText(getTextSpann(getString(R.string.complete_sex_and_age), gener + "/" + age));
        educationView.setText(getTextSpann(getString(R.string.personal_info_education1), educationDetailStr));
        constellationView.setText(getTextSpann(getString(R.string.personal_info_constellation1), consellation));
        professionView.setText(getTextSpann(getString(R.string.personal_info_profession1), professionStr));
        mBaseInfoAdapter = new PersonalInfoBaseInfoAdapter(gener, age, consellation, city
                , "", "", educationDetailStr, educationStr, professionStr);

        PersonalInformationExtraFlagInfoWrapInfo wrapInfo = PersonalInformationExtraFlagInfoManager.getsData();
        // Interests come from the user together with the flag manager's interest list, or an empty
        // list when the manager has none. No interests hides both the chips and their label.
        List temp = new ArrayList<>(info.flagGetInterests(false, wrapInfo == null ? new ArrayList<>() : wrapInfo.interests));
        if (temp.isEmpty()) {
            mRcvFlagInteresting.setVisibility(View.GONE);
            textFlagView.setVisibility(View.GONE);
        } else {
            mInterestingAdapter = new PersonalInfoFlagInterestingAdapter(temp);
            mRcvFlagInteresting.setAdapter(mInterestingAdapter);
        }
        // Introduce status "2" shows the text, "3" shows the hint text, and any other status hides
        // the line. Long press offers deletion only to special viewers.
        if (!TextUtils.isEmpty(mUserInfo.getIntroduce())) {
            if ("2".equals(mUserInfo.getIntroduceStatus())) {
                mTxtSignature.setText(info.getIntroduce());
            } else if ("3".equals(info.getIntroduceStatus())) {
                info.setInterest(getString(R.string.me_personal_signature_hint));
                mTxtSignature.setText(getString(R.string.me_personal_signature_hint));
                mTxtSignature.setVisibility(View.VISIBLE);
            } else {
                mTxtSignature.setVisibility(View.GONE);
            }
            mTxtSignature.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if(ApolloManager.isCurrentUserSpecial()){
                        PopupArrow arrow = new PopupArrow(PersonalInfoActivity.this);
                        arrow.setOnClickListener(new BanDialog.OnClickListener() {
                            @Override
                            public void onClick(int code) {
                                presenter.deleteUserIntroduce(mUserInfo);
                            }
                        });
                        arrow.showOnMsgView(mTxtSignature);
                    }
                    return false;
                }
            });
        } else {
            mTxtSignature.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the bottom bar, then shows say-hi only when friendCheck is true. Users of type 0 or
     * 1, or a disabled anchor switch, keep that state. For other types both message and say-hi are
     * hidden, and the video button opens the call type dialog.
     */
    private void checkIsAnchor(boolean friendCheck) {
        mBinding.imgTypeHi.setImageResource(R.mipmap.personal_say_message);
        mBinding.imgTypeHi.setClickable(true);
        mBinding.flSayHiGiveView.setImageResource(R.mipmap.personal_say_hi);
        mBinding.imgTypeHi.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_33);
        mBinding.flSayHiGiveView.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_cc26ebd7);
        mBinding.personalVideoButton.setVisibility(View.GONE);
        mBinding.flSayHiGiveView.setClickable(true);
        mBinding.imgTypeHi.setVisibility(View.VISIBLE);
        mBinding.flSayHiGiveView.setVisibility(friendCheck ? View.VISIBLE : View.GONE);
        if ((mUserInfo.getUserType() == 0 || mUserInfo.getUserType() == 1)) return;
        if (!FuncSwitchConfig.isPersonalInfoUIDisplayAnchor()) return;
        mBinding.flSayHiGiveView.setVisibility(View.GONE);
        mBinding.imgTypeHi.setVisibility(View.GONE);
        mBinding.personalVideoButton.setVisibility(View.VISIBLE);
        if (mUserInfo.getUserType() == 2) {
            mBinding.imgTypeHi.setVisibility(View.GONE);
            mBinding.flSayHiGiveView.setVisibility(View.GONE);
        }
        mBinding.personalVideoButton.setOnClickListener(v -> {
            showChatTypeSelect();
            //埋点
            if (mFrom == FROM_CIRCILE_RECOEEMND) {
                UMStatisticsManager.addRecommendCardToInitiateVideo();
            }
        });
    }

    /**
     *  查看用户属于第几次进入个人主页，如果是第一次进入可展示悬浮蒙版引导
     */
    private void showCover() {
        // Runs only on the viewer's own profile, and only once per talk id because of the stored
        // flag. The cover swallows every touch until its cross is tapped.
        if (!TextUtils.equals(mCurrentID, MyApp.getInstance().getTalkId())) return;
        boolean isAgree = (boolean) SPUtil.get(this, "Key_PersonalVideo" + MyApp.getInstance().getTalkId(),false);
        if (isAgree) return;
        View coverView;
        FrameLayout frameLayout = findViewById(android.R.id.content);
        coverView = LayoutInflater.from(this).inflate(R.layout.layout_cover_personal_video, null);
        coverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        View cross = coverView.findViewById(R.id.cross);
        cross.setOnClickListener(view -> frameLayout.removeView(coverView));
        frameLayout.addView(coverView);
        SPUtil.put(this, "Key_PersonalVideo" + MyApp.getInstance().getTalkId(), true);
    }

    /**
     * 获取能展示的头像。
     */
    private List<AvatarInfo> getCanShowAvatarInfos(final UserInfo info, List<AvatarInfo> previewInfos) {
        // Avatars with auditStatus 3 are kept only on the viewer's own profile outside preview. An
        // empty result gets a default picked by sex, and a list of only photoType 3 gets one at
        // the front. If the first is photoType 3, it swaps with the first photoType 1: [t3, t2,
        // t1] becomes [t1, t2, t3]. With no photoType 1 the swap is with itself.
        String defUrl = info.getSex() == 0 ?
                "http://cdn.example/my-image/default/female.png" :
                "http://cdn.example/my-image/default/male.png";
        List<AvatarInfo> avatarInfos = new ArrayList<>();
        // 是自己且不是预览进入时，才展示 auditStatus 为 3 的头像
        final boolean canShowEdit = TextUtils.equals(MyApp.getInstance().getTalkId(),
                info.getTalkId()) && !mFromPreview;
        for (AvatarInfo avatar_info : previewInfos) {
            if (avatar_info.auditStatus == 3 && canShowEdit) {
                avatarInfos.add(avatar_info);
            } else if (avatar_info.auditStatus != 3) {
                avatarInfos.add(avatar_info);
            }
        }
        if (avatarInfos.size() == 0) {
            // 没有可展示的头像时补默认头像
            AvatarInfo avatarInfo = new AvatarInfo(defUrl);
            avatarInfo.isLocalNewObj = true;
            avatarInfos.add(avatarInfo);
        }
        boolean hasOtherImage = false;
        for (AvatarInfo avatarInfo : avatarInfos) {
            if (avatarInfo.photoType != 3) {
                hasOtherImage = true;
                break;
            }
        }
        if (!hasOtherImage) {
            // 全部为 photoType 3 时，在首位补默认头像
            AvatarInfo avatarInfo = new AvatarInfo(defUrl);
            avatarInfo.isLocalNewObj = true;
            avatarInfos.add(0, avatarInfo);
        }
        if (avatarInfos.get(0).photoType == 3) {
            // 首位为 photoType 3 时，与第一个 photoType 1 的交换
            int size = avatarInfos.size();
            int firstOtherPosition = 0;
            for (int i = 1; i < size; i++) {
                if (avatarInfos.get(i).photoType == 1) {
                    firstOtherPosition = i;
                    break;
                }
            }
            AvatarInfo firstInfo = avatarInfos.get(0);
            avatarInfos.set(0, avatarInfos.get(firstOtherPosition));
            avatarInfos.set(firstOtherPosition, firstInfo);
        }
        return avatarInfos;
    }

    /**
     * The counter shows only with more than one avatar. A null adapter leaves it unchanged.
     */
    private void fillIndicatorView() {
        if (this.mPersonalAvatarAdapter == null) {
            return;
        }
        if (this.mPersonalAvatarAdapter.getItemCount() > 1) {
            this.mVerticalIndicatorView.setVisibility(View.VISIBLE);
            this.contView.setText(String.valueOf(this.mPersonalAvatarAdapter.getItemCount()));
        } else {
            this.mVerticalIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a blurred remote cover image when preUserInfo exists, then shows the ban flag, white
     * background, blurred head and cover container.
     */
    private void showBanCover() {
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 1)));
        if (preUserInfo != null)
            GlideApp.with(PersonalInfoActivity.this).asBitmap().centerCrop().apply(bitmapTransform).load(ApolloConfig.httpImageUrl + "cover_ban_bottom.png").placeholder(R.drawable.bg_personal_info_ban).into(mBinding.ivBanCover);
        mBinding.ivBanFlag.setVisibility(View.VISIBLE);
        mBinding.ivBgWhiteBan.setVisibility(View.VISIBLE);
        mBinding.ivCoverHeadPoratait.setVisibility(View.VISIBLE);
        mBinding.rlBanCoverContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the ban cover and clears mGetLastID so a new next or previous request can start.
     */
    @Override
    public void showBanResult(String str) {
        showBanOrLogoutCoverView(USER_STATUS_BAN);
        mGetLastID = "";
    }

    @Override
    public void showForeverBanResult(String str) {
        showBanOrLogoutCoverView(USER_STATUS_FOREVER_BAN);
        mGetLastID = "";
    }

    @Override
    public void showLogoutResult(String str) {
        showBanOrLogoutCoverView(USER_STATUS_LOGOUT);
    }

    /**
     * 根据状态设置封禁标记，并显示模糊遮罩
     *
     * @param status 0 注销，1 封禁，2 永久封禁
     */
    private void showBanOrLogoutCoverView(int status) {

        // Logout and forever ban share one flag image. The views are hidden first, and
        // showBanCover shows them again after the blurred head portrait load has started.
        int id = R.mipmap.ban_flag;

        switch (status) {
            case USER_STATUS_LOGOUT:
                id = R.mipmap.forever_ban_flag;
                break;
            case USER_STATUS_BAN:
                id = R.mipmap.ban_flag;
                break;
            case USER_STATUS_FOREVER_BAN:
                id = R.mipmap.forever_ban_flag;
                break;
        }

        mBinding.ivBanFlag.setImageResource(id);
        mBinding.ivBanFlag.setVisibility(View.GONE);
        mBinding.rlBanCoverContainer.setVisibility(View.GONE);
        mBinding.ivBgWhiteBan.setVisibility(View.GONE);
        mBinding.ivCoverHeadPoratait.setVisibility(View.VISIBLE);

        RequestOptions bitmapTransform = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 1)));
        if (preUserInfo != null)
            GlideApp.with(PersonalInfoActivity.this).asBitmap().centerCrop().apply(bitmapTransform)
                    .load(preUserInfo.getHeadPortrait())
                    .placeholder(R.drawable.bg_white)
                    .into(mBinding.ivCoverHeadPoratait);
        showBanCover();
    }

    /**
     * Hides the media title and strip together.
     */
    private void hideMedia() {
        mMediaTitle.setVisibility(View.GONE);
        mRcvMedia.setVisibility(View.GONE);
    }

    /**
     * A full page, by the presenter's page size, moves mCurrentPageMedia up to the requested page,
     * which lets scrolling ask for the next one. Example with a page size of 20: 20 items advance
     * it, 7 do not, so no further page is requested. An empty first page hides the strip. The
     * adapter and its click handlers are made on the first non-empty result.
     */
    @Override
    public void showPhotoList(List<MediaInfo> data, int currentPage,int dataNum) {
        this.mMediaTotalCount = dataNum;
        if (data.size() == MyMediaPresenter.getPageSize()) {
            this.mCurrentPageMedia = this.mNextPageMedia;
        }
        if (data.isEmpty() && this.mNextPageMedia == 1) {
            hideMedia();
            return;
        }
        mMediaTitle.setVisibility(View.VISIBLE);
        mRcvMedia.setVisibility(View.VISIBLE);
        if (mAdapterMedia == null) {
            mAdapterMedia = new MyMediaScanAdapter(new ArrayList<>());
            mRcvMedia.setAdapter(mAdapterMedia);
            addSubscribe(mAdapterMedia.getPublishSubject().subscribe(integer -> MyMediaScanActivity.start(this, integer, PersonalInfoActivity.this.mMediaTotalCount, PersonalInfoActivity.this.mCurrentPageMedia, PersonalInfoActivity.this.mCurrentID, PersonalInfoActivity.this.mAdapterMedia.getData())));
            mMediaFindMore.setOnClickListener(v -> {
                if (PersonalInfoActivity.this.mFromPreview) {
                    return;
                }
                BaiDuStatUtils.addPersonalClickMediaMoreCount();
                MyMediaActivity.start(PersonalInfoActivity.this, 0, PersonalInfoActivity.this.mMediaTotalCount, PersonalInfoActivity.this.mCurrentPageMedia, PersonalInfoActivity.this.mCurrentID, PersonalInfoActivity.this.mAdapterMedia.getData());
            });
        }
        mAdapterMedia.fillData(data, mNextPageMedia);
    }

    /**
     * A chat type result is handled like a choice in the dialog. For RESULT_OK: recharge reloads
     * the wallet, which may retry a call; option results apply only with the same follow session;
     * a VIP purchase reloads the light count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打赏弹窗
        if (requestCode == REQUEST_SEND_GIFT) {
            if (resultCode == Activity.RESULT_OK) {
                BaiDuStatUtils.addPersonalSendGiftCount();
            } else {
                BaiDuStatUtils.addPersonalCloseGiftDialogCount();
            }
        }

        if (requestCode == REQUEST_CHAT_TYPE_SELECT) {
            if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT) {
                curSelect = resultCode;
                UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterVidoe);
                goVideoChat();
            } else if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {
                curSelect = resultCode;
                UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterAudio);
                goAudioChat();
            } else if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_WORLD_SELECT) {
                curSelect = resultCode;
                UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterWorld);
                goChat();
            }

        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: // 充值请求，充值回调后更新数据
                    presenter.queryMineWalletInfo();
                    break;
                case REQUEST_CODE_OPTION:
                    // 动态操作回调，通知更新
                    if (data != null && followPageSession.equals(FollowAction.sessionKey()))
                        //处理动态详情
                        CircleDetailActivity.onCircleOptionResult(mCirclePresenter, PersonalInfoActivity.this, data);
                    break;
                case 1003:
                    presenter.getLightCount();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Watching the video grants light uses locally and redraws the count. Errors hide the progress
     * view and show a toast.
     */
    private void lightSeeVideo() {
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLight(this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {

            @Override
            public void onVideoEnd(String id) {
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
                updateMatchLightNum();
            }

            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void close() {
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }
        });
    }


    /**
     * Shows the local count only when it is above zero, and tells other screens through
     * SyncLightDataEvent.
     */
    private void updateMatchLightNum() {
        int times = MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
        if (times > 0) {
            mBinding.txtLightCount.setVisibility(View.VISIBLE);
            mBinding.txtLightCount.setText(times + "");
        } else {
            mBinding.txtLightCount.setVisibility(View.GONE);
        }

        //发送事件更新
        EventBus.getDefault().post(new SyncLightDataEvent());
    }

    /**
     * Pass returns status 2. Exposure: VIP viewers with lights return 3; without lights, a balance
     * over 25 offers a purchase and anything less offers recharge. Non-VIP viewers use local uses
     * first, then the video-or-VIP dialog, or go straight to VIP when the ad switch is off. Like
     * returns 1 when allowed, otherwise follows the same pattern.
     */
    public void editState(View view) {
        if (view.getId() == R.id.img_match_pass) {
            editSuccess(2);
        } else if (view.getId() == R.id.iv_match_exposure) {
            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                if (getLightCount() > 0) {
                    AppCountInfoManage.addMatchSlideCount();
                    editSuccess(3);
                } else {
                    if (mMineWalletInfo != null && mMineWalletInfo.blueDia > 25) {
                        new ExposureDialog.Builder(this, 0).setListener(new BanDialog.OnClickListener() {
                            @Override
                            public void onClick(int type) {
                                //调用接口
                                presenter.createExposurOrder();
                            }
                        }).show();
                    } else {
                        new ExposureDialog.Builder(this, 1).setListener(new BanDialog.OnClickListener() {
                            @Override
                            public void onClick(int type) {
                                RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 10);
                            }
                        }).show();
                    }
                }

            } else {
                if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light) > 0) {
                    AppCountInfoManage.addMatchSlideCount();
                    editSuccess(3);
                } else {
                    //广告没开，直接到开通 vip
                    if (!ApolloConfig.isMatchLightAdOpen) {
                        OpenVipDialogActivity.start(this, this, 1003, 5);
                        return;
                    }
                    OpenVipOrSeeVideoDialog openVipLimitTimeDialog = new OpenVipOrSeeVideoDialog.Builder(this).setCancelable(false).create();
                    openVipLimitTimeDialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_light_times));
                    openVipLimitTimeDialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                        @Override
                        public void onSeeVideo() {
                            //去激励的视频界面
                            lightSeeVideo();
                        }

                        @Override
                        public void onOpenVip() {
                            OpenVipDialogActivity.start(PersonalInfoActivity.this, PersonalInfoActivity.this, 1003, 5);
                        }
                    });
                    openVipLimitTimeDialog.show();
                }
            }
        } else if (view.getId() == R.id.iv_match_like) {
            if (MyApp.getInstance().getUserInfo().getVip() > 0 || MatchUtils.checkCanLike() || MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Like) > 0) {
                editSuccess(1);
            } else {
                //广告没开，直接到开通 vip
                if (!ApolloConfig.isMatchLikeAdOpen) {
                    OpenVipDialogActivity.start(this, this, 1003, 1);
                    return;
                }
                OpenVipOrSeeVideoDialog openVipLimitTimeDialog = new OpenVipOrSeeVideoDialog.Builder(this).setCancelable(false).create();
                openVipLimitTimeDialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_un_limit_like_times));
                openVipLimitTimeDialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                    @Override
                    public void onSeeVideo() {
                        //去激励的视频界面
                        likeSeeVideo();
                    }

                    @Override
                    public void onOpenVip() {
                        OpenVipDialogActivity.start(PersonalInfoActivity.this, PersonalInfoActivity.this, 1003, 1);
                    }
                });
                openVipLimitTimeDialog.show();
            }
        }
    }

    /**
     * Grants like uses after the video. Unlike lightSeeVideo, no count is redrawn.
     */
    private void likeSeeVideo() {
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLike(this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {

            @Override
            public void onVideoEnd(String id) {
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Like);
            }

            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void close() {
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }
        });
    }

    /**
     * Marks the matching photo as paid and counts one view; only the first match changes. The same
     * event also reaches onImageLockChanged for the moments list.
     */
    @Subscribe
    public void onEvent(MyPhotoEvent event) {
        if (this.mAdapterMedia == null) {
            return;
        }
        List<MediaInfo> data = this.mAdapterMedia.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (event.mPhotoID == data.get(i).id) {
                MediaInfo info = data.get(i);
                info.isPay = 1;
                info.browse++;
                mAdapterMedia.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * An avatar counts as verified when auditStatus is 1 and it came from the server rather than a
     * locally made default. The real-person badge shows only when none is verified and identStatus
     * is 2. Otherwise the auth flag is set on the user flag layout.
     */
    @Subscribe
    public void onAvatarListChangeEvent(AvatarChangeEvent event) {
        LogUtils.e("个人信息 检测是否可以填充头像2");
        this.mAvatars = getCanShowAvatarInfos(this.mUserInfo, event.mAvatarInfos);
        boolean isRealPerson = false;
        Iterator<AvatarInfo> it = this.mAvatars.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AvatarInfo avatarInfo = it.next();
            if (avatarInfo.auditStatus == 1 && !avatarInfo.isLocalNewObj) {
                isRealPerson = true;
                break;
            }
        }
        if (!isRealPerson) {
            UserInfo userInfo = this.mUserInfo;
            if (userInfo != null && userInfo.getIdentStatus() == 2) {
                mBinding.realPerson.setVisibility(View.VISIBLE);
            } else {
                mBinding.realPerson.setVisibility(View.GONE);
                mUserFlagLinearLayout.setImgPersonAuth();
            }
        } else {
            mBinding.realPerson.setVisibility(View.GONE);
            mUserFlagLinearLayout.setImgPersonAuth();
        }
        this.mPersonalAvatarAdapter.fillData(this.mAvatars, isRealPerson);
        fillIndicatorView();
    }

    /**
     * Page 1 from the media screens replaces the strip and hides it when empty; later pages
     * append.
     */
    @Subscribe
    public void onLoadMorePhotoEvent(LoadMorePhotoEvent event) {
        this.mCurrentPageMedia = event.mPage;
        if (this.mCurrentPageMedia == 1) {
            this.mAdapterMedia.setNewData(event.mImageInfos);
            if (event.mImageInfos.isEmpty()) {
                hideMedia();
            }
        } else {
            this.mAdapterMedia.addData(event.mImageInfos);
        }
    }

    /**
     * Stored until onResume scrolls the strip to that index.
     */
    @Subscribe
    public void onScanSelectPositionEvent(ScanSelectPhotoEvent event) {
        mShouldSelectedPosition = event.position;
    }

    @Subscribe
    public void hasMomentsEvent(HadMomentsEvent event) {
        mLytMomentsHead.setVisibility(View.VISIBLE);
    }

    /**
     * Applies follow changes only for this page's user.
     */
    @Subscribe
    public void onConcernChangeEvent(CircleChangeEvent event) {
        if (event.concern)
            if (mUserInfo != null && event.momentInfo.getTalkId().equals(mUserInfo.getTalkId())) {
                applyConfirmedFollowState(event.momentInfo.getIsConcern());
            }
    }

    /**
     * Removes deleted media by id and lowers the total that is passed when opening the media
     * screens.
     */
    @Subscribe
    public void onDeleteMediaEvent(DeleteMediaEvent event) {
        this.mMediaTotalCount--;
        this.mAdapterMedia.remove(event.ids);
    }


    /**
     * Keeps only the given ids and sets the total to their count.
     */
    @Subscribe
    public void onDeleteMediaEvent(DeleteMediaWithOutEvent event) {
        mMediaTotalCount = event.ids.size();
        this.mAdapterMedia.removeWithOut(event.ids);
    }

    /**
     * Restarts media paging at page 1 and requests it.
     */
    private void checkMediaEmpty() {
        this.mNextPageMedia = this.mCurrentPageMedia = 1;
        presenter.queryPhotoList(mCurrentPageMedia, this.mCurrentID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMomentComment(DeleteCommentEvent event) {
        CircleDetailActivity.onCircleCommentRemove(this.mCircleAdapter, event.dynamicID, event.dynamicID);
    }

    /**
     * On success, the say-hi tool's paid count is refreshed and a success toast is shown.
     */
    @Override
    public void fillBuyFreeChatResult(boolean bool) {
        if (bool) {
            SayHiTool.updatePayLastCount();
            ToastUtil.showShortMessage(R.string.recharge_pay_success);
        }
    }

    /**
     * Needs at least 15 entries. Index 1 is the constellation, 2 the city, 3 education, 5
     * profession, 6 signature, 7 media title, 9 moments title, 11 about me, 12 language, and 13
     * and 14 the fans and follow labels. Entries from 15 on replace the interest chips. Each call
     * flips the translate selection.
     */
    @Override
    public void fillTranslate(final List<String> data) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!followPageSession.equals(FollowAction.sessionKey())) {
            return;
        }
        if (data == null || data.size() <= 14) {
            return;
        }

        mViewTranslate.setSelected(!mViewTranslate.isSelected());

        String constellation = getString(R.string.personal_info_constellation);
        SpannableStringBuilder constellationSpan = getTextSpann(constellation, data.get(1));
        constellationView.setText(constellationSpan);

        String education = getString(R.string.personal_info_education1);
        SpannableStringBuilder educationSpan = getTextSpann(education, data.get(3));
        educationView.setText(educationSpan);


        String profession = getString(R.string.personal_info_profession);
        SpannableStringBuilder professionSpan = getTextSpann(profession, data.get(5));
        professionView.setText(professionSpan);

        // 描述
        mTxtSignature.setText(data.get(6));
        // 媒体title
        mTxtMediaTitle.setText(data.get(7));
        // 瞬间title
        mTxtMomentsTitle.setText(data.get(9));
        mTxtMomentsTitle.setText(data.get(9));

        // 居住国家
        final String city = getString(R.string.city);
        mTxtCountry.setText(getTextSpann(city, data.get(2)));
        // 关于我
        mTxtAboutMe.setText(data.get(11));
        // 语言标题
        final String language = getString(R.string.language_title);
        mTxtLanguage.setText(getTextSpann(language, data.get(12)));
        // 粉丝文案
        mTxtFansTip.setText(data.get(13));
        // 关注文案
        mTxtFollowTip.setText(data.get(14));

        if (mInterestingAdapter != null && data.size() > 15) {
            mInterestingAdapter.fillData(data.subList(15, data.size()));
        }
    }

    /**
     * In preview the intent's user stays. Otherwise the user JSON is parsed and passed to
     * fillUserInfo.
     */
    @Override
    public void fullUserInfoThreeToOne(UserinfoThreeToOneWrapInfo data) {
        if (!mFromPreview) {
            final String user = data.user;
            final UserInfo userInfo = MyApp.getInstance().getGson().fromJson(user, UserInfo.class);
            if (userInfo != null) {
                fillUserInfo(userInfo);
            }
        }
    }

    /**
     * Clears mGetLastID after a failed load so the next or previous button can start a new
     * request.
     */
    @Override
    public void fullUserInfoThreeToOneError(int errorCode) {
        mGetLastID = "";
    }


    /**
     * Uses the current user for price and display; isCover 2 sets the last argument.
     */
    @Override
    public void createVideoCallOrderSuccess(String orderNumber, String channel) {
        VideoCallActivity4.callOut(PersonalInfoActivity.this, mCurrentID, orderNumber, channel, mUserInfo.getOrderPrice(), mUserInfo.getName(), mUserInfo.getHeadPortrait(), inType, mUserInfo.getIsCover() == 2);
    }


    @Override
    public void createAudioCallOrderSuccess(String orderNumber, String channel) {
        AudioCallActivity.callOut(PersonalInfoActivity.this, mCurrentID, orderNumber, channel, ApolloConfig.voicePrice, mUserInfo.getName(), mUserInfo.getHeadPortrait(), inType, mUserInfo.getIsCover() == 2);
    }


    /**
     * A refresh hides the moments header, and an empty refresh also adds a 40 dp transparent
     * footer. The page size given to swipeLoad is 10, or 2 for synced data. Items with isShow 2
     * are kept only when the viewer wrote them. A preload result appends without closing the
     * footer unless the user pulled up meanwhile.
     */
    @Override
    public void viewAddData(List<MomentInfo> momentInfos, int realCount, boolean isRefresh, boolean isPreLoad, boolean fromSyn) {
        MomentUtil.syncMomentAvatarNickName(momentInfos, mUserInfo);

        if (mInPreload) {
            mInPreload = false;
        }

        if (isRefresh) {
            mLytMomentsHead.setVisibility(View.GONE);

            if (momentInfos.size() == 0) {
                View view = new View(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(1, DisplayUtils.dp2px(this, 40)));
                view.setBackgroundColor(Color.parseColor("#00ffffff"));
                mCircleAdapter.removeAllFooterView();
                mCircleAdapter.addFooterView(view);
                fillEmptyView();
            } else {
                mLytMomentsHead.setVisibility(View.VISIBLE);
            }

        }

        int loadSize = 10;
        if (fromSyn) {
            loadSize = 2;
        }
        mBinding.swipeLoad.endSwipeLoadWithPageSize(momentInfos.size(), loadSize, isRefresh);

        // isShow 为 2 时仅本人可见
        List<MomentInfo> momentInfoList = new ArrayList<>();
        for (int i = 0; i < momentInfos.size(); i++) {
            MomentInfo info = momentInfos.get(i);
            if (info.getIsShow() == 2) {

                if (info.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                    momentInfoList.add(info);
                }
            } else {
                momentInfoList.add(info);
            }
        }

        if (isRefresh) {
            setUpBannerAd();
        }


        if (isPreLoad && !mShouldEndLoading) {
            mCircleAdapter.addData(momentInfoList, isRefresh);
        } else {
            mShouldEndLoading = false;
            mCircleAdapter.addData(momentInfoList, isRefresh);
            mBinding.swipeLoad.finishLoadMore();
        }
    }




    /**
     * Clears both loading flags so the next scroll or pull can try again.
     */
    @Override
    public void viewAddDataError(boolean fromSyn) {
        mInPreload = false;
        mShouldEndLoading = false;
        mBinding.swipeLoad.endSwipeLoadFailed(fromSyn);
    }

    /**
     * The last item's statisticalWeight is the cursor for the next page; it is null when the list
     * is empty.
     */
    @Override
    public Long getLastWidget() {
        Long last = null;
        if (mCircleAdapter != null && mCircleAdapter.getDataSize() > 0) {
            last = mCircleAdapter.getData().get(mCircleAdapter.getDataSize() - 1).statisticalWeight;
        }
        return last;
    }

    @Override
    public void viewUploadFailed() {

    }

    @Override
    public void viewShowTranslation(CircleTransEvent circleTransEvent) {
        CircleListFragment.viewShowTranslation(circleTransEvent, mCircleAdapter, 1);
    }

    @Override
    public void viewCommentFailed() {

    }

    @Override
    public void viewLikeNumAdded(int postion) {
        CircleListFragment.viewLikeNumAdded(postion, mCircleAdapter, false);
    }

    @Override
    public void viewUpdateAdapter(int type) {
        mCircleAdapter.notifyItemChanged(type + 1);
    }

    @Override
    public void viewAddData(List<MomentInfo> momentInfos, int realCount, boolean isRefresh, boolean isPreLoad, boolean fromSyn, ArrayList<AnchorRecomendInfo> anchorRecomendInfos, int isFull) {

    }

    @Override
    public void viewCommentAdded(CommentInfo commentInfo) {

    }

    @Override
    public void prepareCommentReply(int position, CommentInfo fatherCommnentInfo, int childIndex, CommentInfo childCommentInfo) {

    }

    @Override
    public void showDataError() {

    }

    @Override
    public void showLongClickPopupWindow(int position, View viewByPosition, CommentInfo info, int index) {

    }

    /**
     * Head height for the behavior; 0 before initHeadView runs.
     */
    @Override
    public int getChildHeight() {
        return mHeadView == null ? 0 : mHeadView.getHeight();
    }

    /**
     * In preview, only the moment delete button reacts.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mFromPreview && view.getId() != R.id.iv_delete_moments) {
            return;
        }
        CircleListFragment.onItemChildClick(adapter, view, position, mCirclePresenter, this, null, this, mUserInfo, true, 1);
    }

    @Override
    public void onVideoClick(final int position) {
    }

    @Override
    public void onImageClick(final int position, final int imageIndex) {
        if (mFromPreview) {
            return;
        }
        CircleListFragment.onImageClick(position, imageIndex, this, mCircleAdapter, false, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent circleEvent) {
        CircleListFragment.onImageLockChanged(circleEvent, mCircleAdapter, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(final CircleRewardEvent rewardEvent) {
        CircleListFragment.onRewardSuccess(rewardEvent, mCircleAdapter, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleChange(final CircleChangeEvent rewardEvent) {
        CircleListFragment.onCircleChange(rewardEvent, mCircleAdapter, 1);
    }

    /**
     * Deleting a moment of type 2 reloads media page 1 before the shared handler removes it from
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(DeleteCircleEvent data) {
        for (MomentInfo momentInfo : mCircleAdapter.getData()) {
            if (data.momentsID.longValue() == momentInfo.getId()) {
                if (momentInfo.getType() == 2) {
                    // 图片走，则重新获取照片列表
                    presenter.queryPhotoList(1, mCurrentID);

                }
                break;
            }
        }

        CircleListFragment.onDeleteCircle(data, mCircleAdapter, 1);

    }

    @Override
    public void fillUserInfoError() {
    }

    @Override
    public void fillIMUserInfoError() {
    }

    /**
     * Goes through fillUserInfo's checks, so changes for other users are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        if (userInfoChangeEvent != null) {
            fillUserInfo(userInfoChangeEvent.mUserInfo);
        }
    }


    /**
     * True only while the page is alive, a target is set, the user matches that target and the
     * follow session key is unchanged.
     */
    private boolean canApplyPersonalInfo(UserInfo userInfo) {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        if (userInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(mCurrentID)) {
            return false;
        }
        if (!TextUtils.equals(mCurrentID, userInfo.getTalkId())) {
            return false;
        }

        if (!followPageSession.equals(FollowAction.sessionKey())) {
            return false;
        }
        return true;
    }

    /**
     * Text from the comment popup. Empty text is ignored. Otherwise it is recorded with the
     * current time and sent, unless the other user has blocked the viewer.
     */
    @Override
    public void onClick(String s) {
        if (mUserInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(s)) {
            return;
        }

        ReportSayhiMessagesManager.getInstance().addNumberMofMpeop(mUserInfo.getTalkId(), new NumberMofMpeopleBean(s, new Date().getTime()));

        BlackJustUtil.justBlackList(mUserInfo.getTalkId(), new BlackJustUtil.JustBlackListLisener() {
            @Override
            public void inBlack(boolean inBlack) {
                if (!inBlack) {
                    sendCustomerHiMessage(s);
                } else {
                    ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
                }
            }
        });

    }


    @Override
    public void setRequestBackListener(RequestBackListener listener) {
        mRequestBackListener = listener;
    }

    /**
     * Shows the loading view only after the first user fill.
     */
    @Override
    public synchronized void showProgressView() {
        if (mShouldShowLoading) {
            super.showProgressView();
        }
    }

    @Override
    public synchronized void hideProgressView() {
        super.hideProgressView();
    }

    @Override
    public void fillExposurOrder() {

    }


    /**
     * Stores the full avatar list, refreshes the moments and restarts media paging. fillUserInfo
     * applies the avatars afterwards.
     */
    public void fillAvatar1(List<AvatarInfo> avatarInfos) {
        mAllAvatarInfos = avatarInfos;
        LogUtils.e("个人信息 2");
        loadData(true, false);
        checkMediaEmpty();
    }

    /**
     * Needs both avatars and user, and does nothing in preview. Here the real-person badge depends
     * only on identStatus being 2.
     */
    private void checkAvatarAndFill() {
        if (mAllAvatarInfos == null) {
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        if (mFromPreview) {
            return;
        }
        mAvatars = getCanShowAvatarInfos(mUserInfo, mAllAvatarInfos);
        if (mPersonalAvatarAdapter != null) {
            if (mUserInfo != null && mUserInfo.getIdentStatus() == 2) {
                mBinding.realPerson.setVisibility(View.VISIBLE);
            } else {
                mBinding.realPerson.setVisibility(View.GONE);
                mUserFlagLinearLayout.setImgPersonAuth();
            }
            mPersonalAvatarAdapter.fillData(mAvatars, false);
        }
        fillIndicatorView();
    }

    @Override
    public void fillAvatar(List<AvatarInfo> avatarInfos) {

    }


    private void fillEmptyView() {


    }

    /**
     * Passes the say-hi product to the say-hi tool.
     */
    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo data) {
        mPayDrillProductInfo = data;
        mSayHiTool.setSayHiInfo(data.getSayHiProduct());
    }

    /**
     * After a recharge, a call that failed for lack of balance is retried once, for the same user
     * and call type.
     */
    @Override
    public void showMineWalletInfo(MineWalletInfo info) {
        mMineWalletInfo = info;
        mSayHiTool.setMineWalletInfo(mMineWalletInfo);

        if (mPreHasCallButNotEnough) {
            mPreHasCallButNotEnough = false;

            if (!canApplyPersonalInfo(mUserInfo)) {
                return;
            }

            if (curSelect == ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT) {
                goVideoChat();
            } else if (curSelect == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {
                goAudioChat();
            }
        }
    }

    /**
     * 获取到列表结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPeopleResultEvent(PersonalGetPeopleResultEvent event) {
        // The first report at an end sets mFirstTalkID or mLastTalkID. A talk id switches the page
        // to that user; an empty one only clears mGetLastID. Except for likes, the buttons follow
        // the end flags.
        hideProgressView();

        if (!TextUtils.isEmpty(event.talkID)) {
            if (event.noEarly && TextUtils.isEmpty(mFirstTalkID)) {
                mFirstTalkID = event.talkID;
            }
            if (event.noMore && TextUtils.isEmpty(mLastTalkID)) {
                mLastTalkID = event.talkID;
            }
            setCurrentProfileTarget(event.talkID);
            goTop();
            isFromNextOrPre = true;
            queryData();
        } else {
            mGetLastID = "";
        }

        if (mFrom != FROM_LIKE) {
            mBinding.imgNextPeople.setVisibility(event.noMore ? View.INVISIBLE : View.VISIBLE);
            findViewById(R.id.txt_next_people).setVisibility(event.noMore ? View.INVISIBLE : View.VISIBLE);
            mBinding.imgPrePeople.setVisibility(event.noEarly ? View.INVISIBLE : View.VISIBLE);
            findViewById(R.id.txt_pre_people).setVisibility(event.noEarly ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Only the moment text supports long press, which shows a copy-only popup.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == -1) {
            return false;
        }
        final MomentInfo commentInfo = (MomentInfo) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.expandable_text_view:
                final CommentPopupWindow popupWindow = new CommentPopupWindow(this, "", null);
                popupWindow.showOnlyCopyButton();
                popupWindow.setOnCommentActionListener(actionType -> {
                    // 14：复制
                    if (actionType == 14) {
                        ClipboardUtils.copyText(MyApp.getInstance(), commentInfo.getContent(), "talkId");
                        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
                    }
                });
                popupWindow.showOnMsgView(view);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void uploadSuccess(String url, String fullUrl) {

    }

    @Override
    public void uploadVideoSuccess(String url, String fullUrl) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitFinishedEvent(CommitFinishedEvent event) {
        finish();
    }

    /**
     * Example: a "City" label with an empty value gives "City \n" in grey at 11 dp, followed by
     * the unknown text in the default style.
     */
    private SpannableStringBuilder getTextSpann(String label, String txt) {
        String value = txt;
        if (TextUtils.isEmpty(value)) {
            value = getString(R.string.unknown);
        }
        SpannableStringBuilder spanCard = new SpannableStringBuilder();
        SpannableString labelSpan = new SpannableString(label + " \n");
        labelSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA7ACAB")), 0, labelSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        labelSpan.setSpan(new AbsoluteSizeSpan(11, true), 0, labelSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanCard.append(labelSpan);
        SpannableString valueSpan = new SpannableString(value);
        spanCard.append(valueSpan);
        return spanCard;
    }

    /**
     * 瞬间设置免打扰
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneLineOneCircleListEvent(OneLineOneCircleListEvent event) {
        // For this page's user, a remind value of 1 becomes 2 and any other value becomes 1.
        if (event == null) return;
        if (mUserInfo == null) return;
        if (TextUtils.equals(event.blockTalkID, mUserInfo.getTalkId())) {
            if (mUserInfo.getIsRemind() == 1) {
                mUserInfo.setIsRemind(2);
            } else {
                mUserInfo.setIsRemind(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockOneCircleList(BlockOneCircleListEvent event) {
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

    }

}
