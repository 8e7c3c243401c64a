package com.melnetro.zenvevel.utils;

import android.os.CountDownTimer;

/**
 * Countdown in fixed ticks; subclasses implement onTick and onFinish.
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
