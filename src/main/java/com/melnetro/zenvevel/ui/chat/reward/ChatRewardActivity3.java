/*
 * Shows a gift picker for the video-call flow, where the balance check, the recipient and the
 * order number come from the VideoCallManager3 singleton rather than from intent extras or a
 * wallet query. start() sends a talk id and user type, initData loads the gifts, and tapping a
 * gift stores it and calls sendBlueGift. If the manager reports the price as affordable,
 * rewardGiftBlue targets the manager's current user and order; otherwise the recharge dialog
 * opens. A paid reward returns the code, price and order number and closes the screen. A
 * successful recharge refreshes the wallet and sets VideoCallActivity4.mHasRechargeOrGift while
 * this screen stays open.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityChatReward3Binding;
import com.melnetro.zenvevel.eventbus.ChatBlockedEvent;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity3;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardContract;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 聊天礼物打赏
 */

public class ChatRewardActivity3 extends MvpActivity<ActivityChatReward3Binding, CircleRewardContract.CircleRewardView, CircleRewardPresenter>
        implements CircleRewardContract.CircleRewardView {
    /**
     * Created in fillGift, which also attaches its click listener.
     */
    private ChatRewardAdapter3 mAdapter;

    private static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String BUNDLE_USER_TYPE = "bundle_user_type";

    /**
     * Marks the recharge dialog's result, which onActivityResult checks.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;

    public static void start(Activity context, String talkId, int requestCode, int userType) {
        Intent starter = new Intent(context, ChatRewardActivity3.class);
        starter.putExtra(BUNDLE_TALK_ID, talkId);
        starter.putExtra(BUNDLE_USER_TYPE, userType);
        context.startActivityForResult(starter, requestCode);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected ActivityChatReward3Binding getContentView() {
        return ActivityChatReward3Binding.inflate(getLayoutInflater());
    }

    private String mTalkID;//对方
    private int mUserType;//当前聊天对象的用户类型

    @Override
    protected void initView() {
        mTalkID = getIntent().getStringExtra(BUNDLE_TALK_ID);
        mUserType = getIntent().getIntExtra(BUNDLE_USER_TYPE,1);//用户类型
        // User type 2 gets 3 columns; any other type, including the default 1, gets 4.
        if(mUserType == 2) {
            mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 4));
        }

    }

    @Override
    protected void initData() {
        // Only the gift list is loaded here; whether the gift is affordable is asked of
        // VideoCallManager3.
        presenter.queryGift(mUserType);
    }

    @Override
    protected void initEvent() {
        checkBeBlocked();
        mBinding.viewContainer.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void sendBlueGift(RewardGiftInfo rewardGiftInfo) {
        // The manager decides from the price alone; no wallet data from this screen is involved.
        boolean isSender = VideoCallManager3.getInstance().shouldSendGift(rewardGiftInfo.price);//是否可以发送蓝钻
        if (isSender) {
            String selfTalkId = MyApp.getInstance().getTalkId();
            // The recipient is the manager's current user, not mTalkID. getPortraitUri() must be
            // non-null for toString() to succeed.
            UserInfo userInfo = VideoCallManager3.getInstance().getUserInfo();
            // The 1 and 21 are passed through unchanged, along with the order number held by the
            // manager.
            presenter.rewardGiftBlue(1, selfTalkId, userInfo.getUserId(),
                    VideoCallManager3.getInstance().getOrderNum(),
                    rewardGiftInfo.code,
                    userInfo.getName(),
                    userInfo.getPortraitUri().toString(), 21);
        } else {
            // The recharge dialog also receives the manager's current blue-diamond count.
            RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 10, VideoCallManager3.getInstance().getBlueDiaNum());
        }
    }

    public void dismiss() {
        finishSelf();
    }


    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    /**
     * Holds the position of the last tapped gift, which showGiftDetail passes on.
     */
    private int mPosition;
    /**
     * Set before sendBlueGift so that rewardGiftBlueSucceed can report the chosen gift.
     */
    private RewardGiftInfo mRewardGiftInfo;


    @Override
    public void fillGift(List<RewardGiftInfo> datas) {
        mAdapter = new ChatRewardAdapter3(datas, mTalkID, mUserType);
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, rewardGiftInfo) -> {
            mPosition = position;
            mRewardGiftInfo = rewardGiftInfo;
            sendBlueGift(mRewardGiftInfo);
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
        // The result carries the gift code, its price as bundle_gift_value, and the order number
        // the presenter supplies.
        Intent activitIntent = new Intent();
        activitIntent.putExtra("bundle_gift_code", mRewardGiftInfo.code);
        activitIntent.putExtra("bundle_gift_value", mRewardGiftInfo.price);
        activitIntent.putExtra("bundle_gift_order_no", orderNo);
        setResult(RESULT_OK, activitIntent);

        finishSelf();
    }


    /**
     * Wallet reports are not stored here; affordability is always asked of VideoCallManager3.
     */
    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
    }

    @Override
    public String getCircleImageUrl() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a recharge, the wallet is requested again and the static flag on
        // VideoCallActivity4 is set. The gift is not sent, so the user has to tap again.
        if(requestCode == REQUEST_CODE_RECHARGE && resultCode == RESULT_OK) {
            presenter.queryMineWalletInfo();//余额
            VideoCallActivity4.mHasRechargeOrGift = true;
        }
    }

    private void showGiftDetail() {
        // Opens the detail screen with the last tapped gift, its position and request code 9527.
        ChatRewardDetailActivity3.start(this, mTalkID, 14, mRewardGiftInfo, mPosition, 9527);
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
        // The probe targets mTalkID from the intent; a blacklist rejection posts ChatBlockedEvent
        // with that id and closes the screen.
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
                    EventBus.getDefault().post(new ChatBlockedEvent(mTalkID, errorCode));
                    finishSelf();
                }
            }
        });
    }
}
