package com.melnetro.zenvevel.ui.chat.reward.detail;

import com.melnetro.zenvevel.ui.circle.reward.CircleRewardContract;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

/**
 * Merges the circle reward view and the wallet view, so one screen gets both gift results and the
 * balance.
 */
public interface ChatRewardDetailContract {
    interface ChatRewardDetailView extends CircleRewardContract.CircleRewardView, MineWalletContract.MineWalletView {

        /**
         * 打赏礼物，使用蓝钻，成功
         */
        @Override
        void rewardGiftBlueSucceed(String orderNo);
    }

    /**
     * The presenter adds the sender's own name and portrait from the logged-in user. Callers pass
     * only the receiver's details.
     */
    interface IChatRewardDetail extends CircleRewardContract.ICircleReward, MineWalletContract.IMineWallet {

        /**
         * 赠送礼物，使用蓝钻
         *
         * @param giftNumber       赠送礼物数量
         * @param sendTalkId       发送方 TalkId
         * @param receiveTalkId    接受方 TalkId
         * @param orderNo          订单号
         * @param giftCode         礼物代码
         * @param receiveName      接受方 昵称
         * @param receiveHeadPortrait  接受方 头像
         * @param channel          赠送礼物  所在频道
         */
        @Override
        void rewardGiftBlue(int giftNumber, String sendTalkId, String receiveTalkId, String orderNo, String giftCode,
                            String receiveName, String receiveHeadPortrait, int channel);
    }
}
