/*
 * Shows a four-column grid of gifts and sends the selected one, paid from the wallet's totalPrice,
 * to the talk ID given to start or startForResult. initData asks CircleRewardPresenter for wallet
 * info and the gift list. The presenter answers through showMineWalletInfo and fillGift, which
 * store the wallet and build the adapter. A throttled click on txtReward runs reward(), which
 * either opens the recharge dialog or asks the presenter to send the gift. On rewardSuccess the
 * activity notifies chat, finishes with RESULT_OK and plays the gift animation; recharge results
 * return through onActivityResult.
 */
package com.melnetro.zenvevel.ui.mine.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityCircleRewardBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardAdapter;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardContract;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.ImUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PersonalRewardActivity extends MvpActivity<ActivityCircleRewardBinding, CircleRewardContract.CircleRewardView, CircleRewardPresenter> implements CircleRewardContract.CircleRewardView {

    private static final String BUNDLE_ALL = "bundle_all";

    /**
     * Request code for the recharge dialog that reward() opens; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002;

    private String mRewardTalkID;

    private CircleRewardAdapter mCircleRewardAdapter;

    private MineWalletInfo mMineWalletInfo;


    /**
     * Set only by rewardSuccess, before finish() runs, so finish() reports RESULT_OK to a caller
     * that used startForResult.
     */
    private boolean mRewardSuccess;

    public static void start(Context context, String rewardTalkId) {
        Intent intent = new Intent(context, PersonalRewardActivity.class);
        intent.putExtra(BUNDLE_ALL, rewardTalkId);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String rewardTalkId,int requestCode) {
        Intent intent = new Intent(context, PersonalRewardActivity.class);
        intent.putExtra(BUNDLE_ALL, rewardTalkId);
        context.startActivityForResult(intent, requestCode);
    }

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
        mRewardTalkID = getIntent().getStringExtra(BUNDLE_ALL);
        setProgressViewCancelable(false);
        // Both queries are asynchronous, so mCircleRewardAdapter and mMineWalletInfo stay null
        // until fillGift and showMineWalletInfo run; reward() checks for that.
        presenter.queryMineWalletInfo();
        presenter.queryGift(1);
    }

    @Override
    protected void initEvent() {
        // throttleFirst keeps only the first click in each 1000 ms window, so quick repeated taps
        // give one gift request; withLifeCycle ties the subscription to this activity.
        RxView.clicks(mBinding.txtReward)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(RxCommon.<Unit>withLifeCycle(this))
                .subscribe(unit->reward());
    }

    public void reward() {
        if (mCircleRewardAdapter != null) {
            RewardGiftInfo item = mCircleRewardAdapter.getSelectItem();
            // The balance check is strict: with totalPrice 50, a gift priced 80 opens recharge
            // while one priced 50 is sent. If wallet info has not arrived yet, the check is
            // skipped and the request goes straight to the presenter.
            if (item != null) {
                // 不够打赏，打开支付
                if (mMineWalletInfo != null && mMineWalletInfo.totalPrice < item.price) {
                    AppCountInfoManage.addDynamicPaid();
                    RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 1);
                    return;
                }
                presenter.rewardGift(item, 14, mRewardTalkID,null);
            }
        }
    }

    public void dismiss() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    @Override
    public void fillGift(List<RewardGiftInfo> datas) {
        // A new adapter replaces any earlier one, so a previous selection is lost if the list is
        // delivered again.
        mCircleRewardAdapter = new CircleRewardAdapter(datas);
        mBinding.rcv.setAdapter(mCircleRewardAdapter);
    }

    @Override
    public void rewardSuccess(Long momentId, int price, String code, String orderNo) {
        presenter.queryMineWalletInfo();
        ImUtils.sendGiftMessage(code, 0.0f, 0, 0, orderNo, mRewardTalkID);
        // The flag must be set before finish() so that finish() sets RESULT_OK. The SVGA animation
        // is started last, after the wallet re-query and the chat gift message to mRewardTalkID.
        mRewardSuccess = true;
        NewAppCountInfoManage.addGiftSuccess();
        finish();
        overridePendingTransition(0, 0);
        SvgaGiftActivity.showSVGA(this, code);
    }


    /**
     * Three states: null while no recharge result has arrived, true after a paid recharge, false
     * after a recharge result that was not a payment success.
     */
    private Boolean mRechargeSuccess;

    /**
     * Runs on back press. Only a successful recharge triggers the bind-phone-or-email check here,
     * because the failure branch of onActivityResult runs it at once.
     */
    private void putResult() {
        if (mRechargeSuccess != null&&mRechargeSuccess ) {
            RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
        }

    }

    @Override
    public void onBackPressed() {
        putResult();
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void rewardFail(Long momentId) {
        AppCountInfoManage.addCircleRewardFaileCount(true);
    }

    @Override
    public String getCircleImageUrl() {
        return "";
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        mMineWalletInfo = mineWalletInfo;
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
        // Results other than RESULT_OK are ignored and leave mRechargeSuccess unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_RECHARGE){
                // After a payment the wallet is re-read, so the next reward() compares against the
                // new balance.
                if (SelectPayTypeActivity.paySuccess(data)) {
                    presenter.queryMineWalletInfo();
                    mRechargeSuccess = true;
                }else{
                    mRechargeSuccess = false;
                    RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                }
            }else if (requestCode == REQUEST_CODE_RECHARGE_FREE){
                presenter.queryMineWalletInfo();
            }
        }
    }

    @Override
    public void finish() {
        if(mRewardSuccess){
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void rewardGiftBlueSucceed(String orderNO) {

    }
}
