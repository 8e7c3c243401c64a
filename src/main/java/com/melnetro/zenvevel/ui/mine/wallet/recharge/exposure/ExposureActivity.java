/*
 * Screen for buying exposure either by spending diamonds or by watching a rewarded video. On start
 * it fades a placeholder shadow into a progress view, asks the server whether a video option is
 * offered, and loads the wallet. When wallet info arrives through showMineWalletInfo it requests
 * the exposure product, and fillProduct compares price with balance to set the buy button's label
 * and tag. A purchase or a granted video reward finishes with RESULT_OK and a "type" extra. A
 * recharge round trip reloads the wallet so the button is re-evaluated.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.calsarix.openset.ADManager;
import com.calsarix.openset.AdSDKInitUtil;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.databinding.ActivityExposureBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.OwnedAdRewardListener;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

public class ExposureActivity extends MvpActivity<ActivityExposureBinding, ExposureContract.ExposureView, ExposurePresenter>
        implements ExposureContract.ExposureView {
    /**
     * Set by showMineWalletInfo and read by fillProduct; it is null until the first wallet result,
     * so fillProduct depends on that ordering.
     */
    private MineWalletInfo mMineWalletInfo;
    /**
     * The exposure product last loaded; buyCount sends its code and does nothing while it is null.
     */
    private PayDrillProductInfo mPayDrillProductInfo;
    private AnimatorSet mAnimatorSet;

    private static final int REQUEST_CODE_RECHARGE = 1001; // 充值的请求码
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002; // 免费充值的请求码
    /**
     * Kept so setVideo can tell whether an ad request is still in progress and ignore repeated
     * taps.
     */
    private OwnedAdRewardListener activeReward;

    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, ExposureActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    public static void start(Fragment fragment, Context context, int requestCode) {
        Intent starter = new Intent(context, ExposureActivity.class);
        fragment.startActivityForResult(starter, requestCode);
    }

    private int type = 1;    //默认付费增加,2视频增加
    private Boolean mRechargeSuccess;  // 是否在当前页面充值成功

    @Override
    public ActivityExposureBinding getContentView() {
        return ActivityExposureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setProgressViewCancelable(false);
        // The shadow fades from opaque to transparent and is then removed from layout with GONE.
        // The progress view is made visible as its fade-in starts and begins its own animation
        // only once fully opaque.
        ObjectAnimator hideShadowAnimator = ObjectAnimator.ofFloat(mBinding.exposureProgressShadow, View.ALPHA, 1f, 0f);
        hideShadowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.exposureProgressShadow.setVisibility(View.GONE);
            }
        });
        ObjectAnimator showProgressAnimator = ObjectAnimator.ofFloat(mBinding.exposureProgressView, View.ALPHA, 0f, 1f);
        showProgressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.exposureProgressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.exposureProgressView.start();
            }
        });
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(hideShadowAnimator, showProgressAnimator);
        mAnimatorSet.setDuration(500);
        // Starting through post delays the animation until the shadow view has been laid out and
        // attached.
        mBinding.exposureProgressShadow.post(() -> mAnimatorSet.start());
        RetrofitManager.getService()
                .getAd(7)
                .compose(RxCommon.<JSONObject>rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        if (jsonObject.getBooleanValue("isAd")) { // 开启, 可能会显示
                            // number and total are shown as a count in the label: number 2 and
                            // total 5 give "(2/5)" and a visible button, while 5 of 5 or a total
                            // of 0 hides it.
                            int number = jsonObject.getIntValue("number");
                            int total = jsonObject.getIntValue("total");
                            if (number < total && total > 0) { // 还剩次数,显示按钮
                                mBinding.tvChatExposureSeeVideo.setVisibility(View.VISIBLE);
                                mBinding.tvChatExposureSeeVideo.setText("看视频，免费曝光" + "(" + number + "/" + total + ")");
                            } else { // 剩余次数小于1, 不显示
                                mBinding.tvChatExposureSeeVideo.setVisibility(View.GONE);
                            }
                        } else { // 不开启, 不显示
                            mBinding.tvChatExposureSeeVideo.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        mBinding.tvChatExposureSeeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVideo();
            }
        });
        mBinding.txtBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyCount();
            }
        });
        mBinding.fytContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickOutSide();
            }
        });
        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickOutSide();
            }
        });
    }

    @Override
    public ExposurePresenter createPresenter() {
        return new ExposurePresenter(this);
    }

    @Override
    public void initData() {
        setProgressViewCancelable(false);
        presenter.queryMineWalletInfo();
    }

    /**
     * 设置为播放视频
     */
    public void setVideo() {
        if (activeReward != null && activeReward.isCurrent()) {
            // 执行到这里说明被重复点击, 直接返回,防止多次请求读秒
            return;
        }
        // The progress view shown here is hidden again by whichever callback ends the ad attempt:
        // onShown, onClosed or onFailed.
        showProgressView();
        activeReward = new OwnedAdRewardListener(this) {
            @Override
            protected void onClosed() {
                hideProgressView();
            }

            @Override
            protected void onRewardResult(String s) {
                // type is switched to 2 before building the result so the caller can tell a video
                // reward from a paid purchase.
                type = 2;
                Intent intent = new Intent();
                intent.putExtra("type", type);
                ExposureActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onShown() {
                hideProgressView();
            }

            @Override
            protected void onFailed() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }
        };
        // Google-channel builds use showVideoAd with the ad code id from AdSDKInitUtil, and other
        // channels use showVideoMatchLight; both get the same reward listener.
        if (PayUtils.getInstance(this).isGoogle()) { // 是谷歌渠道
            ADManager.getSharedInstance().showVideoAd(this, AdSDKInitUtil.getCodeId(5),
                    MyApp.getInstance().getTalkId(), activeReward);
        } else {
            ADManager.getSharedInstance().showVideoMatchLight(this,
                    MyApp.getInstance().getTalkId(), activeReward);
        }
    }

    /**
     * 点击区域外关闭
     */
    public void clickOutSide() {
        finish();
    }

    /**
     * 购买次数
     */
    public void buyCount() {
        //判断是否有充分的钻石开启
        if (null != mBinding.txtBuy.getTag()) {
            // The tag is written only by fillProduct, so before the product loads it is null and a
            // tap does nothing; true means the balance covers the price.
            if ((boolean) mBinding.txtBuy.getTag()) {
                if (mPayDrillProductInfo != null) {
                   presenter.buyExposure(mPayDrillProductInfo.code, 4, 16);
                }
            } else {
                //去充值
                AppCountInfoManage.addExposurePaidCount();
                RechargeDialogActivity.startDialog(ExposureActivity.this,
                        REQUEST_CODE_RECHARGE,
                        1);
            }
        }
    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo wrapInfo) {
        // showMineWalletInfo requests the product after storing the wallet, so a wallet reload
        // after recharging also re-labels this button.
        mPayDrillProductInfo = wrapInfo.getExposureProduct();
        mBinding.txtCount.setText(String.valueOf(mPayDrillProductInfo.unitPrice));
        // An inclusive comparison: with a price of 10 and a balance of 10, the user can buy.
        if (mPayDrillProductInfo.unitPrice <= mMineWalletInfo.totalPrice) {
            mBinding.txtBuy.setText(R.string.match_super_buy_now);
            mBinding.txtBuy.setTag(true);
        } else {
            mBinding.txtBuy.setText(R.string.match_super_go_recharge);
            mBinding.txtBuy.setTag(false);
        }
    }

    @Override
    public void buySuccess() {
        // A diamond purchase returns the field's default type, so callers see the paid path.
        AppCountInfoManage.addMatchexposurePayCount();
        putResult();
        Intent intent = new Intent();
        intent.putExtra("type", type);
        ExposureActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void putResult() {
        // Only an explicit true counts. null (no recharge started here) and false both skip the
        // follow-up, because the failed-recharge case already runs it in onActivityResult.
        if (null != mRechargeSuccess && mRechargeSuccess) {
            // 当前页面充值成功
            RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation runs the same follow-up as a purchase but sets no result intent.
        putResult();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops the fades from touching views of a finished activity.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo walletInfo) {
        mMineWalletInfo = walletInfo;
        presenter.queryPayProduct();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled recharge dialog changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_RECHARGE:
                    // After a paid recharge the wallet is reloaded so the new balance can switch
                    // the button to buy. The success flag defers the bind-phone-or-email check to
                    // putResult when the screen closes; otherwise that check runs right away.
                    if (SelectPayTypeActivity.paySuccess(data)) {
                        presenter.queryMineWalletInfo();
                        mRechargeSuccess = true;
                    } else {
                        mRechargeSuccess = false;
                        RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                    }
                    break;
                case REQUEST_CODE_RECHARGE_FREE:
                    presenter.queryMineWalletInfo();
                    break;
            }
        }
    }
}
