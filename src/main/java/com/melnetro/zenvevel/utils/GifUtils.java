/*
 * Finds the Activity that hosts a view and passes both to ParticleAnimUtils.showMomentsLikeAnim.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.view.View;

public class GifUtils {
    public static void showLikeGif(View targetView) {
        Activity activity = ActivityUtils.getActivityFromView(targetView);
        ParticleAnimUtils.showMomentsLikeAnim(activity, targetView);
    }

    /**
     * Declares a single no-argument callback for the end of an animation.
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
