/*
 * Runs the launch splash screen. It holds back drawing until startup is ready, counts launches and
 * shows either an in-house banner ad with a countdown or a third-party splash ad. In parallel it
 * routes the user to the login screen, to a forced relogin, or through an IM connection. The ad
 * callbacks, the countdown tap, the IM/login callbacks and EventBus events share the flags
 * mShowAdd, startupReady, mCanSkip and mHasClickSkip to decide when to leave. Every exit goes
 * through goEnterActivity or goAdNext, and startupNavigationStarted lets only the first one
 * navigate.
 */
package com.melnetro.zenvevel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.luck.picture.lib.utils.SpUtils;
import com.calsarix.openset.AdInteractionListener;
import com.belnofen.key.login.OneKeyLoginManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.databinding.ActivityShareBinding;
import com.melnetro.zenvevel.eventbus.FinishSplashActivityEvent;
import com.melnetro.zenvevel.eventbus.IMConnectSuccessEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.MarketUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SplashUtil;
import com.melnetro.zenvevel.utils.StartupSplashAd;
import com.melnetro.zenvevel.utils.StatisticsTimeUtil;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;
import com.melnetro.zenvevel.widget.SplashCountDownView;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

/**
 * 启动页
 */


public class PushSplashActivity extends BaseMvpActivity implements ILoginView {
    /**
     * Serves both as the fallback for a missing BUNDLE_FROM extra and as the "no forced-offline
     * code" value checked in init.
     */
    private static final int DEFAULT_VALUE = 0;
    //来着推送的PushSplashActivity
    public static final int BUNDLE_FROM_MESSAGE = 1001;
    public static final String BUNDLE_TO_PAGE = "bundle_to_page";
    public static final String BUNDLE_FROM = "bundle_from";
    public static final int BUNDLE_TO_PAGE_CHAT = 2;
    /**
     * Static, so it keeps its value across instances of this activity in the same process. init
     * resets it to false and goEnterActivity sets it to true.
     */
    public static boolean isOldUer = false;
    public static int oneKeyLoginState = -1;

    /**
     * Kept as a field so onDestroy can release its callback.
     */
    private AppUpdateClient client;
    private void showServerIp() {
    }

    /**
     * Reset when a third-party ad starts showing, so toNextActivity measures elapsed time from the
     * ad's start rather than from onCreate.
     */
    private long mStartTime = 0;
    /**
     * Minimum splash time, used by toNextActivity when no ad is showing. SPLASH_DURATION_AD is the
     * ad length used when the banner has no showTime.
     */
    private static final long SPLASH_DURATION = 2000;//启动页最短显示时间
    private static final long SPLASH_DURATION_AD = 5000;
    /**
     * goAdNext returns without doing anything while this is null.
     */
    private Intent[] mGoIntents;
    private boolean mGoNext;
    /**
     * mHasClickSkip records a countdown tap even before skipping is allowed. mCanSkip becomes true
     * once the login or IM step has finished, and the remembered tap is acted on then.
     */
    private boolean mCanSkip, mHasClickSkip;
    /**
     * Set by initPush and shouldRelogin. finishSplashAd only navigates when it is true; otherwise
     * the later initPush call navigates, because mShowAdd is false by then.
     */
    private boolean startupReady;
    /**
     * One-shot guard shared by goEnterActivity and goAdNext, and set directly when init sends the
     * user to the login screen.
     */
    private boolean startupNavigationStarted;
    /**
     * True while an ad is on screen. It is set in showAd and cleared in finishSplashAd, and it
     * decides whether readiness navigates at once or waits for the ad.
     */
    private boolean mShowAdd;//是否显示广告
    /**
     * Disposed in onDestroy if still active.
     */
    public Disposable disposable;
    /**
     * Disposed by every ad callback except the download-tips ones.
     */
    public Disposable mDisposable;
    private Disposable mSubscribeCountDown;
    private SplashCountDownView splashCount;
    /**
     * Makes init run its body at most once per instance.
     */
    private boolean isInited = false;
    /**
     * Returned by the pre-draw listener, so the content view is not drawn until this becomes true.
     */
    private boolean isAppReady = false; // Flag for check the APP is ready
    @Override
    protected boolean isBinding() {
        return false;
    }

    @Override
    protected ActivityShareBinding onBindingView() {
        return null;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashUtil.init();

        final View content = findViewById(android.R.id.content);
        splashCount = findViewById(R.id.splash_count);
        // Returning false from onPreDraw cancels that frame. Once isAppReady is true, the listener
        // lets the frame through and removes itself, so the check stops running.
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isAppReady){
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return isAppReady;
            }
        });
         /*一键登录初始化*/
        OneKeyLoginManager.getSharedInstance().init(MyApp.getInstance());
        String currentLocal = Config.getSysLocal();
        OneKeyLoginManager.getSharedInstance().setLocal(currentLocal);

        /*读取本地保存的imei信息*/
        String imei = SpUtils.getString(MyApp.getInstance(),"ZenveVelImei");
        // Only a non-empty stored value replaces the app's IMEI.
        if (!TextUtils.isEmpty(imei)){
            MyApp.getInstance().setImei(imei);
        }

        // When this activity is not the root of its task, for example when opened from a push
        // while the app is already running, it finishes at once. isAppReady is set first so the
        // pre-draw listener lets frames through.
        if (!isTaskRoot()) {
            isAppReady = true;
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        mStartTime = System.currentTimeMillis();
        showAd();

        splashCount();
        //华为的版本更新
        if (PayUtils.getInstance(this).isHWPay()){
            hwInitCheckUpdate();
        }
        init();

        // mHasClickSkip is set before checking mCanSkip. A tap made while startup is still running
        // is therefore honored later by initPush, shouldRelogin or onImConnectSuccessEvent.
        splashCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止用户在广告没开始走的时候狂点
                mHasClickSkip = true;
                if (mCanSkip) {
                    goEnterActivity();
                }
            }
        });
    }
    /**
     * Initializes the app-update service, keeps the client for release in onDestroy, and asks it
     * to check for a newer version.
     */
    private void hwInitCheckUpdate(){
            // 初始化JosApps服务
            JosApps.getJosAppsClient(this).init(new AppParams());
            // 获取更新服务的实例
            client = JosApps.getAppUpdateClient(this);
            // 调用检测新版本方法
            client.checkAppUpdate(this, new CheckUpdateCallBack() {
                @Override
                public void onUpdateInfo(Intent intent) {
                    if (intent != null) {
                        Serializable info = intent.getSerializableExtra("");
                        // The update dialog is shown only when the returned extra is an
                        // ApkUpgradeInfo. The store-error and market-install callbacks do nothing.
                        if (info instanceof ApkUpgradeInfo) {
                             client.showUpdateDialog(PushSplashActivity.this, (ApkUpgradeInfo) info, false);
                        }
                    }
                }
                @Override
                public void onMarketInstallInfo(Intent intent) {

                }
                @Override
                public void onMarketStoreError(int responseCode) {

                }
                @Override
                public void onUpdateStoreError(int responseCode) {

                }
            });
    }
    /**
     * Skipped on the very first launch. Each later launch increments splash_ad_number. The
     * in-house banner is chosen when one exists and either the count is a multiple of ADS_TIMES or
     * no third-party ad sources are configured. For example, with ADS_TIMES 3, launches 3, 6 and 9
     * use the banner and the others use a third-party ad. The ADS_TIMES > 0 test keeps the modulo
     * from dividing by zero.
     */
    private void showAd() {
        if (!Config.isFirstTimeIntoApp()) {
            int numberOfSplashAd = SpUtils.getInt(this, "splash_ad_number");
            numberOfSplashAd++;
            SpUtils.putInt(this, "splash_ad_number", numberOfSplashAd);
            final BannerInfo bannerInfo = SplashUtil.getSplashInfo();
            //原先自家广告
            if (bannerInfo != null && ((ApolloConfig.ADS_TIMES > 0 && numberOfSplashAd % ApolloConfig.ADS_TIMES == 0) || ApolloConfig.AndroidSplashScreenAds.size() == 0)) {
                // If the banner branch is chosen but shouldShowAd is false, no ad is shown at all,
                // because the third-party branch is only the else.
                if (SplashUtil.shouldShowAd()) {
                    mShowAdd = true;
                    splashCount.setVisibility(View.VISIBLE);
                    // A missing showTime defaults to five seconds. A non-numeric value makes
                    // parseInt throw.
                    if (TextUtils.isEmpty(bannerInfo.showTime)) {
                        bannerInfo.showTime = "5";
                    }
                    // The counter and the animation use the same number of seconds, so "3" gives a
                    // max count of 3 and a 3000 ms duration.
                    splashCount.setMaxCount(Integer.parseInt(bannerInfo.showTime));
                    splashCount.setDuration(Integer.parseInt(bannerInfo.showTime) * 1000L);
                    splashCount.start(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // When the countdown ends, it navigates unless a skip tap already took
                            // over or mGoNext is set. It does not wait for startupReady.
                            if ((!mHasClickSkip) && (!mGoNext)) {
                                toNextActivity();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            super.onAnimationEnd(animation, isReverse);

                        }
                    });
                    showViewAd(bannerInfo);
                }

            } else {
                /**第三方广告*/
                if (SplashUtil.shouldSplashAd()) {
                    // The in-house countdown is hidden because the third-party ad supplies its own
                    // display.
                    splashCount.setVisibility(View.GONE);
                    mShowAdd = true;
                    StartupSplashAd.request(PushSplashActivity.this, (FrameLayout) findViewById(R.id.fl_ad),
                            ApolloConfig.AndroidSplashScreenAds,ApolloConfig.ADS_DISPLAYMODE, new AdInteractionListener() {
                        @Override
                        public void onAdShowError(int code, String msg) {
                            //广告失败
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                            finishSplashAd();
                        }

                        @Override
                        public void onAdShowStart() {
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                            // Lets frames draw, restarts the timing base and records when the ad
                            // was shown. It then reveals the bottom bar that finishSplashAd hides
                            // again.
                            isAppReady = true;
                            mStartTime = System.currentTimeMillis();
                            SPUtil.put(MyApp.getInstance(), "show_ad_time", System.currentTimeMillis());
                            //显示底部条
                            findViewById(R.id.ad_constraintlayout_group).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSkippedAd() {
                            //跳过
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                            finishSplashAd();
                        }

                        @Override
                        public void onAdShowEnd() {
                            //广告播放完成
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                            finishSplashAd();
                        }

                        @Override
                        public void onAdClicked() {
                            // A click only disposes; navigation is left to the error, skip and end
                            // callbacks.
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    });
                }
            }

        }
    }

    /**
     * Records the show time, then fills fl_ad with an ImageView. Glide loads cnImage into it, and
     * splash_bg covers the loading, failure and null-URL cases. Tapping the ad area opens the
     * market for this banner.
     */
    private void showViewAd(final BannerInfo bannerInfo) {
        SPUtil.put(MyApp.getInstance(), "show_ad_time", System.currentTimeMillis());
        FrameLayout adLayout = findViewById(R.id.fl_ad);
        // Clearing first keeps repeated calls from stacking image views.
        adLayout.removeAllViews();
        adLayout.setVisibility(View.VISIBLE);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(R.drawable.splash_bg);
        GlideApp.with(imageView).load(bannerInfo.cnImage).apply(new RequestOptions().placeholder(R.drawable.splash_bg).error(R.drawable.splash_bg).fallback(R.drawable.splash_bg)).into(imageView);
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketUtils.getTools().startMarket(PushSplashActivity.this,bannerInfo);
            }
        });
        adLayout.addView(imageView);
    }

    /**
     * Starts the queued intents as one back stack and finishes. It uses the same guard as
     * goEnterActivity, so only one of them can navigate.
     */
    private void goAdNext() {
        if (mGoIntents == null) {
            return;
        }

        if (startupNavigationStarted || isFinishing() || isDestroyed()) {
            return;
        }
        startupNavigationStarted = true;
        StartupSplashAd.cancel(PushSplashActivity.this);
        startActivities(mGoIntents);
        finish();
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * Version and splash-banner requests are made only for returning users. RespCode and
     * RegionUtil load on a background thread.
     */
    private void init() {

        StatisticsTimeUtil.showDiffTime("Splash init");
        if (isInited) {
            return;
        }
        isInited = true;

        if (!Config.isFirstTimeIntoApp()){
            requestVersionInfo();
            SplashUtil.querySplashBanner();
        }
        //在子线程中初始化
        new Thread(()->{
            RespCode.init(getApplicationContext());
            RegionUtil.init(getApplicationContext());
        }).start();

        // Routing for returning users works like this. With no stored user, or on a first launch,
        // it goes to initPush. A pending forced-offline code goes to forceOffline. An invalid user
        // or login status 2 goes straight to the login UI. Otherwise the IM connection is started.
        isOldUer = false;
        if (!Config.isFirstTimeIntoApp()) {

            if (UserUtil.loadUser()) {
                if (Config.getForceOfflineCode() != DEFAULT_VALUE) {
                    forceOffline(Config.getForceOfflineCode(), Config.getForceOfflineMsg());
                } else {

                    int localStatus = Config.getUsePhoneOneKeyLoginStatus();
                    if (!UserUtil.checkUserValid() || localStatus == 2) {
                        isAppReady = true;
                        StartupSplashAd.cancel(PushSplashActivity.this);
                        // Marking navigation as started makes any later ad or IM callback a no-op,
                        // so the login screen is not followed by a second navigation.
                        startupNavigationStarted = true;
                        EnterActivityUtils.goToLoginUI(PushSplashActivity.this, localStatus);
                    } else {
                        loginIM(MyApp.getInstance().getTalkId(), Config.getUserSig());
                        StatisticsTimeUtil.showDiffTime("Splash init initPush");
                    }
                }
            } else {
                initPush();
            }
        } else {
            initPush();
        }

    }

    private void loginIM(String uid, String usersig) {
        // This activity implements ILoginView and is the object handed to connectIM.
        ImUtils.getInstance().connectIM(this);
    }

    @Override
    public void finish() {
        // Cancelling the splash ad on every finish path keeps it from outliving the activity. The
        // zero transition removes the exit animation.
        StartupSplashAd.cancel(PushSplashActivity.this);
        super.finish();
        //加上这句话 取消动画
        overridePendingTransition(0, 0);
    }

    /**
     * Marks startup as ready. With no ad showing, it leaves now. With an ad, it allows skipping,
     * acts on an earlier skip tap, and otherwise leaves the exit to the ad's end.
     */
    private void initPush() {
        startupReady = true;
        if (!mShowAdd) {
            toNextActivity();
        } else {
            isAppReady = true;
            mCanSkip = true;
            if (mHasClickSkip) {
                goEnterActivity();
            } else if (mGoNext) {
                goAdNext();
            }
        }

    }

    /**
     * Clearing mShowAdd first means a later initPush navigates immediately instead of waiting for
     * an ad that is already gone.
     */
    private void finishSplashAd() {
        mShowAdd = false;
        findViewById(R.id.ad_constraintlayout_group).setVisibility(View.GONE);
        if (startupReady) {
            toNextActivity();
        }
    }

    @Override
    public void onLoginSDKSuccess() {

        initPush();
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {

        shouldRelogin();
    }

    /**
     * Clears the in-memory and stored user, then follows the same ad-aware steps as initPush, so
     * the next step sees a logged-out user.
     */
    private void shouldRelogin() {
        startupReady = true;
        MyApp.getInstance().setUserInfo(null);
        Config.deleteUserInfo();
        if (!mShowAdd) {

            toNextActivity();
        } else {
            isAppReady = true;
            mCanSkip = true;
            if (mHasClickSkip) {
                goEnterActivity();
            } else if (mGoNext) {
                goAdNext();
            }
        }
    }
    private void offlineLogin() {
    }
    private void toNextActivity() {
        isAppReady = true;
        if (mHasClickSkip) {
            goEnterActivity();
            return;
        }
        // Remaining minimum display time. For example, 500 ms after start it is 2000 - 500 = 1500.
        long delay = SPLASH_DURATION - (System.currentTimeMillis() - mStartTime);

        BannerInfo bannerInfo = SplashUtil.getBannerInfo();
        if (bannerInfo != null) {
            // With an ad showing and showTime "3", the delay becomes 3000 - 500 = 2500. The delay
            // is only written to the timing log, clamped at zero, and both branches below navigate
            // right away.
            long adDuration = TextUtils.isEmpty(bannerInfo.showTime) ? SPLASH_DURATION_AD : Long.valueOf(bannerInfo.showTime) * 1000;
            if (mShowAdd) {
                delay = adDuration - (System.currentTimeMillis() - mStartTime);
            }
        }

        StatisticsTimeUtil.showDiffTime("mSubscribeCountDown Pre delay:" + (delay < 0 ? 0 : delay));
        if (!mShowAdd) {
            goEnterActivity();
        } else {
            goEnterActivity();
        }
    }

    private void goEnterActivity() {
        // Returns early if navigation already began or the activity is closing.
        // EnterActivityUtils.toNextStep picks the destination.
        if (startupNavigationStarted || isFinishing() || isDestroyed()) {
            return;
        }
        startupNavigationStarted = true;
        StartupSplashAd.cancel(PushSplashActivity.this);
        StatisticsTimeUtil.showDiffTime("mSubscribeCountDown after");
        isOldUer = true;
        EnterActivityUtils.toNextStep(this);
    }
    private void splashCount() {
        // Launch counting is skipped on the first launch, matching showAd and init.
        if (Config.isFirstTimeIntoApp()) {
            return;
        }

        AppCountInfoManage.addSplashLaunchCount();

        Intent intent = getIntent();
        // A missing extra reads as 0, so only the explicit push value 1001 counts as a push
        // launch.
        int from = intent.getIntExtra(BUNDLE_FROM, DEFAULT_VALUE);
        if (BUNDLE_FROM_MESSAGE == from) {
            AppCountInfoManage.addPushSplashLaunchCount();
        }
    }
    private void forceOffline(int code, String msg) {
        // Clears the stored code back to 0, the value init treats as none, so the next launch does
        // not repeat the forced logout.
        Config.setForceOffline(0, "");
        shouldRelogin();

        switch (code) {
            case 8050:
                // For code 8050 the toast is suppressed while Config.isUserLogout is set, and the
                // flag is then reset. Any other code shows its raw code and message.
                if (!Config.isUserLogout) {
                    ToastUtil.showShortMessage(R.string.login_im_force_offline);
                }
                Config.isUserLogout = false;
                break;
            case 8051:
                ToastUtil.showShortMessage(R.string.login_im_sig_expired);
                break;
            default:
                ToastUtil.showShortMessage("Force Offline Code:" + code + " Msg:" + msg);
                break;
        }
    }

    private void requestVersionInfo() {
        AppVersionUpdateHelper.requestVersionInfo(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashActivityShowAdEvent(FinishSplashActivityEvent splashActivityShowAdEvent) {
        // Lets other components close the splash screen through an event.
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectSuccessEvent(IMConnectSuccessEvent imConnectSuccessEvent) {
        // Priority order: an earlier skip tap wins, then queued ad intents, and otherwise it is
        // treated as login completion via initPush.
        mCanSkip = true;
        if (mHasClickSkip) {
            //如果点过跳过按钮，则直接进入首页
            goEnterActivity();
        } else if (mGoNext) {
            goAdNext();
        } else {
            //已经登录成功
            initPush();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate for root launches, then disposes the pending
        // subscription and releases the update client's callback.
        EventBus.getDefault().unregister(this);

        if (disposable !=null && !disposable.isDisposed()){
            disposable.dispose();
        }
        if (client != null){
            client.releaseCallBack();
        }
    }

}
