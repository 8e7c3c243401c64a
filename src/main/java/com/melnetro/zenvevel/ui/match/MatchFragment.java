/*
 * Runs the swipe-card matching screen: a RecyclerView stack of MatchUserInfo cards that the user
 * swipes right, left or up, or drives with action buttons, and each outcome is passed to
 * MatchPresenter. Finger swipes and button presses both end in onSwipedOut, where non-VIP like and
 * light quotas from MatchUtils and MatchTimesManager are checked, and a refused card is put back
 * in at position 0. Presenter callbacks (card lists, load errors, exposure time, light count, call
 * orders) update the views. Results from the purchase, profile and recharge screens come back
 * through onActivityResult by request code. EventBus is registered in onViewCreated and
 * unregistered in onDestroy, and the one-time setup waits for onFragmentFirstVisible.
 */
package com.melnetro.zenvevel.ui.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MatchUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.FragmentMatchBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.ExposureDialog;
import com.melnetro.zenvevel.eventbus.BalanceChangeEvent;
import com.melnetro.zenvevel.eventbus.BindAccountEvent;
import com.melnetro.zenvevel.eventbus.MatchDataEvent;
import com.melnetro.zenvevel.eventbus.NetReConnectionEvent;
import com.melnetro.zenvevel.eventbus.NewLikeEvent;
import com.melnetro.zenvevel.eventbus.SyncLightDataEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.zenvevel.manager.MatchTimesManager;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.ui.BaseLazyMVPFragment;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure.ExposureActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MatchUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;
import com.melnetro.zenvevel.widget.swipecard.CardLayoutManager;
import com.melnetro.zenvevel.widget.swipecard.CardSetting;
import com.melnetro.zenvevel.widget.swipecard.CardTouchHelperCallback;
import com.melnetro.zenvevel.widget.swipecard.OnSwipeCardListener;
import com.melnetro.zenvevel.widget.swipecard.utils.ReItemTouchHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class MatchFragment extends BaseLazyMVPFragment<FragmentMatchBinding, MatchPresenter> implements MatchContract.View, View.OnClickListener {
    /**
     * Request codes passed to the screens started here and matched again in onActivityResult;
     * REQUEST_EDIT_USER_MATCH_STATE is public, unlike the others.
     */
    private static final int REQUEST_BUY_EXPOSURE_COUNT = 1001;
    public static final int REQUEST_EDIT_USER_MATCH_STATE = 1002;
    private static final int REQUEST_BUY_VIP = 1003;
    private static final int REQUEST_CODE_RECHARGE = 1111;

    private MatchAdapter mAdapter;
    /**
     * Used by removeCover to swipe cards for the buttons; it is created in initRcvCard, so button
     * clicks depend on that setup having run.
     */
    private ReItemTouchHelper mReItemTouchHelper;
    /**
     * Plays the exposure icon fade-out and the progress-view fade-in together; built in
     * initExposureAnimator and cancelled in onDestroy.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * Created on first use and then reused; dismissed in onDestroy.
     */
    private PopupWindow mPopupWindowExposureEnd;

    /**
     * Time of the last accepted card or call tap, shared by both adapter listeners, so a tap
     * within 500 ms of either one is ignored.
     */
    private long mLastClick;

    /**
     * Set in onResume; when the page is hidden, the time elapsed since then is added to the match
     * duration count, and while it is zero nothing is added.
     */
    private long mStartShowTime;

    /**
     * Latest wallet from the presenter; it stays null until showMineWalletInfo runs, and
     * onClickLight treats null the same as too few diamonds.
     */
    private MineWalletInfo mMineWalletInfo;

    public static MatchFragment newInstance() {

        // The arguments bundle is set but holds no values.
        Bundle args = new Bundle();

        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check stops a re-created view from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))  {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mPresenter.queryMineWalletInfo();
        mBinding.ivMatchLikeList.setOnClickListener(this);
        mBinding.ivMatchExposure.setOnClickListener(this);
        mBinding.ivMatchUndo.setOnClickListener(this);
        mBinding.ivMatchPass.setOnClickListener(this);
        mBinding.ivMatchLike.setOnClickListener(this);
        mBinding.ivMatchLight.setOnClickListener(this);
        initRcvCard();
        initExposureAnimator();
        // Weight 0 requests the first batch; later batches pass the adapter's minimum weight as
        // the cursor.
        mPresenter.requestUserCardList(0);
        mPresenter.queryExposureState(1, true);
        // VIP users get their light count from the presenter, which answers through
        // fillLightCount; everyone else sees the locally stored free light count.
        if (MyApp.getInstance().getUserInfo() != null && MyApp.getInstance().getUserInfo().getVip() > 0) {
            mPresenter.getLightCount();
            mBinding.txtLightCount.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtLightCount.setVisibility(View.GONE);
            updateMatchLightNum();
        }
        // The scanner animation runs while the cards and action bar stay hidden, until
        // appendUserInfoList decides whether there is data to show.
        mBinding.matchScannerView.start();
        mBinding.matchActionBar.setVisibility(View.GONE);
        mBinding.rcv.setVisibility(View.INVISIBLE);
        // 进入“寻缘”模块，提示绑定账号
        EventBus.getDefault().post(new BindAccountEvent());
    }

    /**
     * Cleared before the retry request is sent, so one reconnection event causes at most one retry
     * for each failure.
     */
    private boolean mLoadError = false;
    /**
     * Connects the adapter, the swipe callbacks and the card layout manager; the same
     * ReItemTouchHelper serves the layout manager and removeCover, so button presses and finger
     * swipes end in the same onSwipedOut path.
     */
    private void initRcvCard() {
        mBinding.rcv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MatchAdapter();
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: after a tap accepted at 1000 ms, a tap at 1300 ms gives 300 < 500 and
                // is dropped, while a tap at 1600 ms is accepted and becomes the new mLastClick.
                long clickTime = System.currentTimeMillis();
                if ((clickTime - mLastClick) < 500) {
                    return;
                }
                mLastClick = clickTime;
                BaiDuStatUtils.addMatchClickUser();
                //进入个人主页
                UserInfo userInfo = mPresenter.getTopUser();
                // The user comes from the presenter's top card, not from the tapped view; the
                // profile screen's like, pass or light choice comes back under
                // REQUEST_EDIT_USER_MATCH_STATE.
                PersonalInfoActivity.startFormMatch(MatchFragment.this, mContext, userInfo.getTalkId(), REQUEST_EDIT_USER_MATCH_STATE, userInfo.getHeadPortrait(), (ImageView) v, userInfo.getStatus(), userInfo, 10);
            }
        });
        // Shares mLastClick with the card listener, so a card tap and a call tap within 500 ms
        // also block each other.
        mAdapter.setOnAnchorChatClickListener(view -> {
            long clickTime = System.currentTimeMillis();
            if ((clickTime - mLastClick) < 500) {
                return;
            }
            mLastClick = clickTime;
            BaiDuStatUtils.addMatchClickUser();
            goVideoChat(mPresenter.getTopUser());
        });
        mBinding.rcv.setAdapter(mAdapter);
        CardSetting cardSetting = new CardSetting();
        // The load-more count of 5 is given to the card widget; the fragment's own reload for an
        // empty stack happens in onSwipedClear.
        cardSetting.setShouldLoadMoreCount(5);
        cardSetting.setSwipeListener(new OnSwipeCardListener<MatchUserInfo>() {

            // 方向：1 上滑，4 左滑，8 右滑
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, float valueY, int direction) {
                MatchAdapter.ViewHolder holder = (MatchAdapter.ViewHolder) viewHolder;
                // The badge for the current direction takes the absolute drag value as its
                // opacity, so a negative value still shows it; the other two badges are set to 0,
                // so at most one is visible.
                switch (direction) {
                    case 1:
                        holder.mIvItemMatchLeft.setAlpha(0);
                        holder.mIvItemMatchRight.setAlpha(0);
                        holder.mIvItemMatchUp.setAlpha(Math.abs(valueY));
                        break;
                    case 4:
                        holder.mIvItemMatchRight.setAlpha(0);
                        holder.mIvItemMatchUp.setAlpha(0);
                        holder.mIvItemMatchLeft.setAlpha(Math.abs(valueY));
                        break;
                    case 8:
                        holder.mIvItemMatchLeft.setAlpha(0);
                        holder.mIvItemMatchUp.setAlpha(0);
                        holder.mIvItemMatchRight.setAlpha(Math.abs(valueY));
                        break;
                }
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, MatchUserInfo userInfo, int direction) {
                // The holder can come back through viewUndoPass, so its alpha is reset to 1 and
                // all three badges are cleared before the direction is handled.
                viewHolder.itemView.setAlpha(1);
                MatchAdapter.ViewHolder holder = (MatchAdapter.ViewHolder) viewHolder;
                holder.mIvItemMatchLeft.setAlpha(0);
                holder.mIvItemMatchRight.setAlpha(0);
                holder.mIvItemMatchUp.setAlpha(0);
                switch (direction) {
                    case 8: //送心 API
                        // The counter is recorded before the quota check, so refused likes are
                        // counted as well.
                        NewAppCountInfoManage.addSearchEdgeDislike();
                        boolean canGoLike = true;
                        // Non-VIP quota order: the MatchUtils allowance is used first (and
                        // counted), then an extra like from MatchTimesManager (one is spent); with
                        // neither, the card is put back and the like is refused. VIP users skip
                        // every check.
                        if (MyApp.getInstance().getUserInfo().getVip() <= 0) {
                            if (MatchUtils.checkCanLike()) {
                                MatchUtils.addUseCount();
                            } else if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Like) > 0) {
                                MatchTimesManager.getSharedInstance().decreaseOneTimes(MatchTimesManager.MatchKeyEnum.Match_Like);
                            } else {
                                viewUndoPass(userInfo);
                                canGoLike = false;
                            }
                        }
                        if (canGoLike) {
                            BaiDuStatUtils.addMatchRightScroll();
                            // Only an allowed like reaches the presenter; a refused one never
                            // calls processDismissBegin.
                            mPresenter.processDismissBegin(direction);
                        } else if (ApolloConfig.isMatchLikeAdOpen && !canGoLike && getActivity() != null) {
                            //调用看广告和开通vip弹出框
                            OpenVipOrSeeVideoDialog dialog = new OpenVipOrSeeVideoDialog.Builder(getActivity()).setCancelable(false).create();
                            dialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_un_limit_like_times));
                            dialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                                @Override
                                public void onSeeVideo() {
                                    likeSeeVideo();
                                }

                                @Override
                                public void onOpenVip() {
                                    OpenVipDialogActivity.start(MatchFragment.this, mContext, REQUEST_BUY_VIP, 1);
                                }
                            });
                            dialog.show();
                        } else if (!canGoLike) {
                            OpenVipDialogActivity.start(MatchFragment.this, mContext, REQUEST_BUY_VIP, 1);
                        }
                        break;
                    case 4:
                        // Passing has no quota check; every left swipe goes to the presenter.
                        mPresenter.processDismissBegin(direction);
                        BaiDuStatUtils.addMatchLeftScroll();
                        NewAppCountInfoManage.addSearchEdgeLove();
                        break;
                    case 1:
                        // A stored light count above zero lets the swipe through for anyone, and
                        // nothing is spent here. With none, non-VIPs get the VIP or ad offer, and
                        // VIPs are refused only while the light button is disabled. A refused card
                        // is put back at position 0.
                        boolean hasLightCount = true;
                        if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light) <= 0) {
                            if (MyApp.getInstance().getUserInfo().getVip() <= 0) {
                                hasLightCount = false;
                                viewShowVIPDialog();
                                viewUndoPass(userInfo);
                            } else if (!mBinding.ivMatchLight.isEnabled()) {
                                hasLightCount = false;
                                showNoMoreLightCount();
                                viewUndoPass(userInfo);
                            }
                        }
                        if (hasLightCount) {
                            mPresenter.processDismissBegin(direction);
                        }
                        break;
                }
            }

            @Override
            public void onSwipedClear() {
                // Fires when the stack is empty; the adapter's smallest weight is passed as the
                // cursor for the next batch.
                mPresenter.requestUserCardList(mAdapter.getMinWeight());
            }
        });
        // The callback and the layout manager share cardSetting, so both report to the swipe
        // listener set above.
        CardTouchHelperCallback cardTouchHelperCallback = new CardTouchHelperCallback<>(mBinding.rcv, mAdapter.getDatas(), cardSetting);
        mReItemTouchHelper = new ReItemTouchHelper(cardTouchHelperCallback);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, cardSetting);
        mBinding.rcv.setLayoutManager(cardLayoutManager);
    }

    /**
     * Does nothing for a null user or when the fragment has no activity. Each call path asks for
     * the video-chat permission first; a local-only call opens VideoCallActivity4 at once with an
     * empty order id and channel, while a normal call asks the presenter to create an order, which
     * answers through createVideoCallOrderSuccess or createVideoCallOrderFailed.
     */
    public void goVideoChat(final UserInfo userInfo) {
        if (userInfo != null && getActivity() != null) {
            BlackJustUtil.JustBlackListLisener lisener = new BlackJustUtil.JustBlackListLisener() {
                @Override
                public void inBlack(boolean localOnlyCall) {
                    PermissionUtils.videoChat(getActivity(), new PermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted(boolean hasPermisssion) {
                            // The activity is checked again because the permission result can
                            // arrive after the fragment has left its activity.
                            if (hasPermisssion && getActivity() != null) {
                                if (localOnlyCall) {
                                    VideoCallActivity4.callOut(getActivity(), userInfo.getTalkId(), "", "", userInfo.getOrderPrice(), userInfo.getName(), userInfo.getHeadPortrait(), 10, true);
                                } else {
                                    LogUtils.d("当前主页用户类型：" + userInfo.getUserType() + "; 昵称：" + userInfo.getName());
                                    mPresenter.createVideoCallOrder(MyApp.getInstance().getUserInfo(), userInfo);
                                }
                            }
                        }
                    });
                }
            };
            // A user whose isCover is 2 skips the BlackJustUtil lookup and goes straight to a
            // local-only call; for any other value BlackJustUtil decides the localOnlyCall flag.
            if (userInfo.getIsCover() == 2) {
                lisener.inBlack(true);
            } else {
                BlackJustUtil.resolveCallLocalOnly(userInfo.getTalkId(), lisener);
            }
        }
    }

    @Override
    public void createVideoCallOrderSuccess(UserInfo user, String orderId, String channelName) {
        // Unlike the local-only path, this passes the order id and channel name from the server
        // and false as the last flag.
        VideoCallActivity4.callOut(getActivity(), user.getTalkId(), orderId, channelName, user.getOrderPrice(), user.getName(), user.getHeadPortrait(), 10, false);
    }

    @Override
    public void createVideoCallOrderFailed(int code) {
        // Only code 132 is handled, by opening the recharge dialog; any other failure code leaves
        // the screen unchanged.
        if (code == 132) {
            RechargeDialogActivity.startDialog(getActivity(), REQUEST_CODE_RECHARGE, 10);
        }
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo walletInfo) {
        mMineWalletInfo = walletInfo;
    }

    /**
     * Gate for the like button, using the same quota order as the right-swipe branch but spending
     * nothing, because removeCover(8) later reaches onSwipedOut, where the quota is spent. When
     * the like is refused, it shows the ad or VIP offer here and returns false.
     */
    private boolean checkCanGoLike() {
        boolean canGoLike = true;
        if (MyApp.getInstance().getUserInfo().getVip() <= 0) {
            if (MatchUtils.checkCanLike()) {

            } else if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Like) > 0) {

            } else {
                canGoLike = false;
            }
        }
        if (ApolloConfig.isMatchLikeAdOpen && !canGoLike && getActivity() != null) {
            //非VIP ,并且次数用完了，调用看广告和开通vip弹出框
            OpenVipOrSeeVideoDialog dialog = new OpenVipOrSeeVideoDialog.Builder(getActivity()).setCancelable(false).create();
            dialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_un_limit_like_times));
            dialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                @Override
                public void onSeeVideo() {
                    likeSeeVideo();
                }

                @Override
                public void onOpenVip() {
                    OpenVipDialogActivity.start(MatchFragment.this, mContext, REQUEST_BUY_VIP, 1);
                }
            });
            dialog.show();
        } else if (!canGoLike) {
            OpenVipDialogActivity.start(MatchFragment.this, mContext, REQUEST_BUY_VIP, 1);
        }
        return canGoLike;
    }

    /**
     * The exposure icon fades from 1 to 0 while the progress view fades from 0 to 1, both over 500
     * ms. At the end the icon and its label are hidden and the icon's alpha goes back to 1, so it
     * is fully visible when shown again. When the countdown finishes, the progress view's end
     * listener undoes this and shows the end popup.
     */
    private void initExposureAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.ivMatchExposure, View.ALPHA, 1, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //重置显示缺省图标
                mBinding.ivMatchExposure.setVisibility(View.GONE);
                mBinding.getRoot().findViewById(R.id.txt_match_exposure_word).setVisibility(View.GONE);
                mBinding.ivMatchExposure.setAlpha(1.0f);
            }
        });
        ObjectAnimator adShowAnimator = ObjectAnimator.ofFloat(mBinding.exposureProgressView, View.ALPHA, 0, 1);
        adShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.exposureProgressView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //播放飘心动画
                mBinding.matchExposureHeartAnim.showOn(mBinding.ivMatchExposure);
                mBinding.exposureProgressView.start();
            }
        });
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animator, adShowAnimator);
        mAnimatorSet.setDuration(500);
        mBinding.exposureProgressView.setOnAnimatorEndListener(() -> {
            // The countdown can finish after the fragment has been detached, so the views are
            // changed only while it is still attached.
            if (!isDetached() && mBinding.exposureProgressView != null) {
                //重置显示ad
                mBinding.exposureProgressView.setVisibility(View.GONE);
                mBinding.ivMatchExposure.setVisibility(View.VISIBLE);
                mBinding.getRoot().findViewById(R.id.txt_match_exposure_word).setVisibility(View.VISIBLE);
                showExposureEndPop();
            }
        });
    }

    /**
     * Places the popup centred above the exposure icon. Example: icon at x=100 with width 80 and
     * tipWidth 120 gives xOff = 100 + 40 - 60 = 80; yOff is the icon's top minus the tip body
     * height plus the triangle height.
     */
    private void showExposureEndPop() {
        if (mPopupWindowExposureEnd == null) {
            View view = View.inflate(mContext, R.layout.pop_exposure_end, null);
            mPopupWindowExposureEnd = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        // If the popup is already showing, this returns before a second dismiss timer is started.
        if (mPopupWindowExposureEnd.isShowing()) {
            return;
        }
        // Closes the popup after 4 s on the main thread; the error handler is empty, so a timer
        // error leaves the popup open.
        Disposable disposable = Observable.timer(4000, TimeUnit.MILLISECONDS).compose(RxSchedulers.ioToMain()).take(1).subscribe(aLong -> {
            mPopupWindowExposureEnd.dismiss();
        }, throwable -> {
        });
        // Any dismissal disposes the timer, so closing the popup early leaves no callback waiting;
        // each call replaces the listener with one for its own timer.
        mPopupWindowExposureEnd.setOnDismissListener(disposable::dispose);
        int tipWidth = this.getResources().getDimensionPixelOffset(R.dimen.match_succeed_end_tip_width);
        int tipHeight = this.getResources().getDimensionPixelOffset(R.dimen.match_succeed_end_tip_height) + this.getResources().getDimensionPixelOffset(R.dimen.match_succeed_end_tip_triangle_height);
        int[] location = new int[2];
        mBinding.ivMatchExposure.getLocationOnScreen(location);
        int xOff = location[0] + mBinding.ivMatchExposure.getWidth() / 2 - tipWidth / 2;
        int yOff = location[1] - tipHeight;
        mPopupWindowExposureEnd.showAtLocation(mBinding.ivMatchExposure, Gravity.NO_GRAVITY, xOff, yOff);
    }

    @Override
    protected FragmentMatchBinding onLayoutResId() {
        return FragmentMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MatchPresenter onCreatePresenter() {
        return new MatchPresenter(this);
    }


    @Override
    public void appendUserInfoList(List<MatchUserInfo> infoList) {
        mAdapter.appendItem(infoList);

        if (mBinding.matchScannerView.isScanning()) {
            //需要隐藏 Scanner 图标
            mBinding.matchScannerView.postDelayed(() -> {
                Activity activity = getActivity();
                // The delayed task can run after the activity has finished, so it returns without
                // touching views in that case.
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                // 1 秒后停止 Scanner，切记在 isScanning == true 的时候调用
                boolean hasUserData = !(mAdapter.getDatas().isEmpty());
                mBinding.matchScannerView.stop();
                mBinding.rcv.setVisibility(hasUserData ? View.VISIBLE : View.INVISIBLE);
                mBinding.matchActionBar.setVisibility(hasUserData ? View.VISIBLE : View.GONE);
            }, 1000);
        } else {
            boolean hasUserData = !(mAdapter.getDatas().isEmpty());
            mBinding.rcv.setVisibility(hasUserData ? View.VISIBLE : View.INVISIBLE);
            mBinding.matchActionBar.setVisibility(hasUserData ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void appendUserInfoListError(int page) {
        // Only a failed first page is retried: it marks mLoadError, and the reconnection event
        // clears that flag and asks again from weight 0.
        if (page == 1) {
            mLoadError = true;
        }
    }

    @Override
    public void showNoMoreData() {
        if (mAdapter.getDatas().isEmpty()) {
            mPresenter.requestUserCardList(mAdapter.getMinWeight());
        }
    }

    @Override
    public void viewShowVIPDialog() {
        if (ApolloConfig.isMatchLightAdOpen && getActivity() != null) {
            //非VIP ,并且次数用完了，调用看广告和开通vip弹出框
            OpenVipOrSeeVideoDialog dialog = new OpenVipOrSeeVideoDialog.Builder(getActivity()).setCancelable(false).create();
            dialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_light_times));
            dialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                @Override
                public void onSeeVideo() {
                    //看广告
                    lightSeeVideo();
                }

                @Override
                public void onOpenVip() {
                    //开通会员
                    OpenVipDialogActivity.start(getActivity(), mContext, REQUEST_BUY_VIP, 5);
                }
            });
            dialog.show();
        } else {
            OpenVipDialogActivity.start(MatchFragment.this, mContext, REQUEST_BUY_VIP, 5);
        }
    }

    @Override
    public void viewUndoPass(MatchUserInfo topUser) {
        // Both refused swipes and presenter undos put the card back in at position 0.
        mAdapter.insert(0, topUser);
    }

    @Override
    public void viewMatched(MatchUserInfo user) {
        // The success count is recorded before MatchSucceedActivity opens.
        AppCountInfoManage.addMatchSuccessCount();
        MatchSucceedActivity.show(mContext, user);
    }

    @Override
    public void fillExposureLastTime(int lastMillis) {
        // lastMillis works as progress on a 0 to 1000 scale, and 1000 means the exposure is over,
        // so nothing starts. The remaining time scales the full duration: with 600000 ms and
        // lastMillis 250, (1000 - 250) / 1000 = 0.75 gives 450000 ms, starting from progress 250.
        if (lastMillis == 1000) {
            return; //处理边界值
        }
        float lastDuation = MatchPresenter.getExposureDuration() * (1000 - lastMillis) / 1.0f / 1000;
        mBinding.exposureProgressView.setDuration((long) lastDuation);
        mBinding.exposureProgressView.setStartProcess(lastMillis);
        //开始照片下方的曝光倒计时
        mAnimatorSet.start();
    }

    @Override
    public void fillLightCount(int lightCount) {
        // VIPs see the server count, with the label hidden at zero; for non-VIPs each call spends
        // one local light and refreshes the label, so the argument is ignored.
        if (MyApp.getInstance().getUserInfo().getVip() > 0) {
            mBinding.txtLightCount.setVisibility(lightCount > 0 ? View.VISIBLE : View.GONE);
            mBinding.txtLightCount.setText(String.valueOf(lightCount));
        } else {
            MatchTimesManager.getSharedInstance().decreaseOneTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
            updateMatchLightNum();
        }
    }

    /**
     * 获取光圈数量
     */
    @Override
    public int getLightCount() {
        // Parses the label text, so every writer of txtLightCount stores a plain integer; the
        // label keeps its last value even while it is hidden.
        return Integer.valueOf(mBinding.txtLightCount.getText().toString());
    }

    @Override
    public boolean hasLightCount() {
        // Reads the label, not MatchTimesManager, so it reflects the last value written to the
        // view.
        return getLightCount() > 0 ? true : false;
    }

    @Override
    public void showNoMoreLightCount() {
        ToastUtil.showShortMessage(R.string.match_like_count_not_enough);
    }

    /**
     * 更新光圈数量
     */
    private void updateMatchLightNum() {
        // Reads the locally stored free light count; the label is shown only when that count is
        // above zero.
        int updateMatchLightNum = MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
        if (updateMatchLightNum > 0) {
            mBinding.txtLightCount.setVisibility(View.VISIBLE);
            mBinding.txtLightCount.setText("" + updateMatchLightNum);
        } else {
            mBinding.txtLightCount.setVisibility(View.GONE);
        }
    }

    /**
     * 光圈看广告
     */
    private void lightSeeVideo() {
        // The progress view stays up until the ad shows or fails. The reward is given only in
        // onVideoEnd, which resets the light times in MatchTimesManager and refreshes the label;
        // close does nothing.
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLight(getActivity(), MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }

            @Override
            public void onVideoEnd(String s) {
                //视频播放结束，可以在这里发放奖励
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
                updateMatchLightNum();
            }

            @Override
            public void close() {

            }
        });
    }

    /**
     * Like看广告
     */
    private void likeSeeVideo() {
        // Same ad flow for likes; no label shows like times, so the new count is read on the next
        // like check.
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLike(getActivity(), MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }

            @Override
            public void onVideoEnd(String s) {
                //视频播放结束，可以在这里发放奖励
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Like);
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * UnDo看广告
     */
    private void undoSeeVideo() {
        // Same ad flow again; the undo times it sets are the ones the undo button checks and
        // spends.
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchUndo(getActivity(), MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }

            @Override
            public void onVideoEnd(String s) {
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Undo);
            }

            @Override
            public void close() {

            }
        });
    }

    // ---------------------- 点击事件 BEGIN --------------------------

    @Override
    public void onClick(View v) {
        // ClickUtil throttles all buttons together before any of them is handled.
        if (ClickUtil.cantClick()) return;
        if (v == mBinding.ivMatchExposure) {
            //曝光
            AppCountInfoManage.addMatchExposureCount();
            NewAppCountInfoManage.addSearchEdgeExposureClick();
            // The purchase result comes back under REQUEST_BUY_EXPOSURE_COUNT and starts the
            // progress bar.
            ExposureActivity.start(MatchFragment.this, mContext, REQUEST_BUY_EXPOSURE_COUNT);
        } else if (v == mBinding.ivMatchUndo) {
            //返回上一个
            AppCountInfoManage.addMatchUndoCount();
            NewAppCountInfoManage.addSearchEdgeGobackClick();
            // VIPs undo without limit; non-VIPs spend one stored undo time, and at zero the VIP
            // screen opens instead.
            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                //vip状态，直接返回上一个
                mPresenter.processUndoPass();
            } else {
                if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Undo) > 0) {
                    //非vip状态，但是有undo次数
                    MatchTimesManager.getSharedInstance().decreaseOneTimes(MatchTimesManager.MatchKeyEnum.Match_Undo);
                    mPresenter.processUndoPass();
                } else {
                    //开通会员
                    OpenVipDialogActivity.start(this, mContext, REQUEST_BUY_VIP, 2);
                }
            }
        } else if (v == mBinding.ivMatchPass) {
            //不喜欢：左滑
            AppCountInfoManage.addMatchDoNotLikeCount();
            // Buttons reuse the swipe path: removeCover(4) animates a left swipe, and the
            // presenter is told in onSwipedOut.
            removeCover(4);
        } else if (v == mBinding.ivMatchLike) {
            //喜欢：右滑
            if (!checkCanGoLike()) {
                return;
            }
            AppCountInfoManage.addMatchLikeCount();
            NewAppCountInfoManage.addLoveClick();
            removeCover(8);
        } else if (v == mBinding.ivMatchLight) {
            //送上光圈：上滑
            onClickLight();
        } else if (v == mBinding.ivMatchLikeList) {
        }
    }

    /**
     * VIPs spend the count shown on the label; at zero they get an offer to buy exposure with
     * diamonds, or a recharge offer when diamonds are short. Non-VIPs spend the local count, and
     * at zero get the ad or VIP dialog.
     */
    private void onClickLight() {
        BaiDuStatUtils.addMatchClickLight();
        NewAppCountInfoManage.addExposureClick();
        if (MyApp.getInstance().getUserInfo().getVip() > 0) {
            //VIP，扣除光圈值
            if (getLightCount() > 0) {
                AppCountInfoManage.addMatchSlideCount();
                removeCover(1);
            } else {
                // The dialogs need an activity, so a detached fragment does nothing here.
                if (getActivity() == null) {
                    return;
                }
                // The test is strictly greater, so a wallet with exactly 25 blue diamonds gets the
                // recharge dialog.
                if (mMineWalletInfo != null && mMineWalletInfo.blueDia > 25) {
                    //钻石大于 25 钻
                    new ExposureDialog.Builder(getActivity(), 0).setListener(new BanDialog.OnClickListener() {
                        @Override
                        public void onClick(int changeStatusPosition) {
                            mPresenter.createExposurOrder();
                        }
                    }).show();
                } else {
                    new ExposureDialog.Builder(getActivity(), 1).setListener(new BanDialog.OnClickListener() {
                        @Override
                        public void onClick(int changeStatusPosition) {
                            RechargeDialogActivity.startDialog(getActivity(), REQUEST_CODE_RECHARGE, 10);
                        }
                    }).show();
                }
            }
        } else {
            if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light) > 0) {
                //次数，扣除次数
                AppCountInfoManage.addMatchSlideCount();
                removeCover(1);
            } else {
                //看广告
                if (getActivity() != null) {
                    // Unlike viewShowVIPDialog, this dialog appears whatever the light ad switch
                    // says.
                    OpenVipOrSeeVideoDialog dialog = new OpenVipOrSeeVideoDialog.Builder(getActivity()).setCancelable(false).create();
                    dialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_light_times));
                    dialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                        @Override
                        public void onSeeVideo() {
                            //看广告
                            lightSeeVideo();
                        }

                        @Override
                        public void onOpenVip() {
                            //开通会员
                            OpenVipDialogActivity.start(getActivity(), mContext, REQUEST_BUY_VIP, 5);
                        }
                    });
                    dialog.show();
                } else {
                    OpenVipDialogActivity.start(MatchFragment.this, mContext, REQUEST_BUY_VIP, 5);
                }
            }
        }
    }

    /**
     * 卡片删除动画
     *
     * @param removeType 左右上下
     */
    private void removeCover(int removeType) {
        // Direction codes match the swipe listener (1 up, 4 left, 8 right); no presenter call is
        // made here, as that is left to onSwipedOut.
        mReItemTouchHelper.swipeManually(removeType);
    }
    // ---------------------- 点击事件 END --------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code has its own branch; every branch acts only on RESULT_OK, and other
        // codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_RECHARGE:
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.queryMineWalletInfo();
                }
                break;
            case REQUEST_BUY_EXPOSURE_COUNT:
                if (resultCode == Activity.RESULT_OK) {
                    BalanceChangeEvent.sendEvent();
                    // When there is no intent, or no type extra, the type defaults to 1; only type
                    // 2 queries the second exposure state.
                    int purchaseType = data != null ? data.getIntExtra("type", 1) : 1;
                    if (purchaseType == 2) {
                        mPresenter.queryExposureState(2, false);
                    } else {
                        mPresenter.queryExposureState(1, false);
                    }
                    //直接开始照片下方进度条
                    mBinding.exposureProgressView.setDuration(MatchPresenter.getExposureDuration());
                    mBinding.exposureProgressView.setStartProcess(0);
                    mAnimatorSet.start();
                    //播放飘心动画
                    mBinding.matchExposureHeartAnim.showOn(mBinding.ivMatchExposure);

                }
                break;
            case REQUEST_EDIT_USER_MATCH_STATE:
                //喜欢，不喜欢
                if (resultCode == Activity.RESULT_OK) {
                    // The swipe runs 500 ms later on a new Handler; status 1 likes, 2 passes and 3
                    // lights, and a missing extra defaults to 2, a pass.
                    new Handler().postDelayed(() -> {
                        int matchResultStatus = data.getIntExtra("bundle_match_result_status", 2);
                        switch (matchResultStatus) {
                            case 1:
                                removeCover(8);
                                break;
                            case 2:
                                removeCover(4);
                                break;
                            case 3:
                                removeCover(1);
                                break;
                        }
                    }, 500);
                }
                break;
            case REQUEST_BUY_VIP:
                //购买vip
                if (resultCode == Activity.RESULT_OK) {
                    // After a VIP purchase the label is set to 5 directly, without asking the
                    // presenter.
                    mBinding.txtLightCount.setVisibility(View.VISIBLE);
                    mBinding.txtLightCount.setText(String.valueOf(5));
                }
                break;
        }
    }

    @Override
    public void fillUnreadMessage(int count) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetReconnectionEvent(NetReConnectionEvent netReConnectionEvent) {
        // Retries from weight 0 only when the first page failed; otherwise reconnection does
        // nothing.
        if (mLoadError) {
            mLoadError = false;
            mPresenter.requestUserCardList(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchDataEvent(MatchDataEvent matchDataEvent){
        // Passes on the event's count; for non-VIPs fillLightCount spends one local light on each
        // event.
        fillLightCount(matchDataEvent.mTxtLightCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewLikeEvent(NewLikeEvent newLikeEvent) {
    }

    @Override
    public void viewLightDelayed(MatchUserInfo userInfo) {
    }

    @Override
    public void viewRemoveData() {
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before super, which disposes its timer through the dismiss
        // listener; the animator is cancelled after EventBus unregistration.
        if (mPopupWindowExposureEnd != null) {
            mPopupWindowExposureEnd.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner is active only when the page is both resumed and visible; onPause and
        // setUserVisibleHint follow the same rule.
        mBinding.matchScannerView.setPageActive(getUserVisibleHint());
        UMStatisticsManager.onPageStart("寻缘");
        // Start of the visible span that setUserVisibleHint adds to the duration count.
        mStartShowTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        if (mBinding != null) {
            mBinding.matchScannerView.setPageActive(false);
        }
        super.onPause();
        UMStatisticsManager.onPageEnd("寻缘");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncLightDataEvent(SyncLightDataEvent syncLightDataEvent){
        updateMatchLightNum();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mBinding != null) {
            mBinding.matchScannerView.setPageActive(isVisibleToUser && isResumed());
        }
        if (isVisibleToUser) {
            //每次页面显示时查询光圈次数
            if(mPresenter!=null && MyApp.getInstance().getUserInfo().getVip() > 0){
                mPresenter.getLightCount();
            }else if (mBinding != null) {
                updateMatchLightNum();
            }
            NewUserValuePackManager.getSharedInstance().checkTime();
        } else {
            // Hiding the page adds the milliseconds since the last onResume; while that start time
            // is still zero, nothing is recorded.
            if (mStartShowTime != 0) {
                AppCountInfoManage.addMatchActivityDuration((int) (System.currentTimeMillis() - mStartShowTime));
            }
        }
    }
}
