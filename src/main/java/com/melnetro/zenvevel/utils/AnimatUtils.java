/*
 * Plays a springy pop-in on a view. A rebound spring starts at 0.8 and settles at 1.0 with tension
 * 100 and friction 8, and each update sets the view's X and Y scale.
 */
package com.melnetro.zenvevel.utils;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class AnimatUtils {

    //弹性  //缩放
    public static void addSpringAnim(final View view) {
        Spring mSpring = SpringSystem.create().createSpring();
        mSpring.setCurrentValue(0.8f);
        mSpring.setSpringConfig(new SpringConfig(100, 8));
        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);

                float val = (float) spring.getCurrentValue();
                view.setScaleX(val);
                view.setScaleY(val);

            }
        });

        // Setting the end value starts the motion, so it comes after the listener is attached.
        mSpring.setEndValue(1.0F);
    }

}
