/*
 * Shows an ad on a separate screen and finishes itself when the ad is done. Each creation bumps a
 * stored launch counter. Every ADS_TIMES-th launch shows an image banner with a countdown, when
 * SplashUtil.shouldShowAd allows. Otherwise a startup ad is requested if SplashUtil.shouldSplashAd
 * allows, and if neither applies the activity finishes at once. The finish override always cancels
 * the startup ad.
 */
package com.melnetro.zenvevel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.utils.SpUtils;
import com.calsarix.openset.AdInteractionListener;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.MarketUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.SplashUtil;
import com.melnetro.zenvevel.utils.StartupSplashAd;
import com.melnetro.zenvevel.widget.SplashCountDownView;

public class SplashAdActivity extends AppCompatActivity {
    private SplashCountDownView splashCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        setTheme(R.style.AppTheme_TranslucentStatus_Splash);
        splashCount =  findViewById(R.id.splash_count);
        // Example: a stored count of 5 becomes 6, and with ADS_TIMES at 3, 6 % 3 == 0 chooses the
        // banner. The ADS_TIMES > 0 check runs first, so the modulo is never taken by zero.
        int num = SpUtils.getInt(this,"splash_ad_number");
        num++;
        SpUtils.putInt(this,"splash_ad_number", num);
        if(ApolloConfig.ADS_TIMES > 0 && num % ApolloConfig.ADS_TIMES == 0 && SplashUtil.shouldShowAd()){
            splashCount.setVisibility(View.VISIBLE);
            // The countdown runs one step per second. With ADS_TIMES at 3 it counts 3 over 3000
            // ms, and the activity finishes when the animation ends.
            splashCount.setMaxCount(ApolloConfig.ADS_TIMES);
            splashCount.setDuration(ApolloConfig.ADS_TIMES * 1000L);
            splashCount.start(new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    finish();
                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    super.onAnimationEnd(animation, isReverse);
                }
            });
            showViewAd();
        }else if(SplashUtil.shouldSplashAd()){
            splashCount.setVisibility(View.GONE);
            // Unlike the launch screen, a click here finishes the activity, as do the end, error
            // and skip callbacks.
            StartupSplashAd.request(this, findViewById(R.id.fl_ad), ApolloConfig.AndroidSplashScreenAds, ApolloConfig.ADS_DISPLAYMODE, new AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    finish();
                }

                @Override
                public void onAdShowError(int i, String s) {
                    finish();
                }

                @Override
                public void onAdShowEnd() {
                    finish();
                }

                @Override
                public void onAdShowStart() {
                    // Stores the show time under "show_ad_time", the same key the launch screen
                    // writes.
                    SPUtil.put(MyApp.getInstance(),"show_ad_time",System.currentTimeMillis());
                    findViewById(R.id.ad_constraintlayout_group).setVisibility(View.VISIBLE);
                }

                @Override
                public void onSkippedAd() {
                    finish();
                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogShow() {

                }
            });
        }else {
            finish();
        }

    }

    @Override
    public void finish() {
        StartupSplashAd.cancel(this);
        super.finish();
    }

    /**
     * Takes its banner from SplashUtil.getSplashInfo and sets no placeholder or fallback, so the
     * image stays empty until Glide loads it.
     */
    private void showViewAd() {
        BannerInfo bannerInfo = SplashUtil.getSplashInfo();
        FrameLayout fllayout = findViewById(R.id.fl_ad);
        fllayout.removeAllViews();
        fllayout.setVisibility(View.VISIBLE);
        ImageView bg = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bg.setLayoutParams(layoutParams);
        bg.setAdjustViewBounds(true);
        GlideApp.with(bg).load(bannerInfo.cnImage)
                .into(bg);

        fllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarketUtils.getTools().startMarket(SplashAdActivity.this,bannerInfo);
            }
        });
        fllayout.addView(bg);
    }
}
