/*
 * Lets the user send a gift on a moment and keeps the wallet balance in step. start passes the
 * moment as JSON, initData restores it and asks the presenter for the balance and the gift list,
 * and fillGift builds the gift grid from the reply. reward compares the selected gift's price with
 * the last known balance: when it is short it opens the recharge dialog, and onActivityResult
 * refreshes the balance afterwards; otherwise the presenter sends the gift. On success the
 * moment's reward total is updated and broadcast with a CircleChangeEvent.
 */
package com.melnetro.zenvevel.ui.circle.reward;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityCircleRewardBinding;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.MomentUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleRewardActivity extends MvpActivity<ActivityCircleRewardBinding, CircleRewardContract.CircleRewardView, CircleRewardPresenter> implements CircleRewardContract.CircleRewardView {

    /**
     * Latest balance delivered by showMineWalletInfo. It stays null until the first query answers,
     * and while it is null reward skips the balance check and sends the gift request directly.
     */
    private MineWalletInfo mMineWalletInfo;

    public static void start(Context context, MomentInfo momentInfo) {
        // Nothing opens when the moment is null or its talk id equals the app's current talk id.
        if (momentInfo != null && !MyApp.getInstance().getTalkId().equals(momentInfo.getTalkId())) {
            Intent intent = new Intent(context, CircleRewardActivity.class);
            // The moment travels as a JSON string, so initData works on its own copy; other
            // screens learn of changes only through the CircleChangeEvent posted in rewardSuccess.
            intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(momentInfo));
            context.startActivity(intent);
        }
    }

    private static final String BUNDLE_ALL = "bundle_all";

    private MomentInfo mMomentInfo;
    private CircleRewardAdapter mCircleRewardAdapter;

    @Override
    protected ActivityCircleRewardBinding getContentView() {
        return ActivityCircleRewardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData() {
        // Reads the JSON written by start under BUNDLE_ALL.
        mMomentInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_ALL), MomentInfo.class);
        setProgressViewCancelable(false);
        presenter.queryMineWalletInfo();
        // Passing 1 selects the presenter's default price endpoint, since only 2 selects the other
        // one.
        presenter.queryGift(1);
    }

    @Override
    protected void initEvent() {
        mBinding.txtReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward();
            }
        });

        // Tapping the outer container closes the screen through dismiss, which does not run
        // putResult.
        mBinding.lytContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Does nothing until fillGift has built the adapter and some gift is selected.
     */
    public void reward() {
        if (mCircleRewardAdapter != null) {
            RewardGiftInfo rewardGiftInfo = mCircleRewardAdapter.getSelectItem();
            if (rewardGiftInfo != null) {
                // Example: a balance of 50 and a gift price of 100 opens the recharge dialog and
                // returns without sending any request.
                if (mMineWalletInfo != null && mMineWalletInfo.totalPrice < rewardGiftInfo.price) {
                    AppCountInfoManage.addDynamicPaid();
                    RechargeDialogActivity.startDialog(CircleRewardActivity.this, REQUEST_CODE_RECHARGE,
                            1);// 钻石不足
                    return;
                }
                // Channel 12 goes into the trade request; the non-null moment id makes the
                // presenter add the country and the moment's thumbnail url.
                presenter.rewardGift(rewardGiftInfo, 12, mMomentInfo.getTalkId(),mMomentInfo.getId());
            }
        }
    }

    public void dismiss() {
        finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    @Override
    public void fillGift(List<RewardGiftInfo> datas) {
        // A new adapter is built on each call, and it marks the first gift as selected.
        mCircleRewardAdapter = new CircleRewardAdapter(datas);
        mBinding.rcv.setAdapter(mCircleRewardAdapter);
    }

    @Override
    public void rewardSuccess(Long momentsID, int price, String giftCode, String orderNo) {
        // Refreshes the balance after spending, then adds the gift price to the moment's reward
        // total, e.g. 30 plus a price of 10 gives 40, and marks the moment as rewarded.
        presenter.queryMineWalletInfo();

        mMomentInfo.setRewardNum(mMomentInfo.getRewardNum() + price);
        mMomentInfo.setIsReward(1);
        EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
        AppCountInfoManage.addCircleRewardSuccessCount(true);
    }

    @Override
    public void rewardGiftBlueSucceed(String orderNo) {

    }

    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002;

    /**
     * Null until a recharge result comes back, then true or false; only true makes putResult act.
     */
    private Boolean mRechargeSuccess;

    private void putResult() {
        if (mRechargeSuccess != null && mRechargeSuccess) {
            RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before the activity finishes, so the bind check for a successful recharge happens
        // on the way out.
        putResult();
        super.onBackPressed();
        overridePendingTransition(0,0);
    }

    @Override
    public void rewardFail(Long momentsID) {
        AppCountInfoManage.addCircleRewardFaileCount(true);
    }

    @Override
    public String getCircleImageUrl() {
        return MomentUtil.getMomentThumbnailUrl(mMomentInfo);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        this.mMineWalletInfo = mineWalletInfo;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which leaves both the balance and
        // mRechargeSuccess unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RECHARGE_FREE: {
                    presenter.queryMineWalletInfo();
                    break;
                }
                case REQUEST_CODE_RECHARGE: {
                    // On a failed payment the bind check runs at once, while after a successful
                    // one it waits for putResult on back press.
                    if (SelectPayTypeActivity.paySuccess(data)) {// 充值成功
                        presenter.queryMineWalletInfo();
                        mRechargeSuccess = true;
                    } else {
                        mRechargeSuccess = false;

                        RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                    }
                    break;
                }
            }
        }
    }
}
