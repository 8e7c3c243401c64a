/*
 * Switches a view to a hardware layer while an animator runs and back to no layer when it ends.
 * The view is held weakly, so the listener does not keep it alive; once the view has been
 * collected, both callbacks do nothing.
 */
package com.melnetro.zenvevel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class HardWareAnimatorListener extends AnimatorListenerAdapter {
    private WeakReference<View> mView;

    public HardWareAnimatorListener(View mView) {
        this.mView = new WeakReference<View>(mView);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (mView.get() != null) {
            mView.get().setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (mView.get() != null) {
            mView.get().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
