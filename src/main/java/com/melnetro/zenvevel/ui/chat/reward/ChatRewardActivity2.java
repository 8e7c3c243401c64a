/*
 * Shows a gift picker that pays for the chosen gift from the user's blue-diamond balance. start()
 * sends the partner's IMUserInfo as JSON, the user type and, in one form, an order number.
 * initData loads both the gift list and the wallet, and showMineWalletInfo caches the wallet.
 * Tapping a gift stores its position and info, then sendBlueGift either calls rewardGiftBlue or
 * opens the recharge dialog when the balance is too low. A paid reward fills the result in
 * rewardGiftBlueSucceed. A successful recharge opens the gift detail screen, and that screen's OK
 * result (request 9527) is forwarded as this screen's result.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityChatReward3Binding;
import com.melnetro.zenvevel.eventbus.ChatBlockedEvent;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity2;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardContract;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 聊天礼物打赏
 */

public class ChatRewardActivity2 extends MvpActivity<ActivityChatReward3Binding, CircleRewardContract.CircleRewardView, CircleRewardPresenter>
        implements CircleRewardContract.CircleRewardView {
    /**
     * Created in fillGift, which also attaches its click listener.
     */
    private ChatRewardAdapter3 mAdapter;

    private static final String BUNDLE_USER_TYPE = "bundle_user_type";
    /**
     * Only the five-argument start() sets this key, so orderNo can be null.
     */
    private static final String BUNDLE_USER_ODER_NO = "bundle_user_oder_no";

    /**
     * Marks results from the recharge dialog so onActivityResult can tell them apart from the
     * detail screen's 9527.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;
    private int mUserType;//当前聊天对象的用户类型
    public static final String BUNDLE_IM_USERINFO = "bundle_IM_userinfo";
    /**
     * Holds the recipient's talk id, name and portrait for rewardGiftBlue, and is turned back into
     * JSON for showGiftDetail.
     */
    private IMUserInfo imUserInfo;
    private String orderNo;
    /**
     * Holds the last tapped gift. fillGift's listener sets it before sending, and
     * rewardGiftBlueSucceed and showGiftDetail read it later.
     */
    private RewardGiftInfo mRewardGiftInfo;
    /**
     * Stays null until showMineWalletInfo runs; sendBlueGift depends on that check.
     */
    private MineWalletInfo mMineWalletInfo;
    /**
     * Holds the list position of the last tapped gift, which is passed on to the detail screen.
     */
    private int mPosition;
    private String mTalkID;

    /**
     * This form sets no order number.
     */
    public static void start(Activity context, String IMUserInfo, int requestCode, int userType) {
        Intent starter = new Intent(context, ChatRewardActivity2.class);
        starter.putExtra(BUNDLE_IM_USERINFO, IMUserInfo);
        starter.putExtra(BUNDLE_USER_TYPE, userType);
        context.startActivityForResult(starter, requestCode);
        context.overridePendingTransition(0, 0);
    }

    public static void start(Activity context, String IMUserInfo, int requestCode, int userType, String orderNo) {
        Intent starter = new Intent(context, ChatRewardActivity2.class);
        starter.putExtra(BUNDLE_IM_USERINFO, IMUserInfo);
        starter.putExtra(BUNDLE_USER_TYPE, userType);
        starter.putExtra(BUNDLE_USER_ODER_NO, orderNo);
        context.startActivityForResult(starter, requestCode);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected ActivityChatReward3Binding getContentView() {
        return ActivityChatReward3Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The partner details are rebuilt from the JSON extra with the app's shared Gson. mTalkID
        // is taken from them, not from a separate extra.
        imUserInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_IM_USERINFO),
                IMUserInfo.class);
        mTalkID = imUserInfo.getTalkId();
        mUserType = getIntent().getIntExtra(BUNDLE_USER_TYPE,1);//用户类型
        orderNo = getIntent().getStringExtra(BUNDLE_USER_ODER_NO);
        // User type 2 gets 3 columns; any other type, including the default 1, gets 4.
        if(mUserType == 2) {
            mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 4));
        }
    }


    @Override
    protected void initData() {
        presenter.queryGift(mUserType);
        // The wallet query runs alongside the gift query. Until its answer arrives, a tap only
        // asks for the wallet again.
        presenter.queryMineWalletInfo();//余额
    }

    @Override
    protected void initEvent() {
        checkBeBlocked();
        mBinding.viewContainer.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void sendBlueGift(RewardGiftInfo rewardGiftInfo) {
        // A tap made before the balance is known sends nothing; the user has to tap again once
        // showMineWalletInfo has run.
        if (mMineWalletInfo == null) {
            presenter.queryMineWalletInfo();
            return;
        }
        // The gift can be sent when the balance equals or exceeds the price. For example, a
        // balance of 50 and a price of 50 sends the gift, while a balance of 49 opens the recharge
        // dialog.
        boolean isSender = mMineWalletInfo.blueDia >= rewardGiftInfo.price;
        if (isSender) {
            String selfTalkId = MyApp.getInstance().getTalkId();
            // Turns a null or empty order number into "" before it reaches the presenter.
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = "";
            }
            // Sends from the current user to the partner in imUserInfo; the leading 1 and trailing
            // 14 are passed through unchanged.
            presenter.rewardGiftBlue(1, selfTalkId, imUserInfo.getTalkId(), orderNo, rewardGiftInfo.code, imUserInfo.getName(), imUserInfo.getHeadPortrait(), 14);
        } else {
            // A recharge does not retry the send; its OK result leads to showGiftDetail.
            RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 10);
        }
    }

    public void dismiss() {
        finishSelf();
    }


    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    @Override
    public void fillGift(List<RewardGiftInfo> datas) {
        mAdapter = new ChatRewardAdapter3(datas, mTalkID, mUserType);
        mBinding.rcv.setAdapter(mAdapter);
        // Position and gift are stored before sending, so the asynchronous reward callbacks and
        // the recharge path know which gift was chosen.
        mAdapter.setOnItemClickListener((position, rewardGiftInfo) -> {
            mPosition = position;
            mRewardGiftInfo = rewardGiftInfo;
            sendBlueGift(mRewardGiftInfo);//是否有钱发送蓝钻
        });
    }

    @Override
    public void rewardSuccess(Long momentsID, int price, String giftCode, String orderNo) {

    }

    @Override
    public void rewardFail(Long momentsID) {

    }


    //打赏礼物
    @Override
    public void rewardGiftBlueSucceed(String orderNo) {
        // The presenter calls this after a paid reward. The result carries the gift code, type 4,
        // the gift as JSON, and the order number the presenter supplies.
        Intent activitIntent = new Intent();
        activitIntent.putExtra("bundle_gift_code", mRewardGiftInfo.code);
        activitIntent.putExtra("bundle_gift_type", 4);
        if(mRewardGiftInfo != null) {
            activitIntent.putExtra("bundle_gift_info", MyApp.getInstance().getGson().toJson(mRewardGiftInfo));
        }
        activitIntent.putExtra("bundle_gift_order_no", orderNo);
        // Display status 1 is added when either the partner or the current user has type 2;
        // otherwise the extra is absent.
        if(mUserType == 2 || MyApp.getInstance().getUserInfo().getUserType() == 2) {
            activitIntent.putExtra("bundle_gift_display_status", 1);
        }
        setResult(RESULT_OK, activitIntent);

        finishSelf();
    }


    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // Each report replaces the cached wallet that sendBlueGift checks.
        mMineWalletInfo = mineWalletInfo;
    }

    @Override
    public String getCircleImageUrl() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a recharge, the detail screen opens for the stored gift instead of sending it
        // directly.
        if(requestCode == REQUEST_CODE_RECHARGE && resultCode == RESULT_OK) {
            showGiftDetail();
        } else if (requestCode == 9527 && resultCode == RESULT_OK && data != null) {
            Intent activitIntent = new Intent();
            activitIntent.putExtra("bundle_gift_code", data.getStringExtra("bundle_gift_code"));//礼物code
            activitIntent.putExtra("bundle_gift_type", 4);
            setResult(RESULT_OK, activitIntent);
            LogUtils.d("礼物详情页，送礼物成功， 礼物列表页面销毁");
            finishSelf();

        }
    }

    private void showGiftDetail() {
        // Passes the talk id, the last tapped gift, its position and request code 9527, along with
        // IMUserInfo as JSON.
        ChatRewardDetailActivity2.start(this, mTalkID, 14, mRewardGiftInfo, mPosition, 9527, MyApp.getInstance().getGson().toJson(imUserInfo));
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }


    private void checkBeBlocked() {
        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", "");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, mTalkID, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LogUtils.e(TAG, "发送成功");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    // The event takes the talk id from imUserInfo, which is the same value stored
                    // in mTalkID.
                    EventBus.getDefault().post(new ChatBlockedEvent(imUserInfo.getTalkId(), errorCode));
                    finishSelf();
                }
            }
        });
    }

}
