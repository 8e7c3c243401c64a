/*
 * Declares the MVP contract for the audio call screen. View holds the callbacks through which
 * results come back, and VideoCall holds the requests the screen makes. Both extend the
 * pay-product and wallet contracts, so one presenter and one view also cover those.
 */
package com.melnetro.zenvevel.ui.chat.audio1;

import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

import java.util.List;

public interface Audio1CallContract {
    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        void paySuccess(boolean isSuccess);

        void endTranslation();

        void agoraTokenSuccess(boolean isSuccess);

        void fillRechargeSort(List<RechargeSortInfo> payPrices);
    }

    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        void payForTranslation(String channelName, String talkId);

        void endForTranslation();

        void videoDetection();

        void queryAgoraToken(String channelName);

        /**
         * Returns the token cached by the last successful queryAgoraToken. Callers should wait for
         * agoraTokenSuccess(true) before reading it.
         */
        AgoraToken getAgoraToken();

        void report(String imgPath, String reportTalkId);

        void queryRechargeSort(int type);

    }
}
