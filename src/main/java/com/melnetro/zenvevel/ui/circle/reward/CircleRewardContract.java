/*
 * Declares what the gift reward screen and its presenter must offer each other. Both sides extend
 * the wallet contracts, so the same view also receives balance updates and the same presenter also
 * answers balance queries.
 */
package com.melnetro.zenvevel.ui.circle.reward;

import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface CircleRewardContract {

    interface CircleRewardView extends IBaseView, MineWalletContract.MineWalletView {

        void fillGift(List<RewardGiftInfo> datas);

        void rewardSuccess(Long momentsID, int price, String giftCode, String orderNo);

        void rewardGiftBlueSucceed(String orderNo);

        void rewardFail(Long momentsID);

        String getCircleImageUrl();
    }

    interface ICircleReward extends MineWalletContract.IMineWallet {

        /**
         * A userType of 2 requests the alternate price list; any other value requests the default
         * one.
         */
        void queryGift(int userType);

        /**
         * momentsID may be null; when it is set, the request also carries the country and the
         * moment image url.
         */
        void rewardGift(RewardGiftInfo rewardGiftInfo, int channel, String tradeTalkId, Long momentsID);

        void rewardGiftBlue(int sendGiftNumber, String sendTalkId, String receiverId, String tradeFlowNo,
                            String giftCode, String receiverNickname, String receiverImage,
                            int channel);
    }
}
