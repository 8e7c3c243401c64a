/*
 * Declares the recommend screen's view callback and presenter action, adding audio call order
 * creation on top of the wallet contract.
 */
package com.melnetro.zenvevel.ui.chat.video.recommend;

import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

public interface AnchorRecommendContract {
    interface View extends MineWalletContract.MineWalletView {
        void createAudioCallOrderSuccess(String orderNo);
    }

    interface VideoCall extends MineWalletContract.IMineWallet {
        void createAudioCallOrder(UserInfo userInfo, AnchorInfo anchorInfo);

    }
}
