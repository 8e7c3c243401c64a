package com.melnetro.zenvevel.utils.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnetro.zenvevel.app.AppConfig;

/**
 * One-second countdown on the main thread. It starts from the remaining time saved by the last
 * grab-chat (AppConfig.getGrapChatRemaining) when there is one, otherwise from
 * DEFAULT_TOTAL_SECONDS, and ticks down to 0: the listener gets each value, 0 included, with the
 * starting total.
 */
public class CountdownTimer {

    public interface OnTickListener {
        void onTick(int countDown, int total);
    }

    public static final int DEFAULT_TOTAL_SECONDS = 30;
    private static final long TICK_MILLIS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTickListener mListener;
    private int mTotal;
    private int mRemaining;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemaining--;
            notifyTick();
            if (mRemaining > 0) {
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public CountdownTimer(Context context) {
    }

    public void setTickListener(OnTickListener listener) {
        mListener = listener;
    }

    /**
     * Starts (or restarts) the countdown and reports the starting value at once.
     */
    public void start() {
        mHandler.removeCallbacks(mTick);
        int saved = AppConfig.getGrapChatRemaining();
        mTotal = saved > 0 ? saved : DEFAULT_TOTAL_SECONDS;
        mRemaining = mTotal;
        notifyTick();
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    private void notifyTick() {
        if (mListener != null) mListener.onTick(mRemaining, mTotal);
    }
}
