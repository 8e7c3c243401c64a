/*
 * Declares both sides of the video call screen: View lists the callbacks the presenter uses to
 * report results, and VideoCall lists the requests the screen can issue.
 */
package com.melnetro.zenvevel.ui.chat.video.video5;

import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

import java.util.List;

public interface VideoCallContract {
    /**
     * Also inherits the product and wallet view callbacks, so the same screen receives those
     * results.
     */
    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {
        void agoraTokenSuccess(final boolean isSuccess);
        boolean isIsCaller();

        void paySuccess(boolean isPay);
        void endTranslation();

        void openSeppchText(int type);

        void openVoiceRecognize(boolean isOpen);

        void showBuyTranslationDialog(boolean show);

        void fillRechargeSort(List<RechargeSortInfo> payPrices);
    }

    /**
     * Inherits the product and wallet requests, which the presenter forwards to its
     * sub-presenters.
     */
    interface VideoCall extends PayDrillProductContract.IPayDrillProduct,MineWalletContract.IMineWallet {
        void payForTranslation(String productCode,String targetTalkId);
        void endForTranslation();
        void videoDetection();
        void queryAgoraToken(String channelName);
        AgoraToken getAgoraToken();
        void report(String localPath,String targetTalkId);
        void queryRechargeSort(int chargeType);
    }

}
