/*
 * Binds the splash screen's countdown view so that a tap calls the activity's skipSplash, and
 * removes that binding again on unbind; the one-argument constructor searches from the activity's
 * whole window decor view.
 */
package com.melnetro.zenvevel.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    private View viewSplashCount;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.splash_count, "method 'skipSplash'");
        viewSplashCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipSplash();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSplashCount.setOnClickListener(null);
        viewSplashCount = null;
    }
}
