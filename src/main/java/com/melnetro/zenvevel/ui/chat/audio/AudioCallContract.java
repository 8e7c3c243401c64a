/*
 * Defines the contract between the audio call screen and its presenter. View lists the callbacks
 * the presenter delivers after each server request: order creation, accept, refuse, end, token
 * lookup, translation payment and its end. It also adds getInType, which the presenter reads to
 * tag new orders. VideoCall lists the requests the screen can issue, plus a getter and setter for
 * the cached AgoraToken. Both extend the product and wallet contracts so one presenter serves
 * those calls as well.
 */
package com.melnetro.zenvevel.ui.chat.audio;

import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.VideoLog;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

public interface AudioCallContract {

    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        void refuseVideoOrderSucceed(int orderStatus);

        void createAudioOrderSuccess(String mOrderNo, String mChannelName);

        void createAudioOrderFailed(int code);

        void endVideoSuccess(EndVideoOrderInfo endVideoOrderInfo);

        void endVideoFail();

        void acceptVideoSuccess();

        void acceptVideoFail();

        void agoraTokenSuccess(boolean success);

        void paySuccess(boolean success);

        void endTranslation();

        /**
         * Read by createAudioOrder to set the order's creation entrance.
         */
        int getInType();
    }

    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        /**
         * 举报
         */
        void report(String path, String otherUserId);

        void queryAgoraToken(String channelName);

        void acceptVideoCall(int type, String orderNo);

        void refuseVideoOrder(String orderNo);

        /**
         * 结束为中断的通话
         */
        void endErrorVideoOrder(String orderNo);

        void endVideoOrder(String orderNo);

        void videoDetection();

        AgoraToken getAgoraToken();

        void setAgoraToken(AgoraToken agoraToken);

        void createAudioOrder(String talkId, String name, String country);

        void insertVideoLog(String orderNo, VideoLog videoLog, String talkId);

        void payForTranslation(String productCode, String otherUserId);

        void endForTranslation();
    }
}
