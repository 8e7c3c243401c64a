/*
 * Shows the chat exposure purchase screen and returns its outcome to the caller. Loading runs in a
 * fixed chain: queryMineWalletInfo leads to showMineWalletInfo, which calls queryPayProduct, which
 * leads to fillProduct. fillProduct reads the stored wallet, so it must come after it. The buy
 * button's tag picks between buying with the balance and opening recharge. A rewarded video is a
 * second way to buy, offered only while the server's ad quota remains. On success the result
 * carries the avatar's screen position and size, so the caller can run showExposureBoughtAnim.
 */
package com.melnetro.zenvevel.ui.chat.rongim.exposure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.calsarix.openset.ADManager;
import com.calsarix.openset.AdSDKInitUtil;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.databinding.ActivityChatExposureBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure.ExposureContract;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure.ExposurePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.OwnedAdRewardListener;

import de.hdodenhof.circleimageview.CircleImageView;

import melnetro.basecode.utils.ToastUtil;

/**
 * Description: 聊天曝光
 */
public class ChatExposureActivity extends MvpActivity<ActivityChatExposureBinding, ExposureContract.ExposureView, ExposurePresenter> implements ExposureContract.ExposureView {
    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002;

    private MineWalletInfo mMineWalletInfo;
    private PayDrillProductInfo mPayDrillProductInfo;
    /**
     * Null until a recharge returns RESULT_OK; true only if that recharge paid, and putResult acts
     * only on true.
     */
    private Boolean mRechargeSuccess;

    void setVideo() {
        // Stops a second ad request while the current listener is still active, for example after
        // a double tap.
        if (activeReward != null && activeReward.isCurrent()) return;
        showProgressView();
        activeReward = new OwnedAdRewardListener(this) {
            @Override
            protected void onClosed() {
                hideProgressView();
            }

            @Override
            protected void onRewardResult(String arg) {
                // A finished reward is handled the same way as a paid purchase.
                buySuccess();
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
        ADManager.getSharedInstance().showVideoAd(this, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_EXPOSURE_REWARD), MyApp.getInstance().getTalkId(), activeReward);
    }

    /**
     * Replaced on each new ad request; setVideo checks it so only one ad runs at a time.
     */
    private OwnedAdRewardListener activeReward;
    private void buy() {
        // The tag is set only in fillProduct, so clicks do nothing until the product and wallet
        // have loaded.
        if (mBinding.tvChatExposureBuy.getTag() != null) {
            // True means the balance covers the price, so buy at once; false sends the user to
            // recharge first.
            if ((boolean) mBinding.tvChatExposureBuy.getTag()) {
                if (mPayDrillProductInfo != null) {
                    presenter.buyExposure(mPayDrillProductInfo.code, 8, 18);
                }
            } else {
                BaiDuStatUtils.addChatExposureRecharge();//百度统计，聊天页面曝光气泡的充值按钮
                RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 1);
            }
        }
    }

    void close() {
        finishSelf();
    }

    @Override
    protected ActivityChatExposureBinding getContentView() {
        return ActivityChatExposureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        GlideApp.with(this).load(MyApp.getInstance().getUserInfo().getHeadPortrait()).into(mBinding.ivChatExposureAvatar);
    }

    @Override
    protected void initData() {
        // Converts the configured duration from milliseconds to whole minutes with integer
        // division; for example 1,800,000 ms shows as 30.
        mBinding.tvChatExposureInfo.setText(
                getString(R.string.chat_buy_exposure_info, String.valueOf(ApolloConfig.chat_exposure_duration / (1000 * 60)))
        );
        // A placeholder price, replaced by the product's unit price in fillProduct.
        mBinding.tvChatExposureDiamond.setText(String.valueOf(40));
        // Keeps the progress view from being cancelled while an ad is loading.
        setProgressViewCancelable(false);
        presenter.queryMineWalletInfo();

        // Reads isAd, number and total to decide whether the free-video button shows.
        RetrofitManager.getService().getAd(4).compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject s) {
                super.onSucceed(s);
                if (s.getBooleanValue("isAd")) {
                    boolean isHide = false;
                    int number = s.getIntValue("number");
                    int total = s.getIntValue("total");
                    // For example number 2 and total 3 shows the button with (2/3); number 3 and
                    // total 3 hides it.
                    if (number >= total) {
                        isHide = true;
                    } else if (total <= 0) {
                        isHide = true;
                    }
                    if (isHide) {
                        mBinding.tvChatExposureSeeVideo.setVisibility(View.GONE);
                    } else {
                        mBinding.tvChatExposureSeeVideo.setVisibility(View.VISIBLE);
                        mBinding.tvChatExposureSeeVideo.setText("看视频，免费曝光" + "(" + number + "/" + total + ")");
                    }
                } else {
                    mBinding.tvChatExposureSeeVideo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.tvChatExposureBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        mBinding.tvChatExposureSeeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideo();
            }
        });
        mBinding.ivChatExposureClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    @Override
    public ExposurePresenter createPresenter() {
        return new ExposurePresenter(this);
    }

    @Override
    public void buySuccess() {
        // The later setResult in buySucceed, which carries the avatar data, replaces the plain
        // RESULT_OK set here.
        putResult();
        setResult(Activity.RESULT_OK);
        buySucceed();
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo info) {
        mMineWalletInfo = info;
        presenter.queryPayProduct();
    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo data) {
        mPayDrillProductInfo = data.getChatExposureProduct();
        mBinding.tvChatExposureDiamond.setText(String.valueOf(mPayDrillProductInfo.unitPrice));
        // The buy-or-recharge decision compares the price with wallet.totalPrice. For example, a
        // price of 40 and a balance of 30 gives the recharge label and a false tag.
        if (mPayDrillProductInfo.unitPrice <= mMineWalletInfo.totalPrice) {
            mBinding.tvChatExposureBuy.setText(R.string.match_super_buy_now);
            mBinding.tvChatExposureBuy.setTag(true);
        } else {
            mBinding.tvChatExposureBuy.setText(R.string.match_super_go_recharge);
            mBinding.tvChatExposureBuy.setTag(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Sets no result here, so the caller gets whatever was set before, which is
        // RESULT_CANCELED by default.
        putResult();
        finishSelf();
    }

    private void finishSelf() {
        BaiDuStatUtils.addChatCloseExposureDialog();//百度统计，关闭聊天页面曝光气泡
        finish();
        // Called after finish so the screen closes with no exit animation.
        overridePendingTransition(0, 0);
    }

    private void buySucceed() {
        // Records the avatar's screen position and width so the caller can start its animation
        // from this spot.
        int[] avatarLocation = new int[2];
        mBinding.ivChatExposureAvatar.getLocationOnScreen(avatarLocation);
        Intent intent = new Intent();
        intent.putExtra("startX", avatarLocation[0]);
        intent.putExtra("startY", avatarLocation[1]);
        intent.putExtra("startSize", mBinding.ivChatExposureAvatar.getWidth());
        setResult(Activity.RESULT_OK, intent);
        finishSelf();
    }

    public static void showExposureBoughtAnim(Intent data, View avatar, OnChatExposureBoughtListener listener) {
        int startX = data.getIntExtra("startX", 0);
        int startY = data.getIntExtra("startY", 0);
        int startSize = data.getIntExtra("startSize", 0);
        // Clamped to 1 so the scale division below never divides by zero.
        if (startSize < 1) startSize = 1;
        int[] end = new int[2];
        avatar.getLocationOnScreen(end);
        // For example a 200 px source and a 100 px target gives a scale of 0.5.
        float scale = (float) avatar.getWidth() / (float) startSize;

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(startSize, startSize);
        CircleImageView animView = new CircleImageView(avatar.getContext());
        animView.setLayoutParams(layoutParams);
        GlideApp.with(avatar).load(MyApp.getInstance().getUserInfo().getHeadPortrait()).into(animView);

        // The cast requires the root view to be a FrameLayout; the copy is drawn above everything
        // in the window.
        FrameLayout root = (FrameLayout) ((ViewGroup) avatar.getRootView());
        root.addView(animView);

        // Scaling keeps the view's centre fixed, so a shrunken copy's top-left moves inward by
        // half the size difference. With 200 px and 100 px the offset is 50, which lines the
        // scaled copy up with the target's top-left corner.
        float offset = (startSize - avatar.getWidth()) / 2f;
        ObjectAnimator transitionsX = ObjectAnimator.ofFloat(animView,"translationX", startX, end[0] - offset);
        ObjectAnimator transitionsY = ObjectAnimator.ofFloat(animView,"translationY", startY, end[1] - offset);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animView,"scaleX", 1, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animView,"scaleY", 1, scale);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener runs before the temporary copy is removed from the root.
                if (listener != null) {
                    listener.onAnimEnd();
                }
                root.removeView(animView);
            }
        });
        animatorSet.setDuration(500)
                .playTogether(transitionsX, transitionsY, scaleX, scaleY);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    public interface OnChatExposureBoughtListener {
        void onAnimEnd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled recharge.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_RECHARGE:
                if (SelectPayTypeActivity.paySuccess(data)) {
                    // Reloading the wallet runs the load chain again, so fillProduct can switch
                    // the button to buy.
                    presenter.queryMineWalletInfo();
                    mRechargeSuccess = true;
                } else {
                    mRechargeSuccess = false;
                    // The screen closes unless the bind check returns true.
                    if (!RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail()) {
                        finishSelf();
                    }
                }
                break;
            case REQUEST_CODE_RECHARGE_FREE:
                presenter.queryMineWalletInfo();
                break;
        }
    }

    private void putResult() {
        // The Boolean is nullable; null means no recharge result has arrived.
        if (mRechargeSuccess != null && mRechargeSuccess) {
            RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
        }
    }
}
