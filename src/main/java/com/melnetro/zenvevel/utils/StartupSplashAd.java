/*
 * Wraps one ADManager splash ad request and ties it to the lifecycle of the Activity that made it.
 * request registers the wrapper both as the SDK listener and as an application lifecycle observer,
 * and starts a SplashAdWait driven by a main-thread Handler. The owner's pauses and resumes are
 * passed on to that wait. SDK callbacks are moved to the main thread and reach the caller's
 * listener only as the wait allows. A final callback detaches the wrapper, and skips the listener
 * if the owner is finishing or destroyed.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.calsarix.openset.ADManager;
import com.calsarix.openset.AdInteractionListener;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** One-shot splash ad request owned by one Activity. */
public final class StartupSplashAd implements Application.ActivityLifecycleCallbacks, AdInteractionListener {
    /**
     * Keyed by object identity rather than equals, with at most one request per Activity. Entries
     * keep the Activity referenced until detach removes them.
     */
    private static final Map<Activity, StartupSplashAd> REQUESTS = new IdentityHashMap<>();

    private final Activity owner;
    private final FrameLayout host;
    private final AdInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resume = this::resumeOwner;

    private final SplashAdWait wait;

    private StartupSplashAd(Activity owner, FrameLayout host, AdInteractionListener listener) {
        this.owner = owner;
        this.host = host;
        this.listener = listener;
        // The wait gets a scheduler backed by this request's handler, plus three actions: cancel
        // the SDK ad and clear and hide the host, complete with error -8 for a timeout, or
        // complete with a normal end.
        wait = new SplashAdWait(new SplashAdWait.Scheduler() {
            @Override public void postDelayed(Runnable task, long delayMs) { handler.postDelayed(task, delayMs); }
            @Override public void remove(Runnable task) { handler.removeCallbacks(task); }
        },
                () -> {
                    ADManager.getSharedInstance().cancelSplashScreenAd(owner);
                    if (host != null) { host.removeAllViews(); host.setVisibility(View.GONE); }
                },
                () -> complete(() -> listener.onAdShowError(-8, "splash wait timed out")),
                () -> complete(listener::onAdShowEnd));
    }

    /**
     * Runs from a post made in onActivityResumed. A finishing or destroyed owner is cancelled
     * instead of resumed.
     */
    private void resumeOwner() { if (owner.isFinishing() || owner.isDestroyed()) cancel(owner); else wait.resume(); }

    public static void request(Activity activity, FrameLayout host, List<Integer> slots, int mode,
                               AdInteractionListener listener) {
        // Any earlier request for the same Activity is dropped first. A finishing or destroyed
        // Activity gets no request and no callback.
        cancel(activity);
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (host != null) host.setVisibility(View.VISIBLE);
        StartupSplashAd request = new StartupSplashAd(activity, host, listener);
        REQUESTS.put(activity, request);
        activity.getApplication().registerActivityLifecycleCallbacks(request);
        request.wait.start();
        // A RuntimeException from the SDK is reported as error -7, through the same finish path as
        // an SDK error.
        try {
            ADManager.getSharedInstance().requestSplashScreenAd(activity, host, slots, mode, request);
        } catch (RuntimeException ignored) {
            request.onAdShowError(-7, "splash request failed");
        }
    }

    /**
     * Stops the wait and detaches; this method calls no listener method itself.
     */
    public static void cancel(Activity activity) {
        StartupSplashAd request = REQUESTS.get(activity);
        if (request == null) return;
        request.wait.cancel();
        request.detach();
    }

    private void detach() {
        // The identity check keeps a newer request for the same Activity in the map.
        if (REQUESTS.get(owner) == this) REQUESTS.remove(owner);
        owner.getApplication().unregisterActivityLifecycleCallbacks(this);
        // Removes only posts made on this request's own handler, such as a queued resume or a wait
        // timer.
        handler.removeCallbacksAndMessages(null);
    }

    private void complete(Runnable action) {
        // Detaches first. The listener then runs only while the owner is neither finishing nor
        // destroyed.
        detach();
        if (!owner.isFinishing() && !owner.isDestroyed()) action.run();
    }

    private void ui(Runnable action) {
        // SDK callbacks may arrive on any thread; this keeps all access to the wait and the
        // listener on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run(); else handler.post(action);
    }

    private void finish(Runnable action) { ui(() -> wait.finish(() -> complete(action))); }

    /**
     * Non-final events reach the listener only while wait.active() returns true.
     */
    private void forward(Runnable action) {
        ui(() -> {
            if (wait.active()) action.run();
        });
    }

    @Override public void onAdShowError(int code, String message) { finish(() -> listener.onAdShowError(code, message)); }
    @Override public void onAdShowEnd() { finish(listener::onAdShowEnd); }
    @Override public void onSkippedAd() { finish(listener::onSkippedAd); }
    /**
     * The start event is passed on only when wait.shown() returns true.
     */
    @Override public void onAdShowStart() { ui(() -> { if (wait.shown()) listener.onAdShowStart(); }); }
    @Override public void onAdClicked() { forward(listener::onAdClicked); }
    @Override public void onDownloadTipsDialogShow() { forward(listener::onDownloadTipsDialogShow); }
    @Override public void onDownloadTipsDialogDismiss() { forward(listener::onDownloadTipsDialogDismiss); }
    @Override public void onDownloadTipsDialogCancel() { forward(listener::onDownloadTipsDialogCancel); }

    @Override public void onActivityResumed(Activity activity) { if (activity == owner) handler.post(resume); }
    @Override public void onActivityPaused(Activity activity) {
        // A resume that has not run yet is dropped before the wait is paused.
        if (activity == owner) { handler.removeCallbacks(resume); wait.pause(); }
    }
    /**
     * Destroying the owner cancels the request without calling the listener directly.
     */
    @Override public void onActivityDestroyed(Activity activity) { if (activity == owner) cancel(owner); }
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
}
