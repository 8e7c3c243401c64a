/*
 * Shows a one-gift sending screen during a call, with one of three background images picked by the
 * position passed in. The caller launches it through start, which stores the gift as JSON;
 * initData reads it back, sets the image and asks the presenter for the wallet balance. Tapping
 * the reward button asks VideoCallManager3 whether the price can be paid. If it can, the gift is
 * sent through the presenter. If not, a recharge dialog opens. A successful send returns the gift
 * code to the caller as RESULT_OK, and a successful recharge triggers a fresh wallet query.
 */
package com.melnetro.zenvevel.ui.chat.reward.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityChatRewardDetail2Binding;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.ClickUtil;

import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 通话页面 弹出赠送弹框
 * <p>
 * 本ChatRewardDetailActivity 只显示 【亲亲】【拥抱】【钻石】
 */
public class ChatRewardDetailActivity3 extends MvpActivity<ActivityChatRewardDetail2Binding, ChatRewardDetailContract.ChatRewardDetailView, ChatRewardDetailPresenter>
        implements ChatRewardDetailContract.ChatRewardDetailView {

    private static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String BUNDLE_CHANNEL = "bundle_channel";
    public static final String BUNDLE_GIFT_CODE = "bundle_gift_code";
    public static final String BUNDLE_GIFT_TYPE = "bundle_gift_type";
    public static final String BUNDLE_GIFT_VALUE = "bundle_gift_value";

    private static final String BUNDLE_GIFT_INFO = "bundle_gift_info";
    private static final String BUNDLE_POSITION = "bundle_position";
    private static final int REQUEST_CODE_RECHARGE = 1001;

    private int mChannel;

    private RewardGiftInfo mRewardGiftInfo;
    private String mTalkID;

    /**
     * The gift is turned into a JSON string with the app's Gson and parsed back in initData. The
     * result arrives in the caller's onActivityResult under the given requestCode.
     */
    public static void start(Activity context, String talkID, int channel, RewardGiftInfo rewardGiftInfo, int position, int requestCode) {
        Intent intent = new Intent(context, ChatRewardDetailActivity3.class);
        intent.putExtra(BUNDLE_TALK_ID, talkID);
        intent.putExtra(BUNDLE_CHANNEL, channel);
        intent.putExtra(BUNDLE_POSITION, position);
        intent.putExtra(BUNDLE_GIFT_INFO, MyApp.getInstance().getGson().toJson(rewardGiftInfo));
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityChatRewardDetail2Binding getContentView() {
        return ActivityChatRewardDetail2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mTalkID = getIntent().getStringExtra(BUNDLE_TALK_ID);
        mChannel = getIntent().getIntExtra(BUNDLE_CHANNEL, 14);
        mRewardGiftInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_GIFT_INFO), RewardGiftInfo.class);

        // The array order matches the position extra: 0 is kiss, 1 is hug and 2 is diamond. A
        // missing extra falls back to 0, so the kiss image shows; position 2 shows the diamond
        // image.
        int[] rewardDetailImages = new int[]{
                R.mipmap.video_reward_detail_kiss,  //亲亲
                R.mipmap.video_reward_detail_hug,   //拥抱
                R.mipmap.video_reward_detail_diamond//钻石
        };
        int position = getIntent().getIntExtra(BUNDLE_POSITION, 0);
        mBinding.imgContentBg.setImageResource(rewardDetailImages[position]);

        // The balance arrives later through showMineWalletInfo.
        presenter.queryMineWalletInfo();

    }

    @Override
    protected void initEvent() {
        mBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mBinding.txtReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when ClickUtil.cantClick() returns true, so that tap sends
                // nothing.
                if (ClickUtil.cantClick()) {
                    return;
                }
                reward();
            }
        });
        // Taps on the container close the screen the same way as the cancel icon.
        mBinding.lytContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public ChatRewardDetailPresenter createPresenter() {
        return new ChatRewardDetailPresenter(this);
    }

    @Override
    public String getCircleImageUrl() {
        return null;
    }

    @Override
    public void fillGift(List<RewardGiftInfo> datas) {
    }

    public void cancel() {
        finishSelf();
    }

    public void reward() {
        // Whether the gift can be paid is decided by VideoCallManager3 from the gift price, not by
        // the tag set in showMineWalletInfo. One gift is sent to the call's remote user under the
        // call's order number, with that user's name and portrait.
        if (VideoCallManager3.getInstance().shouldSendGift(mRewardGiftInfo.price)) {
            String sendTalkId = MyApp.getInstance().getTalkId();
            UserInfo userInfo = VideoCallManager3.getInstance().getUserInfo();
            presenter.rewardGiftBlue(1, sendTalkId, userInfo.getUserId(), VideoCallManager3.getInstance().getOrderNum(), mRewardGiftInfo.code, userInfo.getName(), userInfo.getPortraitUri().toString(), 21);
        } else {
            // 跳转充值弹框
            RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 10, VideoCallManager3.getInstance().getBlueDiaNum());
        }
    }

    public void dismiss() {
        finishSelf();
    }

    @Override
    public void rewardSuccess(Long momentsID, int price, String giftCode, String orderNo) {

    }

    @Override
    public void rewardFail(Long momentsID) {
    }

    /**
     * Only the gift code goes back to the caller under BUNDLE_GIFT_CODE; the orderNo from the
     * server is not passed on.
     */
    @Override
    public void rewardGiftBlueSucceed(String orderNo) {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_GIFT_CODE, mRewardGiftInfo.code);
        setResult(Activity.RESULT_OK, intent);
        finishSelf();
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // The tag is true when the balance covers the price: totalPrice 100 with price 100 gives
        // true, and 99 gives false. The tag is only stored here.
        if (mineWalletInfo.totalPrice >= mRewardGiftInfo.price) {
            mBinding.txtReward.setTag(true);
        } else {
            mBinding.txtReward.setTag(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the balance, whatever the request code.
        if (resultCode == RESULT_OK) {
            // 刷新余额
            presenter.queryMineWalletInfo();
        }
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    /**
     * Each exit path (cancel, dismiss, back and success) comes through here, so the screen always
     * closes without a transition animation.
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }
}
