package com.melnetro.zenvevel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Opens and closes the home filter: the dimmed container fades in while the panel slides down
 * from above the screen, and the reverse on close, after which the container is hidden.
 */
public class HomeFilterAnimator {

    private static final long DURATION = 250;

    private final LinearLayout mContainer;
    private final ScrollView mPanel;
    private final LinearLayout mContent;
    private AnimatorSet mAnimator;

    public HomeFilterAnimator(LinearLayout container, ScrollView panel, LinearLayout content) {
        mContainer = container;
        mPanel = panel;
        mContent = content;
    }

    public void show() {
        cancel();
        mContainer.setVisibility(View.VISIBLE);
        mContainer.setAlpha(0f);
        // The panel is measured once laid out; until then the content's height stands in.
        int height = mPanel.getHeight() > 0 ? mPanel.getHeight() : mContent.getHeight();
        mPanel.setTranslationY(-height);
        mAnimator = new AnimatorSet();
        mAnimator.playTogether(
                ObjectAnimator.ofFloat(mContainer, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(mPanel, View.TRANSLATION_Y, -height, 0f));
        mAnimator.setDuration(DURATION);
        mAnimator.start();
    }

    public void hide() {
        if (mContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        cancel();
        int height = mPanel.getHeight();
        mAnimator = new AnimatorSet();
        mAnimator.playTogether(
                ObjectAnimator.ofFloat(mContainer, View.ALPHA, mContainer.getAlpha(), 0f),
                ObjectAnimator.ofFloat(mPanel, View.TRANSLATION_Y, mPanel.getTranslationY(), -height));
        mAnimator.setDuration(DURATION);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    mContainer.setVisibility(View.GONE);
                    mContainer.setAlpha(1f);
                    mPanel.setTranslationY(0f);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Stops any running animation; the views stay where they are.
     */
    public void dispose() {
        cancel();
    }

    private void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
