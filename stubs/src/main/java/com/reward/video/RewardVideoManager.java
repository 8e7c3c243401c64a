// Stand-in for com.reward.video (ad library, not served): plays no video; the unlock video is
// reported shown, then ended with its reward, then closed.
package com.reward.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class RewardVideoManager {

    public interface Callback {
        void onShow();

        void onReward(String result);

        void onClose();

        void onError();
    }

    private static final String REWARD_UNLOCK = "unlock";
    private static final RewardVideoManager INSTANCE = new RewardVideoManager();

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        return INSTANCE;
    }

    /** Without an activity to play in, the video fails. */
    public void showUnlockVideo(Activity activity, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                callback.onError();
                return;
            }
            callback.onShow();
            callback.onReward(REWARD_UNLOCK);
            callback.onClose();
        });
    }
}
