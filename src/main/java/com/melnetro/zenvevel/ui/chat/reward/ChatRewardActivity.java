/*
 * Shows a grid of reward gifts for a private chat and passes a chosen gift back to the screen that
 * opened it. start() opens this screen for a result and sends the partner's talk id and user type.
 * initView reads both and uses 3 grid columns for user type 2 and 4 otherwise. initData asks the
 * presenter for gifts, which arrive in fillGift and go to ChatRewardAdapter. initEvent sends a
 * CHECK_BLACKLIST probe over RongIM; if the message is rejected by the blacklist, it posts
 * ChatBlockedEvent and closes the screen, and an OK child result with data is copied into this
 * screen's own result before it closes.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ActivityChatRewardBinding;
import com.melnetro.zenvevel.eventbus.ChatBlockedEvent;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardContract;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardPresenter;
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

public class ChatRewardActivity extends MvpActivity<ActivityChatRewardBinding, CircleRewardContract.CircleRewardView, CircleRewardPresenter>
        implements CircleRewardContract.CircleRewardView {
    /**
     * Stays null until fillGift receives the gift list.
     */
    private ChatRewardAdapter mAdapter;

    /**
     * These keys link start() to initView; if either side renames one, the extra arrives empty.
     */
    private static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String BUNDLE_USER_TYPE = "bundle_user_type";

    /**
     * The screen is opened for a result so the caller can read the gift extras set in
     * onActivityResult. Passing 0, 0 removes the enter animation, and finishSelf removes the exit
     * animation in the same way.
     */
    public static void start(Activity context, String talkId, int requestCode, int userType) {
        Intent starter = new Intent(context, ChatRewardActivity.class);
        starter.putExtra(BUNDLE_TALK_ID, talkId);
        starter.putExtra(BUNDLE_USER_TYPE, userType);
        context.startActivityForResult(starter, requestCode);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected ActivityChatRewardBinding getContentView() {
        return ActivityChatRewardBinding.inflate(getLayoutInflater());
    }

    /**
     * Filled in initView and also used as the target of the blacklist probe in checkBeBlocked.
     */
    private String mTalkID;
    private int mUserType;//当前聊天对象的用户类型

    @Override
    protected void initView() {
        mTalkID = getIntent().getStringExtra(BUNDLE_TALK_ID);
        // If the extra is missing, the type defaults to 1, which takes the 4-column branch.
        mUserType = getIntent().getIntExtra(BUNDLE_USER_TYPE,1);//用户类型
        if(mUserType == 2) {
            mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 4));
        }
    }

    @Override
    protected void initData() {
        // The gifts arrive later, asynchronously, through fillGift.
        presenter.queryGift(mUserType);
    }

    @Override
    protected void initEvent() {
        checkBeBlocked();
        mBinding.viewContainer.setOnClickListener(view -> {
            finishSelf();
        });
    }

    @Override
    public CircleRewardPresenter createPresenter() {
        return new CircleRewardPresenter(this);
    }

    @Override
    public void fillGift(List<RewardGiftInfo> datas) {
        // The adapter gets the talk id and user type along with the gifts. Each call replaces the
        // adapter, so only the latest list is shown.
        mAdapter = new ChatRewardAdapter(datas, mTalkID, mUserType);
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    public void rewardSuccess(Long momentsID, int price, String giftCode, String orderNo) {

    }

    @Override
    public void rewardFail(Long momentsID) {

    }

    @Override
    public void rewardGiftBlueSucceed(String orderNo) {

    }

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
        // Only an OK result that carries data is forwarded; a cancel or null data leaves this
        // screen open.
        if(resultCode == RESULT_OK && data != null) {
            Intent activitIntent = new Intent();
            activitIntent.putExtra("bundle_gift_code", data.getStringExtra("bundle_gift_code"));//礼物code
            activitIntent.putExtra("bundle_gift_order_no", data.getStringExtra("bundle_gift_order_no"));
            // If the child sent no display status, 0 is forwarded.
            activitIntent.putExtra("bundle_gift_display_status", data.getIntExtra("bundle_gift_display_status",0));
            setResult(RESULT_OK, activitIntent);
            finishSelf();
        }
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    /**
     * Closes with no transition, matching the instant open in start().
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void checkBeBlocked() {
        // The command's payload is empty. The send outcome is used only to learn whether the
        // partner has blacklisted this user.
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
                // Any other send error is ignored, and the screen stays open.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    EventBus.getDefault().post(new ChatBlockedEvent(mTalkID, errorCode));
                    finishSelf();
                }
            }
        });
    }

}
