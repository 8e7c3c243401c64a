/*
 * Shows a splash page that hosts an ad in the container fl and closes itself once the ad flow
 * settles. A delayed finish is posted for 3 seconds. If the ad starts showing, onAdShowStart
 * cancels that finish, and the end, error or skip callbacks close the page instead. A click on the
 * ad sets isClick, the next onPause turns it into isOnPause, and onResume then finishes the page
 * when the user comes back. onDestroy clears the pending finish, and the overridden finish removes
 * the exit animation on every path.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

/**
 * 启动页Activity
 * 不管广告是否展示成功
 * 都会关闭当前页面
 */
public class WelcomeActivity extends FragmentActivity {
    private FrameLayout fl;
    //界面进入后台的标记，回到前台后立刻finish当前界面
    private boolean isOnPause = false;
    /**
     * Set only by onAdClicked; onPause checks it, so leaving the app without clicking the ad does
     * not close the page on return.
     */
    private boolean isClick = false;
    /**
     * The no-arg Handler binds to the Looper of the thread that builds the activity, so the
     * delayed finish runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the splash style applies to the views inflated
        // from activity_welcome.
        setTheme(R.style.AppTheme_TranslucentStatus_Splash);
        setContentView(R.layout.activity_welcome);
        fl = findViewById(R.id.fl);
        //延迟3秒关闭当前页面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);

        // Everything after this point is driven by the listener's callbacks; fl is handed over as
        // the container the ad is shown in.
        ADManager.getSharedInstance().requestSplashScreenAd(this, fl, Arrays.asList(1, 2), 1, new AdInteractionListener() {
            @Override
            public void onAdShowStart() {
                //广告曝光
                findViewById(R.id.bottomlayout).setVisibility(View.VISIBLE);
                //广告开始展示后，取消3秒后的自动关闭
                if (handler != null) {
                    // With a null token every pending callback is removed, including the 3-second
                    // finish, so from here on only the ad callbacks or onResume close the page.
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAdShowEnd() {
                //广告展示结束
                finish();
            }

            @Override
            public void onAdShowError(int code, String message) {
                //广告展示出错
                finish();
            }

            @Override
            public void onAdClicked() {
                //广告被点击了
                isClick = true;
            }

            @Override
            public void onSkippedAd() {
                //跳过广告
                finish();
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁
        if (handler != null) {
            // Drops the delayed finish if it has not fired yet, so it cannot run against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Starts WelcomeActivity from the given activity with an explicit Intent that carries no
     * extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after an ad click followed by a pause, that is, the user left through the ad
        // and has now returned.
        if (isOnPause) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isClick) {
            isOnPause = true;
        }
    }

    @Override
    public void finish() {
        // Every close path goes through here, including the timer, the ad callbacks and onResume,
        // so passing 0 and 0 to overridePendingTransition removes the exit animation on all of
        // them.
        super.finish();
        //不需要动画
        overridePendingTransition(0, 0);

    }
}
