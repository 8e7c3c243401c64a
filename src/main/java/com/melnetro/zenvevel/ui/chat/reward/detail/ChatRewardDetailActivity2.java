/*
 * Shows one anchor reward gift, pays for it from the blue-diamond balance and returns the gift
 * code to the caller. start packs the gift and the recipient's IM user info as JSON strings and
 * launches this screen for a result. initData decodes both values, shows the detail image for the
 * position and queries the wallet, which showMineWalletInfo only caches. reward depends on that
 * cache: it either calls rewardGiftBlue for the recipient or opens recharge. Success arrives
 * through rewardGiftBlueSucceed, which sets RESULT_OK with the gift code and type 4.
 */
package com.melnetro.zenvevel.ui.chat.reward.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityChatRewardDetail2Binding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;

import java.util.List;

public class ChatRewardDetailActivity2 extends MvpActivity<ActivityChatRewardDetail2Binding, ChatRewardDetailContract.ChatRewardDetailView, ChatRewardDetailPresenter>
        implements ChatRewardDetailContract.ChatRewardDetailView {

    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String BUNDLE_CHANNEL = "bundle_channel";
    private static final String BUNDLE_GIFT_INFO = "bundle_gift_info";
    private static final String BUNDLE_POSITION = "bundle_position";
    private static final String BUNDLE_IM_USER_INFO = "bundle_IM_userinfo";
    public static final String BUNDLE_GIFT_CODE = "bundle_gift_code";

    private String mTalkID;
    private IMUserInfo imUserInfo;
    private int mChannel;
    /**
     * Null until the first wallet response arrives; reward treats null as not loaded yet.
     */
    private MineWalletInfo mMineWalletInfo;
    private RewardGiftInfo mRewardGiftInfo;

    public static void start(Activity context, String talkID, int channel, RewardGiftInfo rewardGiftInfo,
                             int position, int requestCode, String IMUserInfo) {
        Intent intent = new Intent(context, ChatRewardDetailActivity2.class);
        intent.putExtra(BUNDLE_TALK_ID, talkID);
        intent.putExtra(BUNDLE_CHANNEL, channel);
        intent.putExtra(BUNDLE_POSITION, position);
        intent.putExtra(BUNDLE_GIFT_INFO, MyApp.getInstance().getGson().toJson(rewardGiftInfo));
        intent.putExtra(BUNDLE_IM_USER_INFO, IMUserInfo);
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
        imUserInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_IM_USER_INFO), IMUserInfo.class);
        mTalkID = getIntent().getStringExtra(BUNDLE_TALK_ID);
        mChannel = getIntent().getIntExtra(BUNDLE_CHANNEL, 14);
        mRewardGiftInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_GIFT_INFO), RewardGiftInfo.class);

        // The table has three entries in kiss, hug, diamond order, so position must be 0 to 2.
        int[] iconsNormal = new int[]{R.mipmap.video_reward_detail_kiss,
                R.mipmap.video_reward_detail_hug, R.mipmap.video_reward_detail_diamond};

        int position = getIntent().getIntExtra(BUNDLE_POSITION, 0);
        mBinding.imgContentBg.setImageResource(iconsNormal[position]);
        presenter.queryMineWalletInfo();
    }

    @Override
    protected void initEvent() {
        // The cancel icon, a tap on the container and the back button all finish without calling
        // setResult, so the caller gets RESULT_CANCELED.
        mBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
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


    public void cancel() {
        finishSelf();
    }

    public void reward() {
        // The balance must be at least the price. For example, with blueDia 30 and
        // price 30 the gift is sent.
        if (mMineWalletInfo == null) {
            presenter.queryMineWalletInfo();
            return;
        }
        if (mMineWalletInfo.blueDia >= mRewardGiftInfo.price) {
            // The sender is the app's own talk ID. The recipient's talk ID, name and head portrait
            // come from the IM user info decoded in initData, and the gift is identified by its
            // code.
            String myTalkId = MyApp.getInstance().getTalkId();
            presenter.rewardGiftBlue(1, myTalkId, imUserInfo.getTalkId(), null, mRewardGiftInfo.code, imUserInfo.getName(), imUserInfo.getHeadPortrait(), 14);
        } else {
            // On return, onActivityResult reloads the wallet, but the reward is not retried
            // automatically.
            RechargeDialogActivity.startDialog(this, REQUEST_CODE_RECHARGE, 10);
        }

    }

    public void dismiss() {
        finishSelf();
    }

    @Override
    public void rewardFail(Long momentsID) {

    }

    @Override
    public void rewardSuccess(Long momentsID, int giftIndex, String giftCode, String orderNo) {

    }

    @Override
    public void rewardGiftBlueSucceed(String orderNo) {
        // The result carries the code of the gift shown on this screen, not a value from the
        // response, and orderNo is not forwarded.
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_GIFT_CODE, mRewardGiftInfo.code);
        intent.putExtra("bundle_gift_type", 4);
        setResult(Activity.RESULT_OK, intent);
        finishSelf();
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // Only caches the wallet; unlike the normal detail screen, no button label or tag changes
        // here.
        mMineWalletInfo = mineWalletInfo;
    }

    @Override
    public void fillGift(List<RewardGiftInfo> rewardGiftInfos) {
    }

    @Override
    public String getCircleImageUrl() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the recharge request code refreshes the wallet.
        if (requestCode == REQUEST_CODE_RECHARGE && resultCode == Activity.RESULT_OK) {
            presenter.queryMineWalletInfo();
        }
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    /**
     * The zero transition after finish suppresses the exit animation on every close path.
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }
}
