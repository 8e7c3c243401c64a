/*
 * Shows a recommended anchor as an incoming-call style screen and lets the user reject or accept.
 * Accepting asks for audio permission, then checks the cached wallet balance against the anchor's
 * order price. Once the presenter returns an order number, it opens the call screen and closes
 * itself. A chain of animators makes the avatar pulse until the activity is destroyed, and a
 * delayed handler message closes the page after 30 seconds.
 */
package com.melnetro.zenvevel.ui.chat.video.recommend;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.databinding.ActivityAnchorRecommendBinding;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import java.io.Serializable;

/**
 * 主播推荐
 */
public class AnchorRecommendActivity extends MvpActivity<ActivityAnchorRecommendBinding, AnchorRecommendContract.View, AnchorRecommendPresenter> implements
        AnchorRecommendContract.View, View.OnClickListener {

    public static final String USER_KEY = "USER";

    private MineWalletInfo mMineWalletInfo;
    private AnchorInfo anchorInfo;
    /**
     * Request code for the recharge dialog; onActivityResult matches it to re-query the wallet
     * after a successful top-up.
     */
    public static int REQUEST_CODE_RECHARGE = 111;


    /**
     * Launches from whatever ActivityUtils reports as the current activity and passes the anchor
     * as a Serializable extra.
     */
    public static void start(AnchorInfo anchorInfo) {
        Intent intent = new Intent(ActivityUtils.currentActivity(), AnchorRecommendActivity.class);
        intent.putExtra(USER_KEY, anchorInfo);
        ActivityUtils.currentActivity().startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ActivityAnchorRecommendBinding getContentView() {
        return ActivityAnchorRecommendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEvent() {
        mBinding.ivVideoCallReject.setOnClickListener(this);
        mBinding.ivVideoCallAccept.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initData() {
        handler.sendEmptyMessageDelayed(111, 30000);//30s后自动关闭页面
        // Starts from the shared cached wallet, which may be null, then replaces it whenever the
        // wallet subject publishes; addSubscribe ties the subscription to this activity.
        mMineWalletInfo = MineWalletPresenter.getMineWalletInfo();
        addSubscribe(presenter.getMineWalletInfoSubject().subscribe(info -> mMineWalletInfo = info.wallet));
        Serializable serializable = getIntent().getSerializableExtra(USER_KEY);
        // Without the extra, anchorInfo stays null and the avatar and name are left as laid out.
        if (serializable != null) {
            anchorInfo = (AnchorInfo) serializable;
            Glide.with(this).load(anchorInfo.getHeadPortrait()).circleCrop().into(mBinding.ivVideoCallHead);
            mBinding.tvVideoCallName.setText(anchorInfo.getName());
        }
    }

    /**
     * Direction of the next pulse; flipped each time an animator ends, so the avatar alternates
     * between growing and shrinking.
     */
    private boolean isSmall2Big = true;
    /**
     * Base avatar size in pixels, taken from the head view's measured height once the window is
     * attached.
     */
    private int width;

    private boolean isStopAnimator = false;
    private ValueAnimator valueAnimator;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();//30s后停止
        }
    };

    @Override
    protected void onDestroy() {
        // The flag is set before cancel because cancelling a ValueAnimator also fires
        // onAnimationEnd, which calls starAnimat; with the flag set, that call resets the avatar
        // size instead of starting another pulse.
        isStopAnimator = true;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deferred by a post so the head view has been measured before its height is read as the
        // base size.
        mBinding.waveLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                width = mBinding.ivVideoCallHead.getMeasuredHeight();
                mBinding.waveLayout.start();
                starAnimat(isSmall2Big);
            }
        }, 1);
    }

    /**
     * Each call builds a fresh animator for one 2.1 second half-cycle, from 0.6 to 1.2 times width
     * or back; for a measured height of 200 that is 120 to 240 pixels. Each frame writes both
     * width and height so the avatar stays square.
     */
    public void starAnimat(boolean small2big) {
        valueAnimator = new ValueAnimator();
        if (isStopAnimator) {
            mBinding.ivVideoCallHead.getLayoutParams().width = width;
            mBinding.ivVideoCallHead.getLayoutParams().height = width;
            mBinding.ivVideoCallHead.requestLayout();
            return;
        }
        if (small2big) {
            valueAnimator.setIntValues((int) (width * 0.6), (int) (width * 1.2));
            valueAnimator.setDuration(2100);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
        } else {
            valueAnimator.setIntValues((int) (width * 1.2), (int) (width * 0.6));
            valueAnimator.setDuration(2100);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.ivVideoCallHead.getLayoutParams().width = (int) animation.getAnimatedValue();
                mBinding.ivVideoCallHead.getLayoutParams().height = (int) animation.getAnimatedValue();
                mBinding.ivVideoCallHead.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Flips the direction and starts the opposite half-cycle, which keeps the pulse
                // running until isStopAnimator is set.
                valueAnimator.cancel();
                isSmall2Big = !isSmall2Big;
                starAnimat(isSmall2Big);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }


    private void audioCall() {
        PermissionUtils.audioChat(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    startAudioCall();
                }
            }
        });
    }

    private void startAudioCall() {
        // With no wallet yet, it sends a query whose result re-enters here through
        // showMineWalletInfo; a blueDia balance below the order price opens recharge (for example,
        // 50 against 60); otherwise the order is created.
        if (mMineWalletInfo == null) {
            presenter.queryMineWalletInfo();
        } else if (mMineWalletInfo.blueDia < anchorInfo.getOrderPrice()) {
            RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 10, mMineWalletInfo.blueDia);
        } else {
            presenter.createAudioCallOrder(MyApp.getInstance().getUserInfo(), anchorInfo);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful top-up the wallet is re-queried, and showMineWalletInfo then retries
        // startAudioCall with the new balance.
        if (requestCode == REQUEST_CODE_RECHARGE && resultCode == RESULT_OK) {
            presenter.queryMineWalletInfo();
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.cantClick())
            return;
        switch (view.getId()) {
            case R.id.iv_video_call_reject://拒绝
                UMStatisticsManager.addVirtualAnchorRejection();
                finishSelf();
                break;
            case R.id.iv_video_call_accept://同意
                audioCall();
                UMStatisticsManager.addVirtualAnchorConnected();
                break;
        }
    }

    private void finishSelf() {
        finish();
    }

    @Override
    public AnchorRecommendPresenter createPresenter() {
        return new AnchorRecommendPresenter(this);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // Every wallet result delivered here leads straight into another balance check and call
        // attempt.
        mMineWalletInfo = mineWalletInfo;
        startAudioCall();
    }

    @Override
    public void createAudioCallOrderSuccess(String orderNum) {//获取orderNo后发起语音通话
        VideoCallActivity4.callOutAnchorRecommend(this, anchorInfo.getTalkId(), orderNum, anchorInfo.getOrderPrice(), anchorInfo.getName(), anchorInfo.getHeadPortrait());
        // Overriding the transition on both sides of finishSelf suppresses the call screen's enter
        // animation and this screen's exit animation.
        overridePendingTransition(0, 0);
        finishSelf();
        overridePendingTransition(0, 0);
    }
}
