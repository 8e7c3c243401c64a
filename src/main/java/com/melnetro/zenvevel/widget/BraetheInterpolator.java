/*
 * Breathing easing curve: progress is scaled to 0..6, rises by a sine from 0 to 1 over the first
 * third, then falls as a squared sine from 1 back to 0; progress 1 gives 0.
 */
package com.melnetro.zenvevel.widget;

import android.animation.TimeInterpolator;

public class BraetheInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        input = 6.0F * input;
        if (0 <= input && input < (1 - 0.6666666F) * 6) {
            return (float) (0.5 + 0.5 * Math.sin((3.1416F / (6 * 0.33333334F)) * (input - (6 * 0.33333334F / 2.0F) - 0)));
        } else if ((1 - 0.6666666F) * 6 <= input && input < 6) {
            return (float) Math.pow((0.5 + 0.5 * Math.sin((3.1416F / (0.6666666F * 6)) * (input - 2.6666667F * 6 / 2.0F - 0))), 2);
        } else {
            return 0;
        }
    }
}
