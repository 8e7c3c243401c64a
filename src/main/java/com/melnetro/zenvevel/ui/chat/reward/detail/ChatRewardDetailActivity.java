/*
 * Shows one normal reward gift on a screen that closes without an animation, checks the wallet,
 * and then either sends the gift or opens recharge. start turns the gift into JSON with the app's
 * Gson and launches this screen for a result. initData decodes the gift, shows the icon for the
 * passed position and asks the presenter for the wallet. showMineWalletInfo tags the reward button
 * with whether the balance covers the price, and reward reads that tag to choose between
 * rewardGift and the recharge dialog. On success the gift code and order number go back to the
 * caller with RESULT_OK.
 */
package com.melnetro.zenvevel.ui.chat.reward.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityChatRewardDetailBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;

import java.util.List;

public class ChatRewardDetailActivity extends MvpActivity<ActivityChatRewardDetailBinding, ChatRewardDetailContract.ChatRewardDetailView, ChatRewardDetailPresenter>
        implements ChatRewardDetailContract.ChatRewardDetailView {

    /**
     * Request code for the recharge dialog. onActivityResult reloads the wallet for any OK result
     * without comparing request codes.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String BUNDLE_CHANNEL = "bundle_channel";
    public static final String BUNDLE_GIFT_INFO = "bundle_gift_info";
    private static final String BUNDLE_POSITION = "bundle_position";

    /**
     * These keys name the extras in the result intent built by rewardSuccess, which the starting
     * activity reads.
     */
    public static final String BUNDLE_GIFT_ORDER_NO = "bundle_gift_order_no";// 订单号
    public static final String BUNDLE_GIFT_CODE = "bundle_gift_code";
    public static final String BUNDLE_GIFT_DISPLAY_STATUS = "bundle_gift_display_status";

    private String mTalkID;
    private int mChannel;

    private RewardGiftInfo mRewardGiftInfo;

    public static void start(Activity context, String talkID, int channel, RewardGiftInfo rewardGiftInfo, int position, int requestCode) {
        Intent intent = new Intent(context, ChatRewardDetailActivity.class);
        intent.putExtra(BUNDLE_TALK_ID, talkID);
        intent.putExtra(BUNDLE_CHANNEL, channel);
        intent.putExtra(BUNDLE_POSITION, position);
        // The gift is passed as a JSON string, so RewardGiftInfo must survive a round trip through
        // the app's Gson instance.
        intent.putExtra(BUNDLE_GIFT_INFO, MyApp.getInstance().getGson().toJson(rewardGiftInfo));
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityChatRewardDetailBinding getContentView() {
        return ActivityChatRewardDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mTalkID = getIntent().getStringExtra(BUNDLE_TALK_ID);
        // If the extra is missing, the channel falls back to 14, the same value the adapter
        // passes.
        mChannel = getIntent().getIntExtra(BUNDLE_CHANNEL, 14);
        mRewardGiftInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_GIFT_INFO), RewardGiftInfo.class);

        int[] iconsNormal = new int[]{R.mipmap.chat_reward_flower, R.mipmap.chat_reward_love,
                R.mipmap.chat_reward_hug, R.mipmap.chat_reward_kiss, R.mipmap.chat_reward_drill,
                R.mipmap.chat_reward_car, R.mipmap.chat_reward_yacht, R.mipmap.chat_reward_rocket};

        // Position falls back to 0 and must be 0 to 7. It is the adapter index, so this icon order
        // must match ChatRewardAdapter's normal table.
        int position = getIntent().getIntExtra(BUNDLE_POSITION, 0);
        mBinding.imgContent.setImageResource(iconsNormal[position]);
        mBinding.txtDrillCount.setText(String.valueOf(mRewardGiftInfo.price));

        // The reward button stays without a tag until this query answers through
        // showMineWalletInfo.
        presenter.queryMineWalletInfo();
    }

    @Override
    protected void initEvent() {
        mBinding.txtReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward();
            }
        });
        mBinding.lytContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });

    }

    @Override
    public ChatRewardDetailPresenter createPresenter() {
        return new ChatRewardDetailPresenter(this);
    }

    public void reward() {
        // A null tag means the wallet has not loaded yet, so the tap is ignored. True sends the
        // gift through the presenter with no extra image; false opens the recharge dialog for
        // REQUEST_CODE_RECHARGE.
        if (mBinding.txtReward.getTag() != null) {
            if ((boolean) mBinding.txtReward.getTag()) {
                presenter.rewardGift(mRewardGiftInfo, mChannel, mTalkID, null);
            } else {
                RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 1);
            }
        }
    }

    public void dismiss() {
        finishSelf();
    }

    @Override
    public void rewardSuccess(Long momentsID, int giftIndex, String giftCode, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_GIFT_CODE, giftCode);
        intent.putExtra(BUNDLE_GIFT_ORDER_NO, orderNo);
        intent.putExtra(BUNDLE_GIFT_DISPLAY_STATUS, 0);
        setResult(Activity.RESULT_OK, intent);
        finishSelf();
    }

    @Override
    public void rewardFail(Long momentsID) {

    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // For example, with a balance of 50 and a price of 30, the tag is true, the label is
        // circle_reward and the balance line is hidden. With a balance of 20, the tag is false,
        // the label asks to recharge and the balance line shows 20.
        if (mineWalletInfo.totalPrice >= mRewardGiftInfo.price) {
            mBinding.txtReward.setText(R.string.circle_reward);
            mBinding.txtDrillCountLast.setVisibility(View.GONE);
            mBinding.txtReward.setTag(true);
        } else {
            mBinding.txtReward.setTag(false);
            mBinding.txtReward.setText(R.string.circle_reward_recharge);
            mBinding.txtDrillCountLast.setVisibility(View.VISIBLE);
            mBinding.txtDrillCountLast.setText(getString(R.string.circle_reward_balance_input, mineWalletInfo.totalPrice));
        }
    }

    @Override
    public void fillGift(List<RewardGiftInfo> rewardGiftInfos) {
    }

    @Override
    public void rewardGiftBlueSucceed(String orderNo) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a recharge returns OK, the wallet is queried again so the tag and labels reflect
        // the new balance.
        if (resultCode == Activity.RESULT_OK) {
            presenter.queryMineWalletInfo();
        }
    }

    @Override
    public String getCircleImageUrl() {
        return null;
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    /**
     * The back button, a tap on the container and a successful reward all close the screen here.
     * The zero transition suppresses the exit animation.
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }
}
