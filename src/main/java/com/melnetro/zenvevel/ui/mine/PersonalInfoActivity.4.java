package com.melnetro.zenvevel.ui.mine;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.calsarix.openset.ADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.eventbus.MatchDataEvent;
import com.melnetro.zenvevel.manager.MatchTimesManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.circle.CirclePresenter;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaScanAdapter;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.utils.SayHiTool;
import com.melnetro.zenvevel.utils.ThumCountUtils;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter> implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {

    private String mCurrentID;
    private int mFrom;
    private boolean mFromPreview;
    private UserInfo mUserInfo;
    private UserInfo preUserInfo;
    private RequestBackListener mRequestBackListener;
    private CirclePresenter mCirclePresenter;
    private CircleAdapter mCircleAdapter;

    private LinearLayoutManager mLayoutManagerMoments;
    private MyMediaScanAdapter mAdapterMedia;
    private LinearLayoutManager mLayoutManagerMedia;

    private View mViewTranslate;

    private String mFirstTalkID;
    private String mLastTalkID;

    private long mProfileCallGeneration;
    private List<String> mChatExposureAllIDs;//曝光的会话列表数据
    private boolean mPreHasCallButNotEnough;

    TextView indexView;//头像指示器
    private TextView mTxtFansCount;//粉丝数
    private String mHomeCountryName;//访客来源

    private int mCurrentPageMedia = 1;//图片当前页,默认从1开始
    private int mNextPageMedia = 1;//图片下一页，默认从1开始
    private RecyclerView mRcvMedia;//图片列表
    private boolean mInPreload = false;
    private boolean mShouldEndLoading = false;
    private boolean mIsMySelf;//判断是否为自身
    private int mShouldSelectedPosition = -1;
    private boolean mFirstLoadMoments = true;
    private boolean mFirstLoadImage = true;
    private KeyboardHeightProvider mKeyboardHeightProvider;
    private SayHiTool mSayHiTool;
    private MineWalletInfo mMineWalletInfo;
    private boolean mHasInteraction = false; // 本次访问是否已有互动
    private boolean mShouldAddVisitorRecord = false; // 是否应该添加访客记录

    private FrameLayout mBannerAd;//in-feed ad
    private boolean mHadAddScrollMedia;

    private float mOriginTranslationY;//原始translationY值
    private final String followPageSession = FollowAction.sessionKey();

    @Override
    protected void initData() {
        final Intent intent = getIntent();

        String targetTalkId = intent.getStringExtra("bundle_id");
        // The target is set before the empty-id check, so even a rejected id goes through the
        // reset. mCirclePresenter is still null at this point, so only the load flags are cleared.
        setCurrentProfileTarget(targetTalkId);
        final String userInfoKey = intent.getStringExtra("bundle_user_info_key");
        if (!TextUtils.isEmpty(userInfoKey)) {//有来源详情的情况
            preUserInfo = MyApp.getInstance().getGson().fromJson(userInfoKey, UserInfo.class);
        }
        // A missing or empty "bundle_id" closes the page at once; no query is ever sent with an
        // empty id.
        if (TextUtils.isEmpty(mCurrentID)) {
            ToastUtil.showShortMessage(R.string.user_id_not_right);
            finish();
            return;
        }
        mFrom = intent.getIntExtra("bundle_from", 0);
        // Only sources 3, 4 and 8 lead to a visitor record. Source 6 swaps the next/previous
        // buttons to like/unlike icons, and source 2 is preview.
        if (mFrom == 3) {
            mShouldAddVisitorRecord = true;
            mHomeCountryName = intent.getStringExtra("bundle_home_country_name");
        } else if (mFrom == 4) {//从聊天会话列表中跳转
            mShouldAddVisitorRecord = true;
            mChatExposureAllIDs = intent.getStringArrayListExtra("bundle_chat_exposure_id");
        } else if (mFrom == 6) {//匹配
            ((ActivityPersonalInfoBinding) mBinding).imgNextPeople.setImageResource(R.mipmap.ic_personal_match_like);
            ((ActivityPersonalInfoBinding) mBinding).imgPrePeople.setImageResource(R.mipmap.ic_personal_match_unlike);
        } else if (mFrom == 8) {
            mShouldAddVisitorRecord = true;
        }
        mFirstTalkID = intent.getStringExtra("bundle_first_talk_id");
        mLastTalkID = intent.getStringExtra("bundle_last_talk_id");
        mFromPreview = mFrom == 2;//是否是预览
        mCirclePresenter = new CirclePresenter(this);
        initTranslation();

        presenter.queryPayProduct();
        presenter.queryMineWalletInfo();
        queryData();
    }

    private void queryData() {
        resetPersonalListTarget();
        // In preview the profile comes from the intent JSON rather than the network, but the
        // avatar and footprint queries below still run.
        if (mFromPreview) {
            ((ActivityPersonalInfoBinding) mBinding).lytOption.setVisibility(View.GONE);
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
        mRcvMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This stat is counted once per page instance, on the first scroll-state change of
                // any kind.
                if (!mHadAddScrollMedia) {
                    mHadAddScrollMedia = true;
                    BaiDuStatUtils.addPersonalScrollMediaCount();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first idle event loads page 1. Later idle events only page forward.
                    if (mFirstLoadImage) {
                        mFirstLoadImage = false;
                        mNextPageMedia = mCurrentPageMedia = 1;
                        presenter.queryPhotoList(mNextPageMedia, mCurrentID);
                    } else {
                        // With 30 items, the next page is asked for once the first fully visible
                        // position passes 22. The page only advances while mCurrentPageMedia
                        // equals mNextPageMedia. After the increment they differ, so more idle
                        // events send nothing until mCurrentPageMedia catches up.
                        if (mLayoutManagerMedia.findFirstCompletelyVisibleItemPosition() > (mAdapterMedia.getItemCount() - 8) && mCurrentPageMedia == mNextPageMedia) {
                            mNextPageMedia += 1;
                            presenter.queryPhotoList(mNextPageMedia, mCurrentID);
                        }
                    }
                }
            }
        });

        ((ActivityPersonalInfoBinding) mBinding).rcvMoments.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean mScrollVertical = false;


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //Wifi网络，自动预加载
                if (NetUtil.isWifi(PersonalInfoActivity.this)) {
                    // Preloading needs Wi-Fi, an idle state, the presenter's consent, and a last
                    // scroll that moved downward.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mCirclePresenter.canPreLoad() && mScrollVertical) {
                        int lastVisibleItemPosition = mLayoutManagerMoments.findLastVisibleItemPosition();
                        // Pages hold 10 items. Fewer than 10 items means there is no second page
                        // to prefetch.
                        boolean morePage = mCircleAdapter.getItemCount() >= 10;//至少一页数据
                        // With currentPage 2, preloading starts once the last visible position is
                        // 17 or more, i.e. 3 items before the end of the loaded data.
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
                // Only a downward scroll (dy > 0) counts. An upward or zero scroll turns
                // preloading off until the next downward one.
                mScrollVertical = dy > 0;
            }
        });
        //加载更多
        ((ActivityPersonalInfoBinding) mBinding).swipeLoad.setOnLoadMoreListener(layout -> {
            // While a load is already running, a pull-to-load sends no second request; it only
            // marks that the spinner should be ended.
            if (mInPreload) {
                mShouldEndLoading = true;
            } else {
                // The first load-more of a profile asks for fresh data (refresh = true). Later
                // ones page forward. resetPersonalListTarget sets this back to true.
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

        ((ActivityPersonalInfoBinding) mBinding).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Any swipe between avatar pages pauses the video that is playing.
                GSYVideoManager.onPause();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                BaiDuStatUtils.addPersonalScrollAvatarCount();
                // The position is 0-based, so the indicator shows position + 1.
                indexView.setText(String.valueOf(position + 1));
            }
        });
        //获取下一个人的的信息
        addSubscribe(RxView.clicks(((ActivityPersonalInfoBinding) mBinding).imgNextPeople).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> showNextPeople()));
        //获取上一个人的信息
        addSubscribe(RxView.clicks(((ActivityPersonalInfoBinding) mBinding).imgPrePeople).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> showPrePeople()));
        addSubscribe(presenter.getMineWalletInfoSubject().subscribe(walletInfo -> {
            mMineWalletInfo = walletInfo.wallet;
            mSayHiTool.setMineWalletInfo(mMineWalletInfo);
        }));
        ((ActivityPersonalInfoBinding) mBinding).lytCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).lytCancelCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).lytOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOption();
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).lytOptionCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOption();
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).shadowGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTop();
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).imgMatchPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editState(v);
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).ivMatchExposure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editState(v);
            }
        });
        ((ActivityPersonalInfoBinding) mBinding).ivMatchLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editState(v);
            }
        });
    }

    private void loadData(boolean refresh, boolean preLoad) {
        // Every load, preload or not, sets mInPreload. The scroll listener and load-more therefore
        // both wait while any request is in flight.
        mInPreload = true;
        mCirclePresenter.queryDynamicInfoListByUser(refresh, mCurrentID, preLoad);
    }

    /**
     * Switching profile bumps the generation counter, clears the "not enough" flag and invalidates
     * the presenter's profile requests. The presenter may still be null during initData, hence the
     * guard.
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

    private void resetPersonalListTarget() {
        if (mCirclePresenter != null) {
            mCirclePresenter.invalidatePersonalList();
        }
        mInPreload = false;
        mShouldEndLoading = false;
        mFirstLoadMoments = true;
        if (mCircleAdapter != null) {
            // The list is emptied with an empty replace rather than left holding the previous
            // profile's moments, and any running load-more spinner is stopped.
            mCircleAdapter.addData(new ArrayList<>(), true);
            ((ActivityPersonalInfoBinding) mBinding).swipeLoad.finishLoadMore();
        }
    }

    public void cancel() {
        ((ActivityPersonalInfoBinding) mBinding).realPerson.setVisibility(View.GONE);
        checkAddVisitorRecord();
        // A non-zero original translationY means the page was opened with an offset and is closed
        // through the finish animation. Otherwise the default back handling runs.
        if (mOriginTranslationY != 0) {
            performFinishAnimation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // A registered listener can consume the back press. Then no visitor record is added and
        // the page stays.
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

    private void checkAddVisitorRecord() {
        //添加访客记录
        if (mShouldAddVisitorRecord && !mHasInteraction) {
            mHasInteraction = true;
            presenter.addVisitorRecord(mCurrentID);
        }
    }

    public void onClickOption() {
        if (mFromPreview) {
            return;
        }
        // Without loaded info, a minimal user is built from the talk id, name and avatar passed in
        // the intent. With no intent info either, nothing opens.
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
                // 1004 and 1002 are the request codes for the edit page and the options page.
                EditPersonalInformationActivity.start(this, 1004);
            } else {
                CircleOptionActivity.start(this, 1002, mUserInfo, 0);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void goTop() {
        PersonalInfoHeadBehavior behavior = (PersonalInfoHeadBehavior) ((CoordinatorLayout.LayoutParams) ((ActivityPersonalInfoBinding) mBinding).swipeLoad.getLayoutParams()).getBehavior();
        // getBehavior() returns null when no behavior is attached to swipeLoad, so the
        // scroll-to-top is skipped.
        if (behavior != null) {
            behavior.startAnimator(((ActivityPersonalInfoBinding) mBinding).swipeLoad.getTranslationY());
        }
    }

    @Override
    public PersonalInfo2Presenter createPresenter() {
        return new PersonalInfo2Presenter(this);
    }

    // <editor-fold defaultstate="collapsed" desc="-------activity 生命周期---------">
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        MyApp.getInstance().setShowMoments(true);
        // A pending media position is restored only if the adapter already holds that many items.
        // It is cleared either way, so it is applied at most once.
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

    @Override
    public void onDestroy() {
        // The in-feed ad is cancelled before super.onDestroy().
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
        // In this mapping positive (followed) is isConcern 0, and 0 is the value that adds one to
        // the fan count.
        applyConfirmedFollowState(positive ? 0 : 1);
    }

    private void applyConfirmedFollowState(int isConcern) {
        // The result is dropped when the follow session key has changed since this page was
        // created, or when no user is loaded.
        if (mUserInfo == null || !followPageSession.equals(FollowAction.sessionKey())) return;
        // The count moves only on a real state change. With 5 fans, going from 1 to 0 gives 6, and
        // a repeated 0 leaves it at 6.
        if (mUserInfo.getIsConcern() != isConcern) {
            mUserInfo.setConcernCount(mUserInfo.getConcernCount() + (isConcern == 0 ? 1 : -1));
        }
        mUserInfo.setIsConcern(isConcern);
        Intent intent = new Intent();
        // The caller gets the new state plus the target id and session key, so it can match the
        // result to this page.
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
        // VIP users see the server's light count, which is also broadcast. For others one local
        // light use is deducted and the count is redrawn.
        if (MyApp.getInstance().getUserInfo().getVip() > 0) {
            ((ActivityPersonalInfoBinding) mBinding).txtLightCount.setVisibility(lightCount > 0 ? View.VISIBLE : View.GONE);
            ((ActivityPersonalInfoBinding) mBinding).ivMatchExposure.setImageResource(R.drawable.ic_personal_information_light);
            ((ActivityPersonalInfoBinding) mBinding).txtLightCount.setText(String.valueOf(lightCount));
            EventBus.getDefault().post(new MatchDataEvent(lightCount));
        } else {
            //非会员扣减一次曝光次数
            MatchTimesManager.getSharedInstance().decreaseOneTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
            updateMatchLightNum();
        }
    }

    @Override
    public void superLoveSuccess() {
        MatchSucceedActivity.show(this, mUserInfo);
        ((ActivityPersonalInfoBinding) mBinding).lytPersonalMatchOptions.setVisibility(View.GONE);
        showSendMessage();
        editSuccess(3);
    }

    public void sendCustomerHiMessage(String custom) {
        if (mUserInfo != null) {
            // For users with cover state 2, the gift path runs instead of a greeting. A non-empty
            // custom text is passed along as a flag.
            if (mUserInfo.getIsCover() == 2) {
                showGiveGift(!TextUtils.isEmpty(custom));
            } else {
                sayHi(custom.trim());
            }
        }
    }

}
