package com.melnetro.zenvevel.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.LayoutMatchScannerViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Scanner shown on the match page while the first cards load: the user's avatar in the middle of
 * a sweeping radar beam, with city dots blinking on the map. start shows it and begins scanning,
 * stop ends the scan and hides it. While the page is not active a running scan is paused.
 */
public class MatchScannerView extends FrameLayout {

    private final LayoutMatchScannerViewBinding mBinding;
    private final List<ObjectAnimator> mDotAnimators = new ArrayList<>();
    private boolean mScanning;
    private boolean mPageActive = true;

    public MatchScannerView(Context context) {
        this(context, null);
    }

    public MatchScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutMatchScannerViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public boolean isScanning() {
        return mScanning;
    }

    public void start() {
        mScanning = true;
        setVisibility(VISIBLE);
        loadAvatar();
        if (mPageActive) {
            runAnimations();
        }
    }

    public void stop() {
        mScanning = false;
        mBinding.ivMatchScanner.stopScan();
        for (ObjectAnimator animator : mDotAnimators) {
            animator.cancel();
        }
        mDotAnimators.clear();
        setVisibility(GONE);
    }

    /**
     * Pauses the scan while the page is hidden or paused and resumes it when it is back.
     */
    public void setPageActive(boolean active) {
        mPageActive = active;
        if (!mScanning) {
            return;
        }
        if (active) {
            runAnimations();
        } else {
            mBinding.ivMatchScanner.pauseScan();
            for (ObjectAnimator animator : mDotAnimators) {
                animator.pause();
            }
        }
    }

    private void runAnimations() {
        mBinding.ivMatchScanner.startScan();
        if (mDotAnimators.isEmpty()) {
            View[] dots = {mBinding.cityLondonDot, mBinding.cityNewYorkDot, mBinding.cityPetersburgDot,
                    mBinding.citySydneyDot, mBinding.cityTokyoDot};
            for (int i = 0; i < dots.length; i++) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(dots[i], View.ALPHA, 1f, 0.2f);
                animator.setDuration(800);
                // The dots blink one after another rather than together.
                animator.setStartDelay(i * 300L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                mDotAnimators.add(animator);
            }
        } else {
            for (ObjectAnimator animator : mDotAnimators) {
                animator.resume();
            }
        }
    }

    private void loadAvatar() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadPortraitThumb())) {
            Glide.with(this).load(userInfo.getHeadPortraitThumb()).placeholder(userInfo.getPlaceHolder())
                    .into(mBinding.ivMatchScannerAvatar);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : mDotAnimators) {
            animator.cancel();
        }
        mDotAnimators.clear();
        super.onDetachedFromWindow();
    }
}
