/*
 * Decides whether feedback log upload work may still proceed. The owner is held only weakly, so
 * the scope never keeps an Activity or other host alive.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * 反馈上传日志的作用域：提交完成后一直有效，否则跟随宿主的生命周期。
 */
public final class FeedbackUploadLogScope {

    private final WeakReference<Object> owner;
    /**
     * Volatile so that a flag set on one thread is seen by isActive on another.
     */
    private volatile boolean submitted;

    public FeedbackUploadLogScope(Object owner) {
        this.owner = new WeakReference<>(owner);
    }

    /**
     * The flag latches only while the owner is alive; once set, isActive stays true even after the
     * owner is collected or destroyed, and a call made after the owner is gone has no effect.
     */
    public void completeSubmission() {
        if (ownerActive()) {
            submitted = true;
        }
    }

    public boolean isActive() {
        return submitted || ownerActive();
    }

    /**
     * The owner counts as gone if it was collected, is an Activity that is finishing or destroyed,
     * or is a LifecycleOwner in DESTROYED. An object that is both gets both checks, and any other
     * referenced object counts as alive.
     */
    private boolean ownerActive() {
        Object current = owner.get();
        if (current == null) {
            return false;
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        if (current instanceof LifecycleOwner) {
            return ((LifecycleOwner) current).getLifecycle().getCurrentState()
                    != Lifecycle.State.DESTROYED;
        }
        return true;
    }
}
