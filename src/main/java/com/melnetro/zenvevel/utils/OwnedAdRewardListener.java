package com.melnetro.zenvevel.utils;

import android.app.Activity;

import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.app.MyApp;

import java.lang.ref.WeakReference;

/**
 * Ad-reward callback pinned to the user and screen that started the ad.
 * <p>
 * Callbacks are delivered only while the originating activity is alive and the
 * same account and session are still active.
 */
public abstract class OwnedAdRewardListener implements ADManager.OnADVideoListener {

    /**
     * Held weakly so that this listener does not keep a closed screen reachable; once the activity
     * is collected, dispatch drops every callback.
     */
    private final WeakReference<Activity> owner;
    /**
     * Account and session are captured when the listener is built, and isCurrent compares the live
     * values to these. A logout or session change in between stops all later callbacks.
     */
    private final String account = MyApp.getInstance().getTalkId();
    private final String session = FollowAction.sessionKey();
    private boolean shown;
    private boolean rewarded;
    private boolean terminal;

    protected OwnedAdRewardListener(Activity owner) {
        this.owner = new WeakReference<>(owner);
    }

    /** Called on the main thread while the originating screen and account are still current. */
    protected abstract void onShown();

    /** Called on the main thread with the identifier supplied by the ad SDK. */
    protected abstract void onRewardResult(String jobId);

    /** Called on the main thread when playback fails before a reward was granted. */
    protected abstract void onFailed();

    /** Called on the main thread when playback closes, regardless of reward state. */
    protected abstract void onClosed();

    @Override
    public final synchronized boolean isCurrent() {
        Activity activity = owner.get();
        return !terminal
                && activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && account != null
                && !account.isEmpty()
                && account.equals(MyApp.getInstance().getTalkId())
                && session.equals(FollowAction.sessionKey());
    }

    private void dispatch(Runnable callback) {
        Activity activity = owner.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // The lock keeps the state flags and the isCurrent check consistent with isCurrent
                // calls from other threads. The lock is reentrant, so the nested synchronized
                // isCurrent call is fine.
                synchronized (OwnedAdRewardListener.this) {
                    if (isCurrent()) {
                        callback.run();
                    }
                }
            });
        }
    }

    @Override
    public final void onVideoEnd(String jobId) {
        dispatch(() -> {
            // onVideoEnd and onVerifiedReward both come here. The flag makes onRewardResult fire
            // at most once, and a second jobId is ignored.
            if (!rewarded) {
                rewarded = true;
                onRewardResult(jobId);
            }
        });
    }

    @Override
    public final void onVerifiedReward(String jobId) {
        onVideoEnd(jobId);
    }

    @Override
    public final void onShow() {
        dispatch(() -> {
            // An onShow that arrives after the reward is ignored.
            if (!shown && !rewarded) {
                shown = true;
                onShown();
            }
        });
    }

    @Override
    public final void close() {
        dispatch(() -> {
            // terminal is set first, so isCurrent is already false inside onClosed and no later
            // callback gets through.
            terminal = true;
            onClosed();
        });
    }

    @Override
    public final void onError() {
        dispatch(() -> {
            // An error after the reward is ignored, so onFailed never follows onRewardResult.
            if (!rewarded) {
                terminal = true;
                onFailed();
            }
        });
    }
}
