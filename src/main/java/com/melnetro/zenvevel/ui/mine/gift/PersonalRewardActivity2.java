/*
 * Shows a three-column gift grid and sends the selected gift, paid from the wallet's blueDia
 * balance, from the signed-in user to a recipient. The recipient's UserInfo arrives as JSON
 * alongside the reward talk ID. initData parses that JSON into otherInfo and asks
 * CircleRewardPresenter for wallet info and for gifts with argument 2. The presenter fills the
 * adapter and the wallet through fillGift and showMineWalletInfo. A throttled click runs reward(),
 * which either opens the recharge dialog or calls rewardGiftBlue. The rewardGiftBlueSucceed
 * callback sends the chat gift message, finishes with RESULT_OK and plays the gift animation.
 */
package com.melnetro.zenvevel.ui.mine.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityCircleReward2Binding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.greendao.gen.manage.NewAppCountInfoManage;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardAdapter2;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardContract;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.ImUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PersonalRewardActivity2 extends MvpActivity<ActivityCircleReward2Binding, CircleRewardContract.CircleRewardView, CircleRewardPresenter> implements CircleRewardContract.CircleRewardView {

    private static final String BUNDLE_ALL = "bundle_all";
    /**
     * Public key for the recipient's UserInfo serialized as JSON; initData parses it with the
     * app's shared Gson.
     */
    public static final String BUNDLE_USER_INFO = "bundle_info";

    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002;

    private String mRewardTalkID;
    private UserInfo otherInfo;


    private CircleRewardAdapter2 mCircleRewardAdapter;

    private MineWalletInfo mMineWalletInfo;


    /**
     * Set in rewardGiftBlueSucceed before finish() runs, which then reports RESULT_OK to a
     * startForResult caller.
     */
    private boolean mRewardSuccess;

    public static void start(Context context, String rewardTalkId, String userInfoGson) {
        Intent intent = new Intent(context, PersonalRewardActivity2.class);
        intent.putExtra(BUNDLE_ALL, rewardTalkId);
        intent.putExtra(BUNDLE_USER_INFO, userInfoGson);
        context.startActivity(intent);
    }

    /**
     * userInfoGson must be a UserInfo in JSON form, as for start(). reward() and
     * rewardGiftBlueSucceed both read the recipient parsed from it.
     */
    public static void startForResult(Activity context, String rewardTalkId, int requestCode, String userInfoGson) {
        Intent intent = new Intent(context, PersonalRewardActivity2.class);
        intent.putExtra(BUNDLE_ALL, rewardTalkId);
        intent.putExtra(BUNDLE_USER_INFO, userInfoGson);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityCircleReward2Binding getContentView() {
        return ActivityCircleReward2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initData() {
        mRewardTalkID = getIntent().getStringExtra(BUNDLE_ALL);
        String userInfoGson = getIntent().getStringExtra(BUNDLE_USER_INFO);
        // otherInfo must be set before any click: reward() passes its talk ID, name and head
        // portrait, and the success callback reads its user type.
        otherInfo = MyApp.getInstance().getGson().fromJson(userInfoGson, UserInfo.class);

        setProgressViewCancelable(false);
        presenter.queryMineWalletInfo();
        presenter.queryGift(2);
    }

    @Override
    protected void initEvent() {
        // throttleFirst lets one click through per 1000 ms window, so rapid taps send a single
        // request; the subscription ends with this activity's lifecycle.
        RxView.clicks(mBinding.txtReward)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(RxCommon.<Unit>withLifeCycle(this))
                .subscribe(unit -> reward());
    }

    /**
     * Holds the gift that was selected when reward() sent the request, so the success callback
     * reports that gift even if the grid selection changes while the request is pending.
     */
    private RewardGiftInfo mItem;

    /**
     * Does nothing until the gift list has loaded and a gift is selected. If wallet info has not
     * arrived yet, the balance check is skipped.
     */
    public void reward() {
        if (mCircleRewardAdapter != null) {
            mItem = mCircleRewardAdapter.getSelectItem();
            if (mItem != null) {
                // 不够打赏，打开支付
                if (mMineWalletInfo != null && mMineWalletInfo.blueDia < mItem.price) {
                    // The comparison is strict: blueDia 30 against a price of 30 sends the gift,
                    // while against a price of 40 it opens the recharge dialog under
                    // REQUEST_CODE_RECHARGE.
                    AppCountInfoManage.addDynamicPaid();
                    RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 10);
                    return;
                }
                // The sender is the signed-in user from MyApp and the receiver is otherInfo; the
                // presenter answers with rewardGiftBlueSucceed or rewardFail.
                UserInfo userInfo = MyApp.getInstance().getUserInfo();
                presenter.rewardGiftBlue(1, userInfo.getTalkId(), otherInfo.getTalkId(), null, mItem.code, otherInfo.getName(), otherInfo.getHeadPortrait(), 14);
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
        // Replacing the adapter drops any earlier selection if the list is delivered again.
        mCircleRewardAdapter = new CircleRewardAdapter2(datas);
        mBinding.rcv.setAdapter(mCircleRewardAdapter);
    }

    @Override
    public void rewardSuccess(Long momentId, int usPrice, String code, String orderNo) {
    }

    private Boolean mRechargeSuccess;

    private void putResult() {
        // mRechargeSuccess is null until a recharge result arrives. Only true triggers the check
        // here, because the failure branch of onActivityResult already runs it.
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
    public void rewardGiftBlueSucceed(String orderNO) {
        // Re-reading the wallet picks up the blueDia balance after the spend.
        presenter.queryMineWalletInfo();

        //发送IM通知
        RewardGiftInfo item = mCircleRewardAdapter.getSelectItem();
        // giftCoinType is 1 when either side has userType 2, otherwise 0. For example, recipient 2
        // and sender 1 gives 1, while both 1 gives 0.
        int giftCoinType = 0;
        if (otherInfo.getUserType() == 2 || MyApp.getInstance().getUserInfo().getUserType() == 2) {
            giftCoinType = 1;
        }
        // The gift code, usPrice and price all come from mItem, the gift that was sent.
        ImUtils.sendGiftMessage(mItem.code, mItem.usPrice, mItem.price, giftCoinType, orderNO, mRewardTalkID);

        // Set before finish() so that finish() returns RESULT_OK. The animation is started only
        // after finish() has been requested.
        mRewardSuccess = true;
        NewAppCountInfoManage.addGiftSuccess();

        RewardGiftInfo.getPresentID(mItem.code, 4);

        finish();
        overridePendingTransition(0, 0);

        SvgaGiftActivity.showSVGA(this, mItem.code);// 播放动画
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
        // Only RESULT_OK results are handled. A paid recharge refreshes the wallet, so the next
        // reward() sees the new blueDia.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_RECHARGE){
                if (SelectPayTypeActivity.paySuccess(data)) {
                    presenter.queryMineWalletInfo();
                    mRechargeSuccess = true;
                }else{
                    // An unpaid recharge result runs the bind-phone-or-email check at once, so
                    // putResult will not run it again on back press.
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
}
