/*
 * Runs a repeating pulse on one view: it scales from 0 to 1.8 and back to 0, rests, and loops
 * until stopped. The whole chain is built once in the constructor. The mIsRunning flag both blocks
 * duplicate starts and decides whether each finished cycle restarts.
 */
package com.melnetro.zenvevel.ui.chat.grapChat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ScalePulseAnimationSimple {

    private View mView;
    private AnimatorSet mAnimatorSet;
    private boolean mIsRunning = false;

    public ScalePulseAnimationSimple(View view) {
        this.mView = view;
        createAnimationChain();
    }

    private void createAnimationChain() {
        mAnimatorSet = new AnimatorSet();
        final ObjectAnimator scaleXup = ObjectAnimator.ofFloat(mView, "scaleX", 0.0F, 1.8F);
        final ObjectAnimator scaleYup = ObjectAnimator.ofFloat(mView, "scaleY", 0.0F, 1.8F);
        final AnimatorSet upAnimatorSet = new AnimatorSet();
        upAnimatorSet.playTogether(scaleXup, scaleYup);
        upAnimatorSet.setDuration(600);
        final ObjectAnimator scaleXNormal = ObjectAnimator.ofFloat(mView, "scaleX", 1.8F, 0.0F);
        final ObjectAnimator scaleYNormal = ObjectAnimator.ofFloat(mView, "scaleY", 1.8F, 0.0F);
        final AnimatorSet normalAnimatorSet = new AnimatorSet();
        normalAnimatorSet.playTogether(scaleXNormal, scaleYNormal);
        normalAnimatorSet.setDuration(600);
        // A 0-to-0 animator only adds a 2000 ms pause, so one cycle lasts 600 + 600 + 2000 = 3200
        // ms.
        final ValueAnimator delay_animator = ValueAnimator.ofFloat(0,0);
        delay_animator.setDuration(2000);
        mAnimatorSet.playSequentially(upAnimatorSet, normalAnimatorSet,delay_animator);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The loop comes from restarting the set on each end, not from a repeat count.
                if (mIsRunning)
                    mAnimatorSet.start();
            }
        });
    }

    public void start() {
        if (mIsRunning) return;
        mIsRunning = true;
        mView.setScaleX(1.0F);
        mView.setScaleY(1.0F);
        mAnimatorSet.start();
    }

    public void stop() {
        // The flag must be cleared before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise restart the loop.
        mIsRunning = false;
        if (mAnimatorSet!=null) mAnimatorSet.cancel();
        mView.setScaleX(1.0F);
        mView.setScaleY(1.0F);
    }
}
