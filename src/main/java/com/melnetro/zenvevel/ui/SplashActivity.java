/*
 * Runs the app's launch screen: it may show a startup ad, restores the saved user, and then sends
 * the user on through EnterActivityUtils, either to the login screen or to the next step. onCreate
 * calls showAd before init, and init picks a path: a returning user with a valid saved account
 * connects to IM, while first launches and users with no saved account go through initPush. Two
 * flags gate the normal route. startupReady says startup is done and mShowAdd says the ad is still
 * up, so whichever of initPush and finishSplashAd runs second calls toNextActivity. Every route to
 * another screen goes through navigateWhenFirstFrameReady. It holds one pending Runnable and runs
 * it at most once, posted to the content view after the first pre-draw.
 */
package com.melnetro.zenvevel.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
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
import com.melnetro.zenvevel.databinding.ActivitySplashBinding;
import com.melnetro.zenvevel.eventbus.FinishSplashActivityEvent;
import com.melnetro.zenvevel.eventbus.IMConnectSuccessEvent;
import com.melnetro.zenvevel.im.ILoginView;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MarketUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SplashUtil;
import com.melnetro.zenvevel.utils.StartupSplashAd;
import com.melnetro.zenvevel.utils.StatisticsTimeUtil;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;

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
public class SplashActivity extends BaseMvpActivity<ActivitySplashBinding, BasePresenter> implements ILoginView {
    public static final int BUNDLE_FROM_MESSAGE = 1001;
    public static final String BUNDLE_FROM = "bundle_from";
    private static final long SPLASH_DURATION = 2000;
    private static final long SPLASH_DURATION_AD = 5000;
    /**
     * Static flag. init resets it to false, and it becomes true only just before
     * EnterActivityUtils.toNextStep runs, not on the login-screen routes.
     */
    public static boolean isOldUer = false;
    /**
     * Launch time, overwritten with the ad start time when onAdShowStart fires.
     */
    private long mStartTime = 0;
    /**
     * Makes init a one-time step for this instance.
     */
    private boolean isInited = false;
    private boolean isAppReady = false;
    /**
     * Set only by initPush. finishSplashAd navigates only when this is already true.
     */
    private boolean startupReady;
    public Disposable disposable;
    private AppUpdateClient client;
    public Disposable mDisposable;
    private boolean mCanSkip;
    private boolean mHasClickSkip;
    /**
     * True while a startup ad was requested and has not ended. initPush holds back navigation
     * while it is set.
     */
    private boolean mShowAdd;
    /**
     * Set by the one-shot pre-draw listener. Navigation requested earlier waits in
     * pendingNavigation until then.
     */
    private boolean firstFrameReady;
    /**
     * Set the first time a queued navigation runs. All later requests are ignored.
     */
    private boolean navigationStarted;
    /**
     * The single navigation waiting to run. A newer request replaces it, so the last one wins.
     */
    private Runnable pendingNavigation;
    /**
     * Runs later from the view's message queue, so it checks the activity state again. It clears
     * pendingNavigation before running it, so a nested request cannot run the same Runnable twice.
     */
    private final Runnable navigateAfterFirstFrame = () -> {
        if (isFinishing() || isDestroyed() || navigationStarted || pendingNavigation == null) {
            return;
        }
        navigationStarted = true;
        Runnable navigation = pendingNavigation;
        pendingNavigation = null;
        StartupSplashAd.cancel(SplashActivity.this);
        navigation.run();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 12 and later, the system splash screen fades out over 160 ms. If the activity
        // is already finishing, it is removed at once with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSplashScreen().setOnExitAnimationListener(splashScreenView -> {
                if (isFinishing() || isDestroyed()) {
                    splashScreenView.remove();
                } else {
                    splashScreenView.animate()
                            .alpha(0f)
                            .setDuration(160)
                            .withEndAction(splashScreenView::remove)
                            .start();
                }
            });
        }
        // The window background and navigation bar use the splash colour, so they match the system
        // splash while the layout draws.
        getWindow().setBackgroundDrawableResource(R.color.wt_splash_background);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.wt_splash_background)
                .init();

        SplashUtil.init();
        final View content = findViewById(android.R.id.content);
        // The listener removes itself, so it fires only for the first frame. It returns true so
        // that frame still draws, then flushes any navigation queued before the first draw.
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                firstFrameReady = true;
                scheduleNavigationAfterFirstFrame();
                return true;
            }
        });

        // One-key login setup and the cached IMEI restore run before the task-root check, so they
        // happen even when this instance finishes at once.
        OneKeyLoginManager.getSharedInstance().init(MyApp.getInstance());
        String local = Config.getSysLocal();
        OneKeyLoginManager.getSharedInstance().setLocal(local);
        String imei = SpUtils.getString(MyApp.getInstance(), "ZenveVelImei");
        if (!TextUtils.isEmpty(imei)) {
            MyApp.getInstance().setImei(imei);
        }
        // When this activity is not the root of its task, it finishes here. EventBus registration,
        // the ad and the startup logic below are all skipped.
        if (!isTaskRoot()) {
            isAppReady = true;
            finish();
            return;
        }
        // Registration comes before init, because init can start the IM connection whose success
        // event this class handles.
        EventBus.getDefault().register(this);
        mStartTime = System.currentTimeMillis();
        // showAd must run before init. It sets mShowAdd, which initPush reads to decide whether to
        // wait for the ad.
        showAd();
        if (PayUtils.getInstance(this).isHWPay()){
            hwInitCheckUpdate();
        }
        init();
        initData();
    }

    private void initData() {
        SplashUtil.getAD();
    }

    /**
     * Sets up the app-update client, then asks it to check for updates. An update dialog is shown
     * only when the callback intent carries an ApkUpgradeInfo. The client is kept in a field so
     * onDestroy can release its callback.
     */
    private void hwInitCheckUpdate(){
        AppParams appParams = new AppParams();
        JosAppsClient appsClient = JosApps.getJosAppsClient(this);
        appsClient.init(appParams);
        client = JosApps.getAppUpdateClient(this);
        client.checkAppUpdate(this, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    Serializable info = intent.getSerializableExtra("");
                    if (info instanceof ApkUpgradeInfo) {
                        client.showUpdateDialog(SplashActivity.this, (ApkUpgradeInfo) info, false);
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
     * Ads are considered only on launches after the first, and only when SplashUtil.shouldSplashAd
     * allows. Otherwise mShowAdd stays false and startup does not wait. The end, error and skip
     * callbacks dispose mDisposable and call finishSplashAd, while a click only disposes it.
     */
    private void showAd(){
        if (!Config.isFirstTimeIntoApp()) {
            boolean isNotBlock = SplashUtil.shouldSplashAd();
            if (isNotBlock){
                mBinding.flAd.setVisibility(View.VISIBLE);
                mShowAdd = true;
                StartupSplashAd.request(this, mBinding.flAd, ApolloConfig.AndroidSplashScreenAds, ApolloConfig.ADS_DISPLAYMODE, new AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if(mDisposable != null){
                            mDisposable.dispose();
                        }
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        LogUtils.e("--onAdShowError-var1:"+i+"---var2"+s);
                        if(mDisposable != null){
                            mDisposable.dispose();
                        }
                        finishSplashAd();
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtils.e("--onAdShowEnd");
                        if(mDisposable != null){
                            mDisposable.dispose();
                        }
                        finishSplashAd();
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtils.e("--onAdShowStart");
                        if(mDisposable != null){
                            mDisposable.dispose();
                        }
                        // Once the ad is showing, this stores the show time under "show_ad_time"
                        // and reveals the ad overlay group. finishSplashAd hides that group again.
                        isAppReady = true;
                        mStartTime = System.currentTimeMillis();
                        SPUtil.put(MyApp.getInstance(),"show_ad_time",System.currentTimeMillis());
                        mBinding.adConstraintlayoutGroup.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.e("--onSkippedAd");
                        if(mDisposable != null){
                            mDisposable.dispose();
                        }
                        finishSplashAd();
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }
                });
            }else {
                mShowAdd = false;
            }
        }
    }


    /**
     * 显示图片广告
     */

    private  void showViewAd(final BannerInfo bannerInfo ) {
        // Builds an image banner in flAd. Clicking the banner opens MarketUtils with the same
        // BannerInfo.
        SPUtil.put(MyApp.getInstance(),"show_ad_time",System.currentTimeMillis());
        mBinding.flAd.removeAllViews();
        mBinding.flAd.setVisibility(View.VISIBLE);
        ImageView bg = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bg.setLayoutParams(layoutParams);
        bg.setAdjustViewBounds(true);
        bg.setImageResource(R.drawable.splash_bg);
        // placeholder, error and fallback all use splash_bg, so a null cnImage or a failed load
        // still shows the default splash art.
        GlideApp.with(bg).load(bannerInfo.cnImage)
                .apply(new RequestOptions().placeholder(R.drawable.splash_bg).error(R.drawable.splash_bg).fallback(R.drawable.splash_bg)).into(bg);

        mBinding.flAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarketUtils.getTools().startMarket(SplashActivity.this,bannerInfo);
            }
        });
        mBinding.flAd.addView(bg);
    }



    @Override
    protected ActivitySplashBinding onBindingView() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Chooses one startup path. Update checks and the user logic apply only to launches after the
     * first.
     */
    private void init() {
        StatisticsTimeUtil.showDiffTime("Splash init");
        if (isInited) {
            return;
        }
        isInited = true;
        // version update
        if (!Config.isFirstTimeIntoApp()) {
            requestVersionInfo();
        }

        // These two inits run on a plain background thread with the application context, so the
        // thread holds no reference to the activity.
        new Thread(() -> {
            RespCode.init(getApplicationContext());
            RegionUtil.init(getApplicationContext());
        }).start();

        isOldUer = false;
        // First launch or no saved user goes to initPush. A pending force-offline code goes to
        // forceOffline. An invalid user or one-key status 2 goes to the login screen with that
        // status. Any other case connects to IM.
        if (!Config.isFirstTimeIntoApp()) {// not the first time into this app
            if (UserUtil.loadUser()) {
                if (Config.getForceOfflineCode() != 0) {
                    forceOffline(Config.getForceOfflineCode(), Config.getForceOfflineMsg());
                } else {
                    int code = Config.getUsePhoneOneKeyLoginStatus();
                    if (!UserUtil.checkUserValid() || code == 2) {
                        isAppReady = true;
                        // Returning here skips the IM login, and the login screen opens once the
                        // first frame is ready.
                        navigateWhenFirstFrameReady(() -> EnterActivityUtils.goToLoginUI(SplashActivity.this, code));
                        return;
                    }
                    loginIM(MyApp.getInstance().getTalkId(), Config.getUserSig());
                }
            } else {
                initPush();
            }
        } else {
            initPush();
        }
    }


    private void loginIM(String accountId, String userSig) {
        // login by im sdk
        ImUtils.getInstance().connectIM(this);
    }


    /**
     * Cancels any startup ad before finishing, and overridePendingTransition(0, 0) turns off the
     * exit animation.
     */
    @Override
    public void finish() {
        StartupSplashAd.cancel(this);
        super.finish();
        overridePendingTransition(0, 0);
    }


    /**
     * If no ad is pending, this navigates now. Otherwise finishSplashAd navigates when the ad
     * ends, because startupReady is now true.
     */
    private void initPush() {
        startupReady = true;
        if (!mShowAdd){
            toNextActivity();
        }
    }

    /**
     * Called from the ad end, error and skip callbacks. If startup is still running, it only
     * clears mShowAdd, and initPush navigates later.
     */
    private void finishSplashAd() {

        mShowAdd = false;
        mBinding.adConstraintlayoutGroup.setVisibility(View.GONE);
        if (startupReady) {
            toNextActivity();
        }
    }

    // clear the saved user and continue startup
    private void shouldRelogin() {
        // After the user is cleared, startup goes on through initPush, the same path taken when no
        // user was saved.
        MyApp.getInstance().setUserInfo(null);
        Config.deleteUserInfo();
        initPush();
    }

    private void toNextActivity() {

        isAppReady = true;
        if (mHasClickSkip) {
            goEnterActivity();
            return;
        }
        goEnterActivity();
    }

    /**
     * Can be reached from both initPush and the IM-connected event. Only one navigation runs,
     * because pendingNavigation is replaced and navigationStarted blocks any repeat.
     */
    private void goEnterActivity() {
        navigateWhenFirstFrameReady(() -> {
            StatisticsTimeUtil.showDiffTime("mSubscribeCountDown after");
            isOldUer = true;
            EnterActivityUtils.toNextStep(SplashActivity.this);
        });
    }

    /**
     * Cancels the startup ad as soon as navigation is requested, even if the first frame has not
     * drawn yet. Requests made after finishing or after navigation has started are dropped.
     */
    private void navigateWhenFirstFrameReady(Runnable navigation) {
        if (isFinishing() || isDestroyed() || navigationStarted) {
            return;
        }
        StartupSplashAd.cancel(this);
        pendingNavigation = navigation;
        scheduleNavigationAfterFirstFrame();
    }

    /**
     * Example: a request made during onCreate finds firstFrameReady false and returns, and the
     * pre-draw listener calls this again and posts it. removeCallbacks before post keeps at most
     * one copy in the queue.
     */
    private void scheduleNavigationAfterFirstFrame() {
        if (pendingNavigation == null || !firstFrameReady || isFinishing() || isDestroyed() || navigationStarted) {
            return;
        }
        View rootView = findViewById(android.R.id.content);
        rootView.removeCallbacks(navigateAfterFirstFrame);
        rootView.post(navigateAfterFirstFrame);
    }

    /**
     * The stored code is reset to 0 first, so the next launch does not repeat the force-offline
     * path. Code 8050 shows its toast only when Config.isUserLogout is false, then resets that
     * flag.
     */
    private void forceOffline(int code, String msg) {
        Config.setForceOffline(0, "");
        shouldRelogin();
        if (code == 8050) {
            if (!Config.isUserLogout) {
                ToastUtil.showShortMessage(R.string.login_im_force_offline);
            }
            Config.isUserLogout = false;
        } else if (code == 8051) {
            ToastUtil.showShortMessage(R.string.login_im_sig_expired);
        } else {
            ToastUtil.showShortMessage("Force Offline Code:" + code + " Msg:" + msg);
        }
    }

    private void requestVersionInfo() {
        AppVersionUpdateHelper.requestVersionInfo(this, false);
    }

    /**
     * Lets other screens close the splash through EventBus, and the overridden finish also cancels
     * the ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashActivityShowAdEvent(FinishSplashActivityEvent splashActivityShowAdEvent) {
        finish();
    }

    /**
     * The IM-connected path does not check mShowAdd. Any ad still showing is cancelled through
     * navigateWhenFirstFrameReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectSuccessEvent(IMConnectSuccessEvent imConnectSuccessEvent) {
        mCanSkip = true;
        goEnterActivity();
    }

    @Override
    protected void onDestroy() {
        // Removes the posted Runnable and the pending navigation before teardown, so no navigation
        // can run after destroy.
        findViewById(android.R.id.content).removeCallbacks(navigateAfterFirstFrame);
        pendingNavigation = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (client != null){
            client.releaseCallBack();
        }
    }

    @Override
    public void onLoginSDKSuccess() {
        initPush();
    }

    @Override
    public void onLoginSDKFailed(String module, int errCode, String errMsg) {
        // Error codes 34001 and 34006 send the user to the login screen with status 1. Any other
        // error clears the saved user and continues startup.
        if (errCode != 34001 && errCode != 34006) {
            shouldRelogin();
        } else {
            isAppReady = true;
            navigateWhenFirstFrameReady(() -> EnterActivityUtils.goToLoginUI(SplashActivity.this, 1));
        }
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
