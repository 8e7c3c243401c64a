/*
 * Keeps at most one progress overlay for the whole app, tied to the activity that was current when
 * it was shown. The first show registers lifecycle callbacks on the application, and when the
 * owning activity stops or is destroyed the overlay is hidden. Showing on a different activity
 * hides the old overlay first. Every entry point is synchronized on the class because all state is
 * static and shared.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melnetro.zenvevel.widget.ProgressView;

/**
 * 加载提示工具
 */
public class ProgressViewUtil {

    /**
     * Set together with progressOwner and cleared together with it in hideProgressView's finally
     * block.
     */
    private static ProgressView mProgressView;
    private static Activity progressOwner;
    private static Application registeredApplication;

    private static final Application.ActivityLifecycleCallbacks lifecycle =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityStopped(Activity activity) { release(activity); }
                @Override public void onActivityDestroyed(Activity activity) { release(activity); }
            };

    private static synchronized void release(Activity activity) {
        // The identity check means stopping some other activity leaves the current overlay alone.
        if (progressOwner == activity) hideProgressView();
    }

    /**
     * 显示加载提示
     */
    public static synchronized void showProgressView() {
        try {
            final Activity activity = ActivityUtils.currentActivity();
            // Returning here also skips lifecycle registration, so nothing is registered until a
            // live activity exists.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
            // Registration happens once per process, because registeredApplication is never reset.
            if (registeredApplication == null) {
                registeredApplication = activity.getApplication();
                registeredApplication.registerActivityLifecycleCallbacks(lifecycle);
            }
            // Moving to a new activity drops the old overlay, so a view is never shown on two
            // screens.
            if (progressOwner != activity) hideProgressView();
            if (mProgressView == null) {
                mProgressView = new ProgressView();
                progressOwner = activity;
            }
            // A repeat call for the same activity reuses the existing view and shows it again.
            mProgressView.showImmersiveSticky(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void hideProgressView() {
        try {
            if (null != mProgressView) mProgressView.hide();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing in finally means that even if hide throws, the next show builds a fresh
            // view.
            mProgressView = null; progressOwner = null;
        }
    }

}
