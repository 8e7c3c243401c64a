/*
 * Runs the app's launch screen. It holds back the first frame until a route is ready and may show
 * either a banner image with a countdown or a third-party splash ad. Meanwhile it checks the
 * stored user session. The session path (initPush, shouldRelogin, the IM connect event or the IM
 * SDK login callbacks) and the ad path (countdown end, ad callbacks, skip taps) share mShowAdd,
 * mCanSkip, mHasClickSkip, mGoNext and startupReady, so whichever finishes last moves on.
 * startupNavigationStarted keeps goEnterActivity and goAdNext from starting navigation twice. On
 * Huawei payment builds it also runs an HMS app-update check.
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

public class ImSplashActivity extends BaseMvpActivity implements ILoginView {
    public static final int BUNDLE_TO_PAGE_CHAT = 2;
    /**
     * Compared in splashCount against the BUNDLE_FROM extra to count launches that came from a
     * push message.
     */
    public static final int BUNDLE_FROM_MESSAGE = 1001;
    public static final String BUNDLE_TO_PAGE = "bundle_to_page";
    public static final String BUNDLE_FROM = "bundle_from";
    public static int oneKeyLoginState = -1;
    /**
     * Set false at the start of init and true only when goEnterActivity starts navigation; public
     * and static so other screens can read it.
     */
    public static boolean isOldUer;
    public Disposable disposable;
    public Disposable mDisposable;
    /**
     * 开屏页面显示的时长
     */
    private static final long SPLASH_DURATION = 2000;
    /**
     * Ad length used by toNextActivity when the banner has no showTime.
     */
    private static final long SPLASH_DURATION_AD = 5000;
    private static final int DEFAULT_VALUE = 0;
    /**
     * Start of the splash timing, reset in onAdShowStart so the ad's own length is measured from
     * when it actually appears.
     */
    private long mStartTime = 0;
    private boolean isInited = false;
    /**
     * Read by the pre-draw listener; while false the content view is not drawn, so every path that
     * navigates or shows an ad sets it first.
     */
    private boolean isAppReady = false;
    private AppUpdateClient client;
    private boolean mHasClickSkip;
    private boolean mShowAdd;
    private boolean mCanSkip;
    private boolean mGoNext;
    /**
     * goAdNext does nothing while this is null.
     */
    private Intent[] mGoIntents;
    /**
     * Set once the session check has finished; finishSplashAd navigates only after this is true.
     */
    private boolean startupReady;
    private boolean startupNavigationStarted;
    private Disposable mSubscribeCountDown;
    private SplashCountDownView splashCount;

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

        // Returning false from onPreDraw cancels drawing, keeping the splash frame on screen until
        // isAppReady is true; the listener then removes itself so later frames are not checked.
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isAppReady) {
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return isAppReady;
            }
        });
        OneKeyLoginManager.getSharedInstance().init(MyApp.getInstance());
        String sysLocal = Config.getSysLocal();
        OneKeyLoginManager.getSharedInstance().setLocal(sysLocal);

        String imei = SpUtils.getString(MyApp.getInstance(), "ZenveVelImei");
        if (!TextUtils.isEmpty(imei)) {
            MyApp.getInstance().setImei(imei);
        }

        // A second launch into an existing task closes at once; isAppReady is set first so the
        // pre-draw listener does not block the closing frame.
        if (!isTaskRoot()) {
            isAppReady = true;
            finish();
            return;
        }
        EventBus.getDefault().register(this);

        // Taken before showAd so toNextActivity can subtract the time already spent on the splash.
        mStartTime = System.currentTimeMillis();

        showAd();
        splashCount();

        if (PayUtils.getInstance(this).isHWPay()) {
            hwInitCheckUpdate();
        }

        init();

        // A tap is always recorded, but navigation happens here only after mCanSkip is set;
        // otherwise initPush, shouldRelogin or the IM event later see mHasClickSkip and navigate
        // then.
        splashCount.setOnClickListener(v -> {
            mHasClickSkip = true;
            if (mCanSkip) {
                goEnterActivity();
            }
        });
    }


    /**
     * Only onUpdateInfo acts: it shows the HMS update dialog when the extra is an ApkUpgradeInfo.
     * The store and install callbacks are left empty, so errors there are ignored.
     */
    private void hwInitCheckUpdate() {
        // 1、创建JosApps拉起HMS Core的客户端，并初始化系统服务功能接口。
        JosApps.getJosAppsClient(this).init(new AppParams());

        // 2、创建AppUpdateClient，获取检查版本接口。
        client = JosApps.getAppUpdateClient(this);
        // 3、发起检查，回调接收服务端返回信息。
        client.checkAppUpdate(this, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The instanceof check means a missing or differently typed extra simply shows
                    // no dialog.
                    Serializable info = intent.getSerializableExtra("");
                    if (info instanceof ApkUpgradeInfo) {
                        client.showUpdateDialog(ImSplashActivity.this, (ApkUpgradeInfo) info, false);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

            @Override
            public void onUpdateStoreError(int i) {

            }
        });
    }

    /**
     * Skipped on first launch. Otherwise it counts launches in "splash_ad_number" and chooses
     * between the app's own banner and a third-party ad.
     */
    private void showAd() {
        if (!Config.isFirstTimeIntoApp()) {
            int adNumber = SpUtils.getInt(this, "splash_ad_number") + 1;
            SpUtils.putInt(this, "splash_ad_number", adNumber);


            BannerInfo splashInfo = SplashUtil.getSplashInfo();
            // This reads as splashInfo != null && ((ADS_TIMES > 0 && n % ADS_TIMES == 0) || ad
            // list empty). With ADS_TIMES = 3, launches 3, 6, 9 show the banner and the others
            // fall to the third-party ad. The ADS_TIMES > 0 check avoids a modulo by zero.
            if (splashInfo != null && (ApolloConfig.ADS_TIMES > 0 && adNumber % ApolloConfig.ADS_TIMES == 0 || ApolloConfig.AndroidSplashScreenAds.size() == 0)) {

                if (SplashUtil.shouldShowAd()) {
                    mShowAdd = true;
                    splashCount.setVisibility(View.VISIBLE);
                    // An empty showTime defaults to 5 seconds; a value of "3" gives a max count of
                    // 3 and a 3000 ms duration. parseInt throws on non-numeric text.
                    if (TextUtils.isEmpty(splashInfo.showTime)) {
                        splashInfo.showTime = "5";
                    }
                    splashCount.setMaxCount(Integer.parseInt(splashInfo.showTime));
                    splashCount.setDuration(Integer.parseInt(splashInfo.showTime) * 1000L);
                    splashCount.start(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // When the countdown ends, it navigates only if the user has not
                            // tapped skip (that path navigates itself) and mGoNext is unset.
                            if (!mHasClickSkip) {
                                if (!mGoNext) {
                                    toNextActivity();
                                }
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            super.onAnimationEnd(animation, isReverse);

                        }
                    });

                    showViewAd(splashInfo);
                }
            } else {
                if (SplashUtil.shouldSplashAd()) {
                    splashCount.setVisibility(View.GONE);
                    mShowAdd = true;
                    // The third-party ad fills fl_ad and hides the countdown view. Error, end and
                    // skip all go through finishSplashAd, which decides whether to navigate now or
                    // leave it to the session path.
                    StartupSplashAd.request(this, (FrameLayout) findViewById(R.id.fl_ad), ApolloConfig.AndroidSplashScreenAds, ApolloConfig.ADS_DISPLAYMODE,
                            new AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    if (mDisposable != null)
                                        mDisposable.dispose();
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogCancel() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }

                                @Override
                                public void onAdShowError(int i, String s) {
                                    if (mDisposable != null)
                                        mDisposable.dispose();
                                    finishSplashAd();
                                }

                                @Override
                                public void onAdShowEnd() {
                                    if (mDisposable != null)
                                        mDisposable.dispose();

                                    finishSplashAd();
                                }

                                @Override
                                public void onAdShowStart() {
                                    if (mDisposable != null)
                                        mDisposable.dispose();

                                    // The ad is now visible, so the frame must be allowed to draw
                                    // and the timing restarts from this moment.
                                    isAppReady = true;
                                    mStartTime = System.currentTimeMillis();
                                    SPUtil.put(MyApp.getInstance(), "show_ad_time", System.currentTimeMillis());
                                    findViewById(R.id.ad_constraintlayout_group).setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onSkippedAd() {
                                    if (mDisposable != null) {
                                        mDisposable.dispose();
                                    }
                                    finishSplashAd();
                                }
                            });
                }

            }
        }
    }

    /**
     * Records the show time and replaces any children of fl_ad with a full-width image of the
     * banner. splash_bg covers the placeholder, error and null-URL cases. Tapping the image hands
     * the banner to MarketUtils.
     */
    private void showViewAd(BannerInfo bannerInfo) {
        SPUtil.put(MyApp.getInstance(), "show_ad_time", System.currentTimeMillis());
        FrameLayout viewById = findViewById(R.id.fl_ad);
        viewById.removeAllViews();
        viewById.setVisibility(View.VISIBLE);
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(R.drawable.splash_bg);
        GlideApp.with(imageView).load(bannerInfo.cnImage).apply(new RequestOptions().placeholder(R.drawable.splash_bg).error(R.drawable.splash_bg).fallback(R.drawable.splash_bg)).into(imageView);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketUtils.getTools().startMarket(ImSplashActivity.this, bannerInfo);
            }
        });
        viewById.addView(imageView);

    }

    /**
     * Starts the stored intents and finishes, but only once and only while the activity is still
     * alive.
     */
    private void goAdNext() {
        if (mGoIntents == null) {
            return;
        }
        if (!startupNavigationStarted && !this.isFinishing() && !this.isDestroyed()) {
            startupNavigationStarted = true;
            StartupSplashAd.cancel(this);
            startActivities(mGoIntents);
            finish();
        }
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * Runs once per instance. On first launch, or when no stored user loads, it goes straight to
     * initPush. A stored force-offline code routes to forceOffline. An invalid user or one-key
     * status 2 goes to the login screen. Otherwise it connects IM and waits for the connect event
     * or an SDK callback to continue.
     */
    private void init() {
        StatisticsTimeUtil.showDiffTime("Splash init");
        if (isInited) return;
        isInited = true;
        if (!Config.isFirstTimeIntoApp()) {
            requestVersionInfo();
            SplashUtil.querySplashBanner();
        }
        // RespCode and RegionUtil are set up on a background thread with the application context,
        // so the activity is not held by the thread.
        new Thread(() -> {
            RespCode.init(getApplicationContext());
            RegionUtil.init(getApplicationContext());
        }).start();
        isOldUer = false;
        if (!Config.isFirstTimeIntoApp()) {//非第一次启动，进行token验证
            if (UserUtil.loadUser()) {//加载本地保存用户信息
                if (Config.getForceOfflineCode() != DEFAULT_VALUE) {
                    forceOffline(Config.getForceOfflineCode(), Config.getForceOfflineMsg());
                    return;
                } else {
                    int oneKeyLoginState = Config.getUsePhoneOneKeyLoginStatus();
                    if (!UserUtil.checkUserValid() || oneKeyLoginState == 2) {
                        isAppReady = true;
                        // Navigation is marked as started before opening the login screen, so
                        // later ad or IM callbacks cannot also run goEnterActivity or goAdNext.
                        StartupSplashAd.cancel(this);
                        startupNavigationStarted = true;
                        EnterActivityUtils.goToLoginUI(this, oneKeyLoginState);
                        return;
                    } else {
                        loginIM(MyApp.getInstance().getTalkId(), Config.getUserSig());//登录IM
                        StatisticsTimeUtil.showDiffTime("Splash init initPush");
                    }
                }
            } else {
                initPush();//小概率事件，不可能判满足第一次，但是用户信息没了
            }
        } else {//第一次启动
            initPush();
        }

    }

    /**
     * Both arguments are unused; only ImUtils.connectIM is called.
     */
    private void loginIM(String talkId, String userSig) {
        ImUtils.getInstance().connectIM(this);
    }


    @Override
    public void finish() {
        StartupSplashAd.cancel(this);
        super.finish();
        // Called after super.finish so the splash closes with no exit animation.
        overridePendingTransition(0, 0);
    }


    /**
     * Marks the session check done. With no ad it navigates now. With an ad it enables skipping
     * and navigates only if skip was already tapped or mGoNext is set; otherwise the countdown end
     * or an ad callback moves on.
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
     * Clears mShowAdd so a later initPush navigates directly. It navigates here only if the
     * session check has already finished.
     */
    private void finishSplashAd() {
        mShowAdd = false;
        findViewById(R.id.ad_constraintlayout_group).setVisibility(View.GONE);
        if (startupReady) {
            toNextActivity();
        }
    }


    /**
     * Drops the in-memory and stored user, then follows the same ad-aware routing as initPush.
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

    /**
     * A pending skip tap short-circuits to goEnterActivity. The delay is the remaining splash
     * time: with no banner and 1200 ms elapsed it is 2000 - 1200 = 800. With banner showTime "5",
     * an ad showing and 1200 ms elapsed it is 5000 - 1200 = 3800. The delay only feeds the log
     * line; both branches then call goEnterActivity at once.
     */
    private void toNextActivity() {
        isAppReady = true;
        if (mHasClickSkip) {
            goEnterActivity();
            return;
        }
        long delay = SPLASH_DURATION - (System.currentTimeMillis() - mStartTime);

        BannerInfo bannerInfo = SplashUtil.getBannerInfo();
        if (bannerInfo != null) {
            long mDuration = 0L;
            if (TextUtils.isEmpty(bannerInfo.showTime)) {
                mDuration = SPLASH_DURATION_AD;
            } else {
                // Long.valueOf throws on a non-numeric showTime.
                mDuration = Long.valueOf(bannerInfo.showTime) * 1000;
            }

            if (mShowAdd) {
                delay = mDuration - (System.currentTimeMillis() - mStartTime);
            }
        }

        StatisticsTimeUtil.showDiffTime("mSubscribeCountDown Pre delay:" + (delay < 0 ? 0 : delay));
        if (!mShowAdd) {
            goEnterActivity();
        } else {
            goEnterActivity();
        }
    }

    /**
     * The guard makes repeated calls from the countdown, ad callbacks, skip tap and IM event
     * harmless after the first.
     */
    private void goEnterActivity() {
        if (!startupNavigationStarted && !this.isFinishing() && !this.isDestroyed()) {
            startupNavigationStarted = true;
            StartupSplashAd.cancel(this);
            StatisticsTimeUtil.showDiffTime("mSubscribeCountDown after");
            isOldUer = true;
            EnterActivityUtils.toNextStep(this);
        }
    }

    /**
     * Counts every launch except the first. It also counts push-opened launches when the
     * BUNDLE_FROM extra is 1001.
     */
    private void splashCount() {
        if (Config.isFirstTimeIntoApp()) {
            return;
        }
        AppCountInfoManage.addSplashLaunchCount();
        int taskBundle = getIntent().getIntExtra(ImSplashActivity.BUNDLE_FROM, ImSplashActivity.DEFAULT_VALUE);
        if (ImSplashActivity.BUNDLE_FROM_MESSAGE == taskBundle) {
            AppCountInfoManage.addPushSplashLaunchCount();
        }
    }

    /**
     * The stored code is cleared first so the next launch does not take this path again.
     * shouldRelogin then clears the user and routes on. Code 8050 shows its toast unless
     * Config.isUserLogout is set, and that flag is reset either way. Code 8051 shows the
     * signature-expired message. Any other code shows the raw code and message.
     */
    private void forceOffline(int forceOfflineCode, String msg) {
        Config.setForceOffline(DEFAULT_VALUE, "");
        shouldRelogin();
        switch (forceOfflineCode) {
            case 8050:
                if (!Config.isUserLogout) {
                    ToastUtil.showShortMessage(R.string.login_im_force_offline);
                }
                Config.isUserLogout = false;
                break;
            case 8051:
                ToastUtil.showShortMessage(R.string.login_im_sig_expired);
                break;
            default:
                ToastUtil.showShortMessage("Force Offline Code:" + forceOfflineCode + " Msg:" + msg);
                break;
        }
    }

    private void requestVersionInfo() {
        AppVersionUpdateHelper.requestVersionInfo(this, false);
    }

    /**
     * Lets other code close the splash through an EventBus event, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashActivityShowAdEvent(FinishSplashActivityEvent splashActivityShowAdEvent) {
        finish();
    }

    /**
     * After the IM connection, skipping is allowed. The user's earlier skip tap or mGoNext take
     * priority; otherwise the normal initPush routing runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectSuccessEvent(IMConnectSuccessEvent imConnectSuccessEvent) {
        mCanSkip = true;
        if (mHasClickSkip) {
            goEnterActivity();
        } else if (mGoNext) {
            goAdNext();
        } else {
            initPush();
        }
    }

    private void offlineLogin() {
    }

    private void showServerIp() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. The HMS update callback is released only if the
        // check was started.
        EventBus.getDefault().unregister(this);
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (client != null) {
            client.releaseCallBack();
        }
    }

    @Override
    public void onLoginSDKSuccess() {
        initPush();
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        switch (errCode) {
            case 34001:
            case 34006:
                isAppReady = true;
                StartupSplashAd.cancel(this);
                startupNavigationStarted = true;
                EnterActivityUtils.goToLoginUI(this, 1);
                break;
            default:
                shouldRelogin();
        }
    }
}
