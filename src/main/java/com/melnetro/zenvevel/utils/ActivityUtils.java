package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnetro.zenvevel.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order (last = top), fed by the lifecycle callbacks
 * that register(Application) installs. An activity enters the stack in onCreate and leaves it in
 * onDestroy, so a finishing activity stays listed until it is destroyed.
 */
public class ActivityUtils {

    private static final List<Activity> sActivities = new ArrayList<>();
    private static Application sApplication;

    private static final Application.ActivityLifecycleCallbacks sCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { add(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { remove(activity); }
            };

    /**
     * Installs the lifecycle callbacks. Called once from the Application's onCreate; a second
     * call for the same application does nothing.
     */
    public static synchronized void register(Application application) {
        if (sApplication == application) return;
        if (sApplication != null) sApplication.unregisterActivityLifecycleCallbacks(sCallbacks);
        sApplication = application;
        application.registerActivityLifecycleCallbacks(sCallbacks);
    }

    private static synchronized void add(Activity activity) {
        sActivities.remove(activity);
        sActivities.add(activity);
    }

    private static synchronized void remove(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * The top activity that is not finishing; when every listed one is finishing, the top one.
     * Null when no activity is alive.
     */
    public static synchronized Activity currentActivity() {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /**
     * True when a live, not finishing instance of the class is in the stack.
     */
    public static synchronized boolean containsActivity(Class<?> cls) {
        for (Activity activity : sActivities) {
            if (activity.getClass() == cls && !activity.isFinishing()) return true;
        }
        return false;
    }

    /**
     * The topmost live instance of the class, or null.
     */
    public static synchronized Activity getActivity(Class<?> cls) {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i);
            if (activity.getClass() == cls && !activity.isFinishing()) return activity;
        }
        return null;
    }

    /**
     * Unwraps the view's context down to its Activity; null for a view outside any activity.
     */
    public static Activity getActivityFromView(View view) {
        if (view == null) return null;
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    public static synchronized void finishAllActivityWithOutMainActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!(activity instanceof MainActivity) && !activity.isFinishing()) activity.finish();
        }
    }

    public static synchronized void finishActivityWithClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Number of live activities in the same task as the given one (the given one included while
     * it is still listed).
     */
    public static synchronized int getActivityStack(Activity activity) {
        int taskId = activity.getTaskId();
        int count = 0;
        for (Activity item : sActivities) {
            if (item.getTaskId() == taskId && !item.isFinishing()) count++;
        }
        return count;
    }

    /**
     * Position of the activity counted from the top: 0 for the top one, 1 for the one right
     * below it. Finishing activities are not counted; -1 when the activity is not listed.
     */
    public static synchronized int getActivityStackIndex(Activity activity) {
        int index = 0;
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity item = sActivities.get(i);
            if (item == activity) return index;
            if (!item.isFinishing()) index++;
        }
        return -1;
    }

    /**
     * Brings the app to the front: the existing task when one is alive, otherwise a fresh start
     * through the launcher activity.
     */
    public static void luanchCurrentApp(Context context) {
        Context appContext = context.getApplicationContext();
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        appContext.startActivity(intent);
    }
}
