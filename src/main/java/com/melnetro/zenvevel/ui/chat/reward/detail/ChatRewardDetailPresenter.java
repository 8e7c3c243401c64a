/*
 * Serves the gift screen by combining two child presenters, CircleRewardPresenter for rewardGift
 * and MineWalletPresenter for wallet queries, and by sending blue-diamond gifts itself through
 * mApi. rewardGiftBlue adds the signed-in user's name and head portrait from MyApp to the request.
 * On success it hands the response's "id" to the view. queryGift does nothing.
 */
package com.melnetro.zenvevel.ui.chat.reward.detail;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;

public class ChatRewardDetailPresenter extends WrapMvpBasePresenter<ChatRewardDetailContract.ChatRewardDetailView>
        implements ChatRewardDetailContract.IChatRewardDetail {

    private CircleRewardPresenter mCircleRewardPresenter;
    private MineWalletPresenter mMineWalletPresenter;

    /**
     * Both child presenters share this LifecycleOwner and are registered through
     * addRequestPresenter.
     */
    public ChatRewardDetailPresenter(LifecycleOwner provider) {
        super(provider);
        mCircleRewardPresenter = new CircleRewardPresenter(provider);
        mMineWalletPresenter = new MineWalletPresenter(provider);
        addRequestPresenter(mCircleRewardPresenter, mMineWalletPresenter);
    }

    @Override
    public void queryGift(int type) {

    }

    @Override
    public void rewardGift(RewardGiftInfo rewardGiftInfo, int target, String receiveUserTalkId, Long momentsId) {
        mCircleRewardPresenter.rewardGift(rewardGiftInfo, target, receiveUserTalkId, momentsId);
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }

    @Override
    public void rewardGiftBlue(int giftNumber, String sendTalkId, String receiveTalkId, String orderNo, String giftCode, String receiveName, String receiveHeadPortrait, int channel) {
        // The sender's name and portrait come from the signed-in user, not from the parameters. In
        // the API call they come before the receiver's.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        mApi.sendGiftBlue(giftNumber, sendTalkId, receiveTalkId, orderNo, giftCode, userInfo.getName(), userInfo.getHeadPortrait(), receiveName, receiveHeadPortrait, channel)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonpObject) {
                        super.onSucceed(jsonpObject);
                        // The response's "id" becomes the orderNo given to rewardGiftBlueSucceed.
                        // If no view is attached, ifViewAttached skips the call.
                        ifViewAttached(view -> view.rewardGiftBlueSucceed(jsonpObject.getString("id")));
                    }

                    @Override
                    public void onFailed(int code, String showMessage) {
                        // Failure is left to RespObserver's default handling. The view gets no
                        // callback, so the gift screen stays open.
                        super.onFailed(code, showMessage);
                    }
                });
    }
}
