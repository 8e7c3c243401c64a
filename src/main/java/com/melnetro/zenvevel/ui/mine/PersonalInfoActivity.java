package com.melnetro.zenvevel.ui.mine;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.adapter.FootPrintAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleCommentAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.BiliBiliCommentPopWindow;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.CirclePresenter;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaScanAdapter;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.SayHiTool;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightProvider;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;
import com.melnetro.zenvevel.widget.AutoPlayScrollListener;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.dialog.SayHiTipstDialog;
import com.melnetro.zenvevel.widget.footprint.UserFootprintView;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile page for one user. Callers open it through the static start, startForResult and
 * startFormMatch helpers, which all build the intent the same way. Besides its own view contract
 * it handles moment lists, media clicks, keyboard height and ban dialog callbacks.
 */
public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter> implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {
    private static final String BUNDLE_AVATAR = "bundle_avatar";
    private static final String BUNDLE_PREVIEW_USER_INFO = "bundle_preview_user_info";
    private static final String BUNDLE_PREVIEW_AVATAR = "bundle_preview_avatar";
    private static final String BUNDLE_ID = "bundle_id";
    public static final String BUNDLE_HOME_COUNTRY_NAME = "bundle_home_country_name";
    /**
     * Entry codes stored under BUNDLE_FROM to record which screen opened this page.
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
     * User status values.
     */
    public static final int USER_STATUS_LOGOUT = 0;
    public static final int USER_STATUS_BAN = 1;
    public static final int USER_STATUS_FOREVER_BAN = 2;

    public static final String BUNDLE_LAST_TALK_ID = "bundle_last_talk_id";
    public static final String BUNDLE_FIRST_TALK_ID = "bundle_first_talk_id";
    public static final String BUNDLE_CHAT_EXPOSURE_ID = "bundle_chat_exposure_id";
    private static final String BUNDLE_USER_INFO_KEY = "bundle_user_info_key";
    public static final String BUNDLE_MATCH_RESULT_STATUS = "bundle_match_result_status";
    public static final String BUNDLE_MATCH_RESULT_USER = "bundle_match_result_user";
    /**
     * Keys used to pass follow results back, tied to a follow session and a target.
     */
    public static final String BUNDLE_FOLLOW_RESULT_SESSION = "wt.follow.result.session";
    public static final String BUNDLE_FOLLOW_RESULT_TARGET = "wt.follow.result.target";

    public static final String BUNDLE_MATCH_STATUS = "bundle_match_status";
    private static final String BUNDLE_TRANSLATION_TOP = "bundle_top";
    private static final String BUNDLE_TRANSLATION_LEFT = "bundle_left";
    private static final String BUNDLE_TRANSLATION_WIDTH = "bundle_width";
    private static final String BUNDLE_TRANSLATION_HEIGHT = "bundle_height";
    private int inType;
    /**
     * 从哪进入该页面
     */
    private static final String BUNDLE_FROM = "bundle_from";
    /**
     * Request codes for results returned to this page. They must stay distinct from each other, or
     * onActivityResult cannot tell the results apart.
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
     */
    private final String followPageSession = FollowAction.sessionKey();
    private static final int TEN_COUNTRY = 10;


    private boolean isSayNumber;
    private ArrayList<String> countrys = new ArrayList<>();
    private ArrayList<String> tenCountrys = new ArrayList<>();

    private static final long ENTER_FINISH_DURATION = 500L;
    private static final long ENTER_HOME_FINISH_DURATION = 300L;


    private UserInfo mUserInfo; // 展示信息的用户
    private UserInfo preUserInfo;
    private boolean mIsMySelf;
    private String mCurrentID; // talkID
    private int mFrom; // 入口（0，默认；1，匹配；2，预览）
    private MineWalletInfo mMineWalletInfo; // 我的余额
    private View mViewTranslate; // 过渡的View
    private String mAvatar;
    private MyMediaScanAdapter mAdapterMedia; // 展示自己的图片列表
    private List<AvatarInfo> mAvatars; // 展示个人信息页用的头像们
    private List<AvatarInfo> mAllAvatarInfos;  // 接口返回的用户的所有头像
    private RecyclerView mRcvMedia;
    private int mCurrentPageMedia = 1;
    private int mNextPageMedia = 1;
    private boolean mInPreload = false;
    private boolean mShouldEndLoading = false;
    private int mShouldSelectedPosition = -1;


    private float mOriginTranslationX;
    private float mOriginTranslationY;

    private float mOriginScaleX;
    private float mOriginScaleY;
    private int mOriginWidth;
    private PersonalAvatarAdapter mPersonalAvatarAdapter;

    private boolean mShouldShowLoading = false;


    private float preTranslationY = 0;
    private String mLastTalkID;
    private String mFirstTalkID;
    private List<String> mChatExposureAllIDs;
    private RequestBackListener mRequestBackListener;
    private boolean mFromPreview;

    private KeyboardHeightProvider mKeyboardHeightProvider;

    private String mHomeCountryName;
    private View ivShared;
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
    private TextView mTxtFansCount;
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
    /**
     * A plain indexed loop is used, so a message list that is empty or null takes the else branch
     * below.
     */
    TextView indexView;
    LinearLayout mVerticalIndicatorView;
    private FrameLayout mBannerAd;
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
    private RecyclerView rvFootPrint;
    private FootPrintAdapter footPrintAdapter;
    private TextView tvFootPrintTitle;
    private TextView tvShowAll;
    private MessageViewModel messageViewModel;
    private SayHiTool mSayHiTool;
    private SayHiTipstDialog sayHiTipstDialog;
    private BiliBiliCommentPopWindow videoPopWindow;
    private boolean mPreHasCallButNotEnough = false;
    private PayDrillProductInfoWrapInfo mPayDrillProductInfo;
    private int curSelect;
    private boolean mHasInteraction = false;
    private long mProfileCallGeneration;
    boolean isFromNextOrPre = false;


    /**
     * 是否需要添加访客记录
     */
    private boolean mShouldAddVisitorRecord = false;

    private Transition.TransitionListener transitionListener = new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(Transition transition) {
            // Makes the backdrop transparent (colour 0) so the previous screen shows while the
            // content fades in over 300 ms.
            mBinding.viewBg.setBackgroundColor(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.ALPHA, 0f, 1f);
            animator.setDuration(300L);
            animator.start();
            // 先把内容移出屏幕，过渡结束后再移回来
            mBinding.imgAvatar.post(() -> {
                // Saved so the end animation returns the content to where layout placed it, not to
                // zero.
                preTranslationY = mBinding.swipeLoad.getTranslationY();
                // Pushes the content down by one screen width while the shared-element transition
                // runs. It is posted so the current translation is read after layout.
                // onTransitionEnd animates from this same offset, so the two values must stay in
                // step.
                mBinding.swipeLoad.setTranslationY(MyApp.getInstance().getResources().getDisplayMetrics().widthPixels);
            });
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Slides the content back from the screen-width offset set at start to the saved
            // translation over 100 ms. If the transition is cancelled this never runs and the
            // content stays offset.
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
     * Posted work may run after the popup is gone, so the popup is checked for null first.
     */
    private Runnable runnable = () -> {
        if (videoPopWindow != null) {
            videoPopWindow.showKeyboard();
        }
    };

    /**
     * Preview entry. The same user JSON is written under both the normal and the preview key, and
     * the avatar list goes in as JSON. No source view is passed, so no transition bounds are
     * included.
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


    public static void start(Context context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, int inType) {
        Intent intent = getIntent(context, currentID, from, avatar, viewTranslate, userInfo, inType);
        context.startActivity(intent);
    }

    public static void start(Context context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, boolean isChat, int inType) {
        Intent intent = getIntent(context, currentID, from, avatar, viewTranslate, userInfo, inType);
        intent.putExtra("isChat", isChat);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String currentID, int from, String avatar, View viewTranslate, UserInfo userInfo, int requestCode, int inType) {
        Intent intent = getIntent(context, currentID, from, avatar, viewTranslate, userInfo, inType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Match entry always uses FROM_MATCH and also passes the match status. The default window
     * animation is switched off only when there is a source view and the fragment is still
     * attached. Otherwise getActivity() is null and the call is skipped.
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
     * Plain entry from a fragment: FROM_NORMAL, empty avatar, no source view, so no starting
     * bounds are sent.
     */
    public static void startFormMatch(Fragment activity, String currentID, int requestCode, UserInfo userInfo, int inType) {
        Intent intent = getIntent(activity.getActivity(), currentID, FROM_NORMAL, "", null, userInfo, inType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared intent builder for all entry points. A null userInfo is stored as an empty string, so
     * the receiver always gets a non-null extra under BUNDLE_USER_INFO_KEY. The four translation
     * extras are written only when a source view is given; without one there are no starting
     * bounds.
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
            // getLocationOnScreen fills x then y. For example, a view at x=40, y=300 gives TOP=300
            // and LEFT=40, together with its current width and height.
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

    @Override
    protected void initView() {
        // Defaults to 0 when the caller did not supply the extra.
        inType = getIntent().getIntExtra("inType", 0);
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // A single received message is enough to switch to the send-message state, and the loop
        // returns at once. When only sent messages exist, or there are none, say-hi is shown and
        // the match options are hidden. The early return means the match options are not hidden in
        // the received case.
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
        mCircleAdapter = new CircleAdapter(this, 3);
        mCircleAdapter.setOnItemChildLongClickListener(this);
        mBinding.rcvMoments.addOnScrollListener(new AutoPlayScrollListener(mBinding.rcvMoments));
        mBinding.swipeLoad.setEnableRefresh(false);
        mBinding.swipeLoad.setEnableLoadMoreWhenContentNotFull(true);
        initHeadView();
        mBinding.rcvMoments.setAdapter(mCircleAdapter);
        // Missing extra counts as true.
        isSayNumber = getIntent().getBooleanExtra("isSayNumber", true);
        mCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                MomentInfo momentInfo = (MomentInfo) mCircleAdapter.getItem(position);
                // Only items of type 0 (moments) open the detail page. Taps on other item types do
                // nothing.
                if (momentInfo.getItemType() == 0) {
                    //动态
                    MomentInfo momentsInfo = (MomentInfo) mCircleAdapter.getItem(position);
                    CircleDetailActivity.showDetail(PersonalInfoActivity.this, momentsInfo.getId(), null);
                }
            }
        });
        mCircleAdapter.setOnCommentClickListener(new CircleCommentAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClicked(CommentInfo commentInfo) {
                // In preview mode, comment taps are ignored so no further pages open from the
                // preview.
                if (mFromPreview) {
                    return;
                }
                // The dynamic id is boxed and is unboxed here. A null id would throw.
                CircleDetailActivity.showDetail(PersonalInfoActivity.this, commentInfo.getDynamicId().longValue(), mUserInfo);
            }

            @Override
            public void onUserClicked(String talkId, CommentInfo commentInfo1) {
                if (mFromPreview) {
                    return;
                }
                // Opens the tapped user's profile as a normal entry, with no avatar and no
                // transition source.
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
        // Tags are laid out as chips with at most five per row. The list does not scroll by
        // itself, and nested scrolling is off, so the surrounding page handles all scrolling.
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
                // The flag makes the scroll statistic count once per activity instance, on the
                // first state that is not idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && !mHadAddScrollInfo) {
                    mHadAddScrollInfo = true;
                    BaiDuStatUtils.addPersonalScrollInfoCount();
                }
            });
        }

        mKeyboardHeightProvider = new KeyboardHeightProvider(this);
        mKeyboardHeightProvider.setKeyboardHeightObserver(this);
        mSayHiTool = new SayHiTool(this);
        // Only direct RecyclerView children of the pager are changed. Turning off their nested
        // scrolling keeps their scrolls from being passed up to the coordinator layout.
        int childCount = mBinding.viewPager.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View childView = mBinding.viewPager.getChildAt(index);
            if (childView instanceof RecyclerView) {
                childView.setNestedScrollingEnabled(false);
            }
        }
    }

}
