/*
 * Requests, displays and tracks Pangle (CSJ SDK) ads for one process through a single shared
 * instance: splash, rewarded video, feed and draw ads, and express banners. Splash and rewarded
 * requests get a ticket from their own AdFullscreenSession, and each SDK callback asks that
 * session (loaded, shown, reward, finish) whether it may reach the caller's listener. Feed, draw
 * and express banners load an ad, render it, and place the rendered view into the caller's
 * FrameLayout. Sized banners use a HomeBannerRequest stored as a tag on the container: it waits
 * for attachment and a measured width, starts a generation in a HomeAdSession, and wraps the
 * caller's listener in a HomeBannerListener that drops callbacks from stale generations. init must
 * run first, both to register the activity-destroy hook that ends active sessions and to start the
 * SDK through AdSDKInitUtil.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

/**
 * Every public entry point takes the Activity and the listener on each call, so one instance
 * serves all screens; only the two fullscreen sessions and the lifecycle flag live across calls.
 */
public class ADManager {

    private static final String TAG = "PangleADManager";
    /**
     * Set on the first init call so that repeated init calls add the lifecycle callbacks only
     * once, while still calling AdSDKInitUtil.initSDK each time.
     */
    private boolean rewardLifecycleRegistered;
    /**
     * Gates rewarded-video callbacks; begin returns null while this session declines a new
     * request, and showVideoAd then reports an error instead of loading.
     */
    private final AdFullscreenSession rewardSession = new AdFullscreenSession();
    /**
     * Same gating as rewardSession but for splash ads, kept separate so a splash and a rewarded
     * video are tracked independently.
     */
    private final AdFullscreenSession splashSession = new AdFullscreenSession();
    public interface OnADListener {
        void onShow();
        void onError(String code, String error);
        void onClose();
    }

    /**
     * Contract for feed and banner placements; on a failed load notifyInfoError calls error(index)
     * and then close(view), in that order.
     */
    public interface OnADInfoListener {
        void loadSuccess(View v);
        void error(int index);
        void close(View view);
    }

    /**
     * isCurrent is checked before a load starts, after the ad loads and before a reward is
     * delivered, so a caller can return false to have late results dropped; the default true keeps
     * every result.
     */
    public interface OnADVideoListener {
        void onError();
        void close();
        void onShow();

        void onVideoEnd(String codeId);

        default void onVerifiedReward(String reward) {
        }

        default boolean isCurrent() {
            return true;
        }
    }

    /**
     * Returns the instance built by the holder class below, so it is created on first use rather
     * than when ADManager itself loads.
     */
    public static ADManager getSharedInstance() {
        return ADManager.SingleTonHoler.INSTANCE;
    }

    /**
     * The JVM runs the static initializer of this nested class once, on first access, which makes
     * the lazy creation thread-safe without locking.
     */
    private static class SingleTonHoler {
        private static final ADManager INSTANCE = new ADManager();
    }

    private ADManager() {
    }

    /**
     * Must run before any request: it hooks activity destruction into both fullscreen sessions and
     * starts the SDK; without it the load methods reach an uninitialised SDK and createAdNative
     * may return null.
     */
    public void init(Application app, boolean isDebug, boolean isUseTextureView) {
        if (!rewardLifecycleRegistered) {
            rewardLifecycleRegistered = true;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Lets each session end its ticket when the activity that owns it goes away,
                    // so later SDK callbacks for that activity fail the session checks and are not
                    // forwarded.
                    rewardSession.destroyed(activity);
                    splashSession.destroyed(activity);
                }
            });
        }
        // Runs on every init call, outside the once-only guard above.
        AdSDKInitUtil.initSDK(app, isUseTextureView);

    }

    /**
     * 取消开屏广告
     *
     * @param activity ：当前Activity或者Activity对象
     */
    public void cancelSplashScreenAd(Activity activity) {
        splashSession.destroyed(activity);
    }

    /**
     * Validates the activity and container, takes a splash ticket, loads one splash ad and shows
     * it inside bottomLayout; failures reach adListener.onAdShowError with negative local codes
     * (-1 bad container, -2 no SDK, -6 busy, -3/-5 SDK error without detail, -4 empty render, -7
     * exception) or the SDK's own code.
     */
    public void requestSplashScreenAd(Activity activity, FrameLayout bottomLayout, List<Integer> codeId, int adIndex, AdInteractionListener adListener) {
        if (activity == null || bottomLayout == null || activity.isFinishing() || activity.isDestroyed()) {
            notifySplashError(adListener, -1, "invalid splash container");
            return;
        }
        TTAdNative ttAdNative = createAdNative(activity);
        if (ttAdNative == null) {
            notifySplashError(adListener, -2, "pangle sdk not ready");
            return;
        }
        // A null ticket means splashSession already has a splash in progress; the new request is
        // refused with -6 rather than queued.
        AdFullscreenSession.Ticket ticket = splashSession.begin(activity);
        if (ticket == null) {
            notifySplashError(adListener, -6, "splash already active");
            return;
        }

        try {
            // Falls back to 1080 by 1920 when the container has not been laid out yet and reports
            // 0; for example a 1080 by 0 layout yields 1080 by 1920.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_SPLASH))
                    .setImageAcceptedSize(bottomLayout.getWidth() > 0 ? bottomLayout.getWidth() : 1080, bottomLayout.getHeight() > 0 ? bottomLayout.getHeight() : 1920)
                    .setAdCount(1)
                    .build();
            //加载开屏广告
            Log.d(TAG, "splash load start slot:" + AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_SPLASH));
            // The trailing 5000 passed to loadSplashAd is the load timeout; every terminal
            // callback goes through splashSession.finish so that a late callback for an ended
            // ticket is not forwarded.
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // Render results for a ticket the session no longer accepts are dropped before
                    // touching the activity or container.
                    if (!splashSession.loaded(ticket)) return;
                    if (csjSplashAd == null || activity.isFinishing() || activity.isDestroyed()) {
                        // The ticket is ended in both cases, but the error is only reported when
                        // the activity is still alive, so a destroyed screen is not called back.
                        if (splashSession.finish(ticket) && !activity.isFinishing() && !activity.isDestroyed()) {
                            notifySplashError(adListener, -4, "splash render empty");
                        }
                        return;
                    }
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            Log.d(TAG, "splash show");
                            // shown(ticket) lets only the accepted ticket report the start; the
                            // activity checks keep callbacks from reaching a finishing screen.
                            if (splashSession.shown(ticket) && adListener != null
                                    && !activity.isFinishing() && !activity.isDestroyed()) {
                                adListener.onAdShowStart();
                            }
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            if (splashSession.current(ticket) && adListener != null
                                    && !activity.isFinishing() && !activity.isDestroyed()) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                            // The close reason in closeType is not used; any close ends the ticket
                            // and, if it was still open, becomes onAdShowEnd.
                            if (splashSession.finish(ticket) && adListener != null
                                    && !activity.isFinishing() && !activity.isDestroyed()) {
                                adListener.onAdShowEnd();
                            }
                        }
                    });
                    // Clears whatever the container held before the SDK adds the splash view, so
                    // the splash is the only child.
                    bottomLayout.removeAllViews();
                    // A RuntimeException from the SDK while attaching the view ends the ticket and
                    // is reported as -7 instead of escaping the callback.
                    try {
                        csjSplashAd.showSplashView(bottomLayout);
                    } catch (RuntimeException exception) {
                        if (splashSession.finish(ticket)) {
                            notifySplashError(adListener, -7, "splash presentation failed");
                        }
                    }
                }

                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                    Log.d(TAG, "splash load success");
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    // Uses the SDK error code and message when present, otherwise -5 with an empty
                    // message.
                    if (splashSession.finish(ticket)) {
                        notifySplashError(adListener, csjAdError == null ? -5 : csjAdError.getCode(),
                                csjAdError == null ? "" : csjAdError.getMsg());
                    }
                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    // Load failure mirrors the render-failure path but uses -3 when the SDK
                    // supplies no error object.
                    if (splashSession.finish(ticket)) {
                        notifySplashError(adListener, csjAdError == null ? -3 : csjAdError.getCode(),
                                csjAdError == null ? "" : csjAdError.getMsg());
                    }
                }
            }, 5000);
        } catch (RuntimeException exception) {
            // Covers exceptions thrown while building the slot or starting the load; the ticket is
            // released so a later splash request can begin.
            if (splashSession.finish(ticket)) {
                notifySplashError(adListener, -7, "splash request failed");
            }
        }
    }


    /**
     * Any listener that is not a HomeBannerListener counts as current; a HomeBannerListener is
     * current only while its request and generation are live.
     */
    private boolean isCurrentInfoRequest(OnADInfoListener listener) {
        return !(listener instanceof HomeBannerListener) || ((HomeBannerListener) listener).isCurrent();
    }

    /**
     * 加载信息流广告
     *
     * @param index    ：广告加载失败的索引
     * @param activity ：当前Activity或者Activity对象
     * @param adGroup  ：当前广告位容器
     * @param width    ：当前广告位容器宽
     * @param cache    ：缓存广告对象
     * @param callBack ：广告回调
     */
    public void showInfo(int index, Activity activity, FrameLayout adGroup, int width, List<Integer> codeId,
            int errorIndex, BaseADBean cache, OnADInfoListener callBack) {
        // Loads a muted-off feed ad for the plaza-feed slot with height 0, passing index as the
        // error index reported on failure.
        loadInfoAd(index, activity, width, 0, adGroup, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_PLAZA_FEED), cache, callBack);
    }


    /**
     * The userId is carried through as the error index given back to callBack.error.
     */
    public void showHomeInfoFlowAd(int userId, Activity activity, FrameLayout adGroup, OnADInfoListener callBack) {
        requestSizedBanner(userId, activity, adGroup, callBack, AdSDKInitUtil.TYPE_HOME_BANNER,
                R.dimen.home_banner_content_height);
    }

    /**
     * Shared by the home and personal banners; the content height comes from the given dimension
     * resource and the width from the container once it is measured.
     */
    private void requestSizedBanner(
            int userId, Activity activity, FrameLayout adGroup, OnADInfoListener callBack,
            int codeType, int contentHeightRes) {
        // Cancels any earlier request on this container first, clearing its tag and listeners so
        // its in-flight callbacks stop being current.
        cancelHomeInfoFlowAd(adGroup);
        if (activity == null || adGroup == null || activity.isFinishing() || activity.isDestroyed()) {
            // Posted: the caller may be binding a list row, and its error handler removes that row.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> notifyInfoError(userId, callBack, null));
            return;
        }
        // The request is stored under R.id.home_banner_request so that cancelHomeInfoFlowAd and
        // every isCurrent check can tell whether it is still the one bound to this container.
        HomeBannerRequest request = new HomeBannerRequest(
                userId, activity, adGroup, callBack, codeType, contentHeightRes);
        adGroup.setTag(R.id.home_banner_request, request);
        adGroup.addOnAttachStateChangeListener(request);
        // Either loads now if the container is attached and measured, or leaves a layout listener
        // that retries on the next layout pass.
        request.awaitLayout();
    }

    /**
     * Does nothing if the container has no request tagged, so it can be called on any container,
     * including one that never showed a banner.
     */
    public void cancelHomeInfoFlowAd(FrameLayout adGroup) {
        if (adGroup == null) return;
        Object request = adGroup.getTag(R.id.home_banner_request);
        if (request instanceof HomeBannerRequest) ((HomeBannerRequest) request).cancel();
    }

    /**
     * 加载信息流广告
     *
     * @param errorIndex ：广告加载失败的索引
     * @param activity   ：当前Activity或者Activity对象
     * @param width      ：当前广告位容器宽
     * @param height     ：当前广告位容器高
     * @param adGroup    ：当前广告位容器
     * @param codeId     ：信息流广告对应ID
     * @param cache      ：缓存广告对象
     * @param listener   ：广告回调
     */
    public void loadInfoAd(int errorIndex, Activity activity, int width, int height, FrameLayout adGroup, String codeId, BaseADBean cache, OnADInfoListener listener) {
        // Every feed request goes through loadNativeAd; the result is rendered into adGroup and
        // reported through listener.
        loadNativeAd(activity, errorIndex, width, height, adGroup, codeId, listener);
    }

    /**
     * 构建drawAd广告的adSlot配置项
     */
    private AdSlot buildDrawAdslot(int width, int height, String codeId) {
        // Differs from buildNativeAdslot only in muting the mediation slot (true here, false for
        // feed).
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build())
                .build();
    }

    /**
     * @param index     ：广告加载失败的索引
     * @param activity  ：当前Activity或者Activity对象
     * @param width     ：当前广告位容器宽
     * @param height    ：当前广告位容器高
     * @param adGroup   ：当前广告位容器
     * @param codeId    ：Draw广告对应ID
     * @param callBack   ：广告回调
     */
    public void loadDrawAd(int index, Activity activity, int width, int height, FrameLayout adGroup, String codeId, OnADInfoListener callBack) {
        //获取TTAdNative对象
        final String slotId = codeId;
        Log.d(TAG, "draw load start slot:" + slotId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests a single ad; only the first entry of a successful list is rendered.
        AdSlot adSlot = buildDrawAdslot(width, height, slotId);
        //调用loadDrawFeedAd方法拉取Draw广告

        ttAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.e(TAG, "draw load fail slot:" + slotId + " code:" + errCode + " msg:" + errMsg);
                // A failed load reports error then close through notifyInfoError with no view.
                notifyInfoError(index, callBack, null);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                Log.d(TAG, "draw load success slot:" + slotId + " count:" + (list == null ? 0 : list.size()));
                // An empty or null list produces no callback at all.
                if (list != null && !list.isEmpty()) {
                    showDrawFeedAd(list.get(0), adGroup, callBack);
                }
            }
        });
    }

    /**
     * Only ads whose mediation manager reports express rendering are rendered; other ads are left
     * unrendered and the listener is not called.
     */
    private void showDrawFeedAd(TTDrawFeedAd drawFeedAd, FrameLayout adGroup, OnADInfoListener callBack) {
        if (drawFeedAd == null) {
            return;
        }

        MediationNativeManager manager = drawFeedAd.getMediationManager();
        final boolean isExpress = manager != null && manager.isExpress();
        if (isExpress) {
            drawFeedAd.setExpressRenderListener(getExpressAdInteractionListener(drawFeedAd, adGroup, callBack));
            drawFeedAd.render();
        }
    }

    /**
     * On render success the SDK's ad view replaces every child of feedContainer; render failure,
     * click and show are only logged and do not reach callBack.
     */
    private MediationExpressRenderListener getExpressAdInteractionListener(TTDrawFeedAd drawFeedAd, FrameLayout feedContainer, OnADInfoListener callBack) {
        return new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);

            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "feed express show");

            }

            @Override
            public void onRenderSuccess(View p0, float p1, float p2, boolean p3) {
                Log.d(TAG, "feed express render success");
                if (drawFeedAd != null) {
                    //获取广告view
                    View feedView = drawFeedAd.getAdView();
                    //清空FrameLayout
                    feedContainer.removeAllViews();
                    //添加到容器中
                    feedContainer.addView(feedView);
                }
            }
        };
    }

    /**
     * 构建信息流广告的adSlot配置项
     */
    private AdSlot buildNativeAdslot(String codeId, int width, int height) {
        // Feed slots keep sound on; one ad is requested at the given image size.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build())
                .build();
    }


    /**
     * Loads one feed ad and hands the first result to showFeedAd; load errors reach callBack as
     * error then close with errIndex.
     */
    private void loadNativeAd(Activity activity, int errIndex, int width, int height, FrameLayout adGroup, String codeId, OnADInfoListener callBack) {
        //获取TTAdNative对象
        final String slotId = codeId;
        Log.d(TAG, "feed load start slot:" + slotId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = buildNativeAdslot(codeId, width, height);
        //调用loadFeedAd方法拉取feed广告
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            private TTFeedAd mTTFeedAd;

            @Override
            public void onError(int errCode, String errMsg) {
                Log.e(TAG, "feed load fail slot:" + slotId + " code:" + errCode + " msg:" + errMsg);
                notifyInfoError(errIndex, callBack, null);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Log.d(TAG, "feed load success slot:" + slotId + " count:" + (list == null ? 0 : list.size()));
                //显示拉取到的广告
                if (list != null && !list.isEmpty()) {
                    // Keeps the first ad in the listener instance; later entries in the list are
                    // ignored.
                    mTTFeedAd = list.get(0);
                    showFeedAd(activity, adGroup, mTTFeedAd, errIndex, callBack);
                }
            }
        });
    }

    /**
     * Wires dislike handling, then for express ads wraps the container-filling render listener so
     * that callBack learns about the outcome after the view has been placed.
     */
    private void showFeedAd(Activity activity, FrameLayout adGroup, TTFeedAd feedAd, int errIndex, OnADInfoListener callBack) {
        if (feedAd == null) {
            return;
        }
        // Choosing a dislike reason reports error(errIndex) to the caller so it can remove the
        // slot.
        feedAd.setDislikeCallback(activity, getDislikeCallback(errIndex, callBack));
        MediationNativeManager manager = feedAd.getMediationManager();
        final boolean isExpress = manager != null && manager.isExpress();
        if (isExpress) {
            MediationExpressRenderListener renderListener = getExpressAdInteractionListener(adGroup, feedAd);
            // The inner listener runs first in each method, so on success the ad view is already
            // in adGroup when loadSuccess fires.
            feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    renderListener.onRenderFail(view, msg, code);
                    // Passes the failed view to close so the caller can detach it.
                    notifyInfoError(errIndex, callBack, view);
                }

                @Override
                public void onAdClick() {
                    renderListener.onAdClick();
                }

                @Override
                public void onAdShow() {
                    renderListener.onAdShow();
                }

                @Override
                public void onRenderSuccess(View p0, float p1, float p2, boolean p3) {
                    renderListener.onRenderSuccess(p0, p1, p2, p3);
                    if (callBack != null) callBack.loadSuccess(feedAd.getAdView());
                }
            });
            feedAd.render();
        }
    }

    /**
     * Only onSelected reaches the caller, as error(errIndex); cancelling or showing the dislike
     * dialog is ignored, and close is not called.
     */
    private TTAdDislike.DislikeInteractionCallback getDislikeCallback(int errIndex, OnADInfoListener callBack) {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("-----onSelected", "-------onSelected:" + position + "-----s:" + value + "--b:" + enforce);
                if (callBack != null) {
                        callBack.error(errIndex);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        };
    }

    /**
     * Fills bannerContainer with the feed ad's view on render success; it performs no listener
     * callbacks itself and relies on the wrapper in showFeedAd for them.
     */
    private MediationExpressRenderListener getExpressAdInteractionListener(FrameLayout
                                                                                   bannerContainer, TTFeedAd feedAd) {
        return new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderSuccess(View p0, float p1, float p2, boolean p3) {
                if (feedAd != null) {
                    //获取广告view
                    View bannerView = feedAd.getAdView();
                    //清空FrameLayout
                    bannerContainer.removeAllViews();
                    //添加到容器中
                    bannerContainer.addView(bannerView);
                }
            }
        };
    }


    /**
     * Uses the personal-banner slot and height resource; the error index is 0 because no user id
     * is supplied.
     */
    public void showPersonalInfoBanner(Activity activity, FrameLayout adGroup,
            List<Integer> codeId, int index, OnADInfoListener callBack) {
        requestSizedBanner(0, activity, adGroup, callBack, AdSDKInitUtil.TYPE_PERSONAL_BANNER,
                R.dimen.personal_banner_content_height);
    }


    public void preloadRewardedAd(Activity activity) {
    }


    public void showWelcomeActivity(Activity activity) {
    }


    /**
     * These express banners all use the home-banner slot with no cache bean; showMeFragmentBanner
     * passes no listener, so it gets no success or error callbacks.
     */
    public void showMeFragmentBanner(Activity activity, FrameLayout adGroup) {
        loadExpressAd(0, activity, adGroup, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_HOME_BANNER), null, null);
    }


    public void showLogoutInfo(Activity activity, FrameLayout frameLayout, OnADInfoListener callBack) {
        loadExpressAd(0, activity, frameLayout, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_HOME_BANNER), null, callBack);
    }


    public void showLogoutSuccessInfo(Activity activity, FrameLayout frameLayout, OnADInfoListener callBack) {
        loadExpressAd(0, activity, frameLayout, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_HOME_BANNER), null, callBack);
    }


    /**
     * Each showVideo entry maps a feature to a rewarded slot type: match features and the ban
     * appeal use TYPE_MATCH_REWARD, the lucky pan and gift use TYPE_NEWBIE_TASK_REWARD, and the
     * like-me unlock uses TYPE_EXPOSURE_REWARD.
     */
    public void showVideoMatchLight(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_MATCH_REWARD), user, callBack);
    }


    public void showVideoMatchUndo(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_MATCH_REWARD), user, callBack);
    }


    public void showVideoMatchLike(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_MATCH_REWARD), user, callBack);
    }


    public void showVideoMatchSuperLight(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_MATCH_REWARD), user, callBack);
    }


    public void showVideoAppealAfterBan(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_MATCH_REWARD), user, callBack);
    }


    public void showVideoLuckyPan(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_NEWBIE_TASK_REWARD), user, callBack);
    }


    public void showVideoLuckyGift(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_NEWBIE_TASK_REWARD), user, callBack);
    }


    public void showVideoLikeMeUnlock(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_EXPOSURE_REWARD), user, callBack);
    }


    public void showVideoRegisterForverBanRegion(Activity activity, String user, OnADVideoListener callBack) {
        showVideoAd(activity, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_MATCH_REWARD), user, callBack);
    }


    /**
     * Loads and immediately shows one rewarded video; callBack gets onShow, then either
     * onVideoEnd(codeId) for a valid reward or onError, and close when the video is closed or
     * skipped, each gated by rewardSession.
     */
    public void showVideoAd(Activity activity, String codeId, String user, OnADVideoListener callBack) {
        // A stale caller gets no callback at all, unlike the invalid-activity and missing-SDK
        // cases below, which report onError.
        if (callBack != null && !callBack.isCurrent()) return;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyRewardError(callBack);
            return;
        }
        TTAdNative ttAdNative = createAdNative(activity);
        if (ttAdNative == null || TextUtils.isEmpty(codeId)) {
            notifyRewardError(callBack);
            return;
        }
        // A null ticket means another rewarded video is in progress, and this request fails
        // immediately.
        AdFullscreenSession.Ticket ticket = rewardSession.begin(activity);
        if (ticket == null) {
            notifyRewardError(callBack);
            return;
        }
        try {
            // Orientation 1 asks for a portrait video; the user id is passed both as the SDK user
            // id and as the mediation extra "talkId".
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setUserID(user) //用户id
                    .setOrientation(1) //期望视频的播放方向：竖屏
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setMuted(false) //是否禁音
                            .setExtraObject("talkId", user)
                            .build())
                    .build();
            //请求广告
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "reward load fail slot:" + codeId + " code:" + code + " msg:" + message);
                    // Only a still-open ticket turns a load failure into onError, so an
                    // already-ended request does not report twice.
                    if (rewardSession.finish(ticket)) notifyRewardError(callBack);
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd p0) {

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Drops a load result for a ticket the session no longer accepts, leaving the
                    // ad unshown.
                    if (!rewardSession.loaded(ticket)) return;
                    // If the screen or caller went away during loading, the ticket is ended
                    // quietly and the ad is not shown.
                    if (activity.isFinishing() || activity.isDestroyed()
                            || (callBack != null && !callBack.isCurrent())) {
                        rewardSession.finish(ticket);
                        return;
                    }

                    if (ad == null) {
                        if (rewardSession.finish(ticket)) notifyRewardError(callBack);
                        return;
                    }
                    // The interaction listener is attached before showRewardVideoAd so the first
                    // onAdShow is not missed.
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            //展示广告
                            Log.e(TAG, "------:::onAdShow");
                            // Forwards onShow only when the session accepts the show for this
                            // ticket.
                            if (rewardSession.shown(ticket) && callBack != null) {
                                callBack.onShow();
                            }


                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.e(TAG, "------:::onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClose() {
                            Log.e(TAG, "------:::onAdClose");
                            // Closing ends the ticket; close reaches the caller only if the ticket
                            // was still open.
                            if (rewardSession.finish(ticket) && callBack != null) {
                                callBack.close();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.e(TAG, "------:::onVideoComplete");
                        }

                        @Override
                        public void onVideoError() {
                            // A playback error ends the ticket and reports onError, after which
                            // onAdClose will find the ticket finished.
                            if (rewardSession.finish(ticket)) notifyRewardError(callBack);
                            Log.e(TAG, "------:::onVideoError");
                        }

                        /**
                         * 奖励验证回调
                         *
                         * @param rewardVerify 是否有效
                         * @param rewardAmount 奖励的数量
                         * @param rewardName   奖励的名称
                         */
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String msg) {
                            // Only logged; reward delivery is decided in onRewardArrived.
                            Log.e(TAG, "------:::isRewardValid:" + rewardVerify
                                    + "------rewardName:" + rewardName + "-----errorCode:" + errorCode);

                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.e(TAG, "------:::onSkippedVideo");
                            // Skipping is treated like closing: the ticket ends and the caller
                            // gets close.
                            if (rewardSession.finish(ticket) && callBack != null) {
                                callBack.close();
                            }
                        }

                        /**
                         * 奖励的回调
                         */
                        @Override
                        public void onRewardArrived(boolean rewardValid, int rewardType, Bundle extraInfo) {
                            Log.e(TAG, "------:::isRewardValid:" + rewardValid
                                    + "------rewardType:" + rewardType);
                            // reward(ticket) decides whether this ticket may deliver a reward; if
                            // it refuses, neither onVideoEnd nor onError is sent.
                            if (!rewardSession.reward(ticket)) return;
                            // The reward goes through only if the SDK marked it valid and the
                            // caller and activity are still live; otherwise a present callBack
                            // gets onError.
                            if (rewardValid && callBack != null && callBack.isCurrent()
                                    && !activity.isFinishing() && !activity.isDestroyed()) {
                                callBack.onVideoEnd(codeId);
                            } else if (callBack != null) {
                                callBack.onError();
                            }
                        }
                    });
                    // Exceptions from showing are caught here because this runs inside an SDK
                    // callback; the ticket is ended and onError sent.
                    try {
                        ad.showRewardVideoAd(activity);
                    } catch (RuntimeException exception) {
                        if (rewardSession.finish(ticket)) notifyRewardError(callBack);
                    }
                }

            });
        } catch (RuntimeException exception) {
            if (rewardSession.finish(ticket)) notifyRewardError(callBack);
        }
    }


    /**
     * Loads one express banner, or renders the express ad already held in baseADBean without a new
     * request; for HomeBannerListener callers the size and ad lifetime come from the request and
     * its session.
     */
    private void loadBannerAd(int errorIndex, Activity activity, FrameLayout frameLayout,
            String codeId, BaseADBean baseADBean, int width, OnADInfoListener callBack) {
        if (activity == null || frameLayout == null || activity.isFinishing()) {
            notifyInfoError(errorIndex, callBack, null);
            return;
        }
        // Reuses a cached express ad so a rebind can show the banner again without a network load.
        if (baseADBean != null && baseADBean.getObject() instanceof TTNativeExpressAd) {
            renderExpressAd(errorIndex, activity, frameLayout,
                    (TTNativeExpressAd) baseADBean.getObject(), callBack, baseADBean);
            return;
        }
        TTAdNative ttAdNative = createAdNative(activity);
        if (ttAdNative == null || TextUtils.isEmpty(codeId)) {
            notifyInfoError(errorIndex, callBack, null);
            return;
        }
        final String slotId = codeId;
        Log.d(TAG, "banner load start slot:" + slotId);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slotId)
                .setAdCount(1);
        // Home banners use the measured content size in pixels for the image and in dp for the
        // express view, e.g. 1080 by 300 px at density 3 becomes 360 by 100 dp.
        if (callBack instanceof HomeBannerListener) {
            HomeBannerRequest request = ((HomeBannerListener) callBack).request;
            float density = activity.getResources().getDisplayMetrics().density;
            builder.setImageAcceptedSize(request.contentWidthPx, request.contentHeightPx)
                    .setExpressViewAcceptedSize(
                            request.contentWidthPx / density,
                            request.contentHeightPx / density);
        } else {
            // Other callers give only a width in dp; the height is passed as 0.
            builder.setExpressViewAcceptedSize(width, 0);
        }
        AdSlot adSlot = builder.build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner load fail slot:" + slotId + " code:" + code + " msg:" + message);
                notifyInfoError(errorIndex, callBack, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A result that arrives after its request was cancelled or replaced is destroyed
                // through the session instead of shown; the cast is valid because only a
                // HomeBannerListener can be non-current.
                if (!isCurrentInfoRequest(callBack)) {
                    if (ads != null) {
                        for (TTNativeExpressAd ad : ads) {
                            ((HomeBannerListener) callBack).request.session.discard(ad);
                        }
                    }
                    return;
                }
                Log.d(TAG, "banner load success slot:" + slotId + " count:" + (ads == null ? 0 : ads.size()));
                if (ads == null || ads.isEmpty()) {
                    notifyInfoError(errorIndex, callBack, null);
                    return;
                }
                if (callBack instanceof HomeBannerListener) {
                    HomeBannerListener listener = (HomeBannerListener) callBack;
                    // Keeps only the first ad; any extra ads are handed back to the session to be
                    // destroyed.
                    for (int i = 1; i < ads.size(); i++) {
                        listener.request.session.discard(ads.get(i));
                    }
                    // The session may refuse the ad for this generation, in which case nothing is
                    // rendered and no callback is sent from here.
                    if (!listener.request.session.accept(listener.generation, ads.get(0))) return;
                }
                renderExpressAd(errorIndex, activity, frameLayout, ads.get(0), callBack, baseADBean);
            }
        });
    }

    /**
     * Same flow as loadBannerAd but sized only by width: the container width in dp, or 350 dp
     * before layout, e.g. 1050 px at density 3 gives 350.
     */
    private void loadExpressAd(int errorIndex, Activity activity, FrameLayout frameLayout,
            String codeId, BaseADBean baseADBean, OnADInfoListener callBack) {
        if (activity == null || frameLayout == null || activity.isFinishing()) {
            notifyInfoError(errorIndex, callBack, null);
            return;
        }
        // Renders a cached express ad instead of loading a new one.
        if (baseADBean != null && baseADBean.getObject() instanceof TTNativeExpressAd) {
            renderExpressAd(errorIndex, activity, frameLayout,
                    (TTNativeExpressAd) baseADBean.getObject(), callBack, baseADBean);
            return;
        }
        TTAdNative ttAdNative = createAdNative(activity);
        if (ttAdNative == null || TextUtils.isEmpty(codeId)) {
            notifyInfoError(errorIndex, callBack, null);
            return;
        }
        final String slotId = codeId;
        final BaseADBean cacheBean = baseADBean;
        Log.d(TAG, "banner load start slot:" + slotId);
        int width = frameLayout.getWidth() > 0 ? pxToDp(activity, frameLayout.getWidth()) : 350;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setExpressViewAcceptedSize(width, 0)
                .setAdCount(1)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner load fail slot:" + slotId + " code:" + code + " msg:" + message);
                notifyInfoError(errorIndex, callBack, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "banner load success slot:" + slotId + " count:" + (ads == null ? 0 : ads.size()));
                if (ads == null || ads.isEmpty()) {
                    notifyInfoError(errorIndex, callBack, null);
                    return;
                }
                renderExpressAd(errorIndex, activity, frameLayout, ads.get(0), callBack, cacheBean);
            }
        });
    }

    /**
     * Records the ad in baseADBean for later reuse, wires dislike and render callbacks, then
     * starts rendering; on success the rendered view becomes the container's only child.
     */
    private void renderExpressAd(int errorIndex, Activity activity, FrameLayout bannerContainer,
            TTNativeExpressAd ad, OnADInfoListener callBack, BaseADBean baseADBean) {
        // Storing the ad here is what lets the next loadBannerAd or loadExpressAd call with the
        // same bean skip the network load.
        if (baseADBean != null) baseADBean.setObject(ad);
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int pos, String value, boolean enforce) {
                // Dislike for a stale home banner is ignored; a current one closes through the
                // listener, which cancels the request and clears the container, while other
                // callers just get their container emptied.
                if (!isCurrentInfoRequest(callBack)) return;
                if (callBack instanceof HomeBannerListener) {
                    callBack.close(null);
                } else {
                    bannerContainer.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the dislike dialog also reports close(null) to the caller.
                if (callBack != null) callBack.close(null);
            }

            @Override
            public void onShow() {
            }
        });
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "express render fail code:" + code + " msg:" + msg);
                // Render failure reports error then close with the failed view.
                notifyInfoError(errorIndex, callBack, view);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // A render that finishes after its home request went stale is destroyed through
                // the session and not attached.
                if (!isCurrentInfoRequest(callBack)) {
                    ((HomeBannerListener) callBack).request.session.discard(ad);
                    return;
                }
                View bannerView = ad.getExpressAdView();
                // A null express view is treated as a failure rather than attaching nothing.
                if (bannerView == null) {
                    notifyInfoError(errorIndex, callBack, null);
                    return;
                }
                // The session can still refuse this ad for the generation, e.g. when a newer ad
                // was rendered first, and then the view is not attached.
                if (callBack instanceof HomeBannerListener
                        && !((HomeBannerListener) callBack).request.session.render(
                                ((HomeBannerListener) callBack).generation, ad)) {
                    return;
                }
                // An Android view can have only one parent, so a view still attached elsewhere (a
                // reused cached ad) is removed first; otherwise addView would throw.
                ViewGroup oldParent = (ViewGroup) bannerView.getParent();
                if (oldParent != null) oldParent.removeView(bannerView);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.removeAllViews();
                // Home banners fill the width and take the fixed content height; other containers
                // use the default layout parameters.
                if (callBack instanceof HomeBannerListener) {
                    int contentHeight = ((HomeBannerListener) callBack).request.contentHeightPx;
                    bannerContainer.addView(bannerView,
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
                } else {
                    bannerContainer.addView(bannerView);
                }
                if (callBack != null) callBack.loadSuccess(bannerView);
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }
        });
        ad.render();
    }

    private TTAdNative createAdNative(Context context) {
        // Any Throwable from the SDK, such as an SDK that is not ready, becomes null so callers
        // can report a normal error instead of crashing.
        try {
            TTAdManager adManager = TTAdSdk.getAdManager();
            return adManager == null ? null : adManager.createAdNative(context);
        } catch (Throwable exception) {
            Log.e(TAG, "create ad native failed", exception);
            return null;
        }
    }

    /**
     * Divides by screen density and truncates, never returning less than 1 dp: 1080 px at density
     * 2.75 gives 392, and 0 px gives 1; a non-positive density returns px unchanged.
     */
    private int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return density <= 0 ? px : Math.max(1, (int) (px / density));
    }

    /**
     * All splash failures go through onAdShowError; a null listener makes the call a no-op.
     */
    private void notifySplashError(AdInteractionListener listener, int code, String message) {
        if (listener != null) listener.onAdShowError(code, message);
    }

    /**
     * Callers rely on the order error then close; view is the failed render view or null.
     */
    private void notifyInfoError(int errorIndex, OnADInfoListener callBack, View view) {
        if (callBack != null) {
            callBack.error(errorIndex);
            callBack.close(view);
        }
    }

    private void notifyRewardError(OnADVideoListener callBack) {
        if (callBack != null) callBack.onError();
    }

    /**
     * Wraps the caller's listener for one generation of a HomeBannerRequest so that callbacks from
     * an older generation or a cancelled request are dropped.
     */
    private final class HomeBannerListener implements OnADInfoListener {
        final HomeBannerRequest request;
        final int generation;

        HomeBannerListener(HomeBannerRequest request, int generation) {
            this.request = request;
            this.generation = generation;
        }

        /**
         * True only while the container still holds this request, the session is on this
         * generation, the container is attached and the activity is alive.
         */
        boolean isCurrent() {
            return request.isCurrent(generation);
        }

        @Override
        public void loadSuccess(View contentView) {
            if (!isCurrent()) return;
            if (request.listener != null) request.listener.loadSuccess(contentView);
        }

        @Override
        public void error(int index) {
            // finish(generation) lets only the first error or close for a generation through, so
            // the caller is not told twice.
            if (!isCurrent() || !request.session.finish(generation)) return;
            // The request is cancelled before the caller is told, so the container is already
            // emptied and untagged when error runs.
            request.cancel();
            if (request.listener != null) request.listener.error(index);
        }

        @Override
        public void close(View contentView) {
            if (!isCurrent() || !request.session.finish(generation)) return;
            request.cancel();
            if (request.listener != null) request.listener.close(contentView);
        }
    }

    /**
     * One banner request bound to one container: it waits for attachment and layout, then loads
     * with the measured width; attach and layout events restart it, and cancel tears it down.
     */
    private final class HomeBannerRequest implements View.OnLayoutChangeListener,
            View.OnAttachStateChangeListener {
        /**
         * The session owns loaded ads and destroys any it discards through ad.destroy().
         */
        final HomeAdSession<TTNativeExpressAd> session =
                new HomeAdSession<>(ad -> ad.destroy());
        final int index;
        final Activity activity;
        final FrameLayout container;
        final OnADInfoListener listener;
        final int placementType;
        final int contentHeightPx;
        /**
         * Set from the container's inner width each time a load is attempted, and read by
         * loadBannerAd when sizing the slot.
         */
        int contentWidthPx;

        HomeBannerRequest(
                int index, Activity activity, FrameLayout container, OnADInfoListener listener,
                int placementType, int contentHeightRes) {
            this.index = index;
            this.activity = activity;
            this.container = container;
            this.listener = listener;
            this.placementType = placementType;
            // Converted to pixels once, at construction; the container height is later set to this
            // plus vertical padding.
            contentHeightPx = activity.getResources().getDimensionPixelSize(contentHeightRes);
            // The attach listener only fires on later attach events, so a container that is
            // already attached must be marked attached here.
            if (container.isAttachedToWindow()) session.attach();
        }

        /**
         * Each condition can go false while a load is in flight, and any one makes the request's
         * callbacks ignored.
         */
        boolean isCurrent(int generation) {
            return container.getTag(R.id.home_banner_request) == this
                    && session.isCurrent(generation)
                    && container.isAttachedToWindow()
                    && !activity.isFinishing()
                    && !activity.isDestroyed();
        }

        /**
         * Removing the listener first keeps it from being registered twice when awaitLayout runs
         * again after reattachment.
         */
        void awaitLayout() {
            container.removeOnLayoutChangeListener(this);
            if (container.getTag(R.id.home_banner_request) != this
                    || !container.isAttachedToWindow()
                    || activity.isFinishing() || activity.isDestroyed()) return;
            container.addOnLayoutChangeListener(this);
            requestIfMeasured();
        }

        /**
         * Called on registration and on every layout change until the session accepts a width; it
         * rechecks ownership and liveness because layout events can arrive after cancellation.
         */
        void requestIfMeasured() {
            if (container.getTag(R.id.home_banner_request) != this
                    || !container.isAttachedToWindow()
                    || activity.isFinishing() || activity.isDestroyed()) return;
            // Uses the inner width; e.g. a 1080 px container with 24 px padding on each side gives
            // 1032.
            contentWidthPx = container.getWidth()
                    - container.getPaddingLeft() - container.getPaddingRight();
            // A negative result means the session started no new generation, so the layout
            // listener stays and a later layout pass tries again.
            int generation = session.begin(contentWidthPx);
            if (generation < 0) return;
            // Once a generation starts, later layout changes no longer trigger loads.
            container.removeOnLayoutChangeListener(this);
            ViewGroup.LayoutParams layout = container.getLayoutParams();
            if (layout != null) {
                // e.g. a content height of 300 px with 12 px top and bottom padding sets the
                // container to 324 px.
                layout.height = contentHeightPx
                        + container.getPaddingTop() + container.getPaddingBottom();
                container.setLayoutParams(layout);
            }
            // Passing a null cache bean always issues a new load; the HomeBannerListener ties
            // every result to this generation.
            loadBannerAd(index, activity, container,
                    AdSDKInitUtil.getCodeId(placementType), null,
                    pxToDp(activity, contentWidthPx),
                    new HomeBannerListener(this, generation));
        }

        /**
         * Ends the session, stops listening, and clears the container only if the tag still points
         * here, so cancelling an old request never wipes a newer request's banner.
         */
        void cancel() {
            session.cancel();
            container.removeOnLayoutChangeListener(this);
            container.removeOnAttachStateChangeListener(this);
            if (container.getTag(R.id.home_banner_request) == this) {
                container.setTag(R.id.home_banner_request, null);
                container.removeAllViews();
            }
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            requestIfMeasured();
        }

        /**
         * Reattachment resumes the request: the session is marked attached and the layout wait
         * starts over.
         */
        @Override
        public void onViewAttachedToWindow(View view) {
            session.attach();
            awaitLayout();
        }

        /**
         * Detaching stops layout-driven loads but keeps the attach listener, so the request can
         * resume when the container returns.
         */
        @Override
        public void onViewDetachedFromWindow(View view) {
            session.detach();
            container.removeOnLayoutChangeListener(this);
        }
    }

}
