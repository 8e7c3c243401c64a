/*
 * MVP contract for a video call between the presenter and the call screen. VideoCall lists the
 * requests the screen can make: create, accept, refuse and end an order, fetch the Agora token,
 * pay for and cancel translation, report, and run call detection. View lists the callbacks that
 * report each result back. Both extend the payment-product and wallet contracts, so one presenter
 * and one view also cover product and wallet queries.
 */
package com.melnetro.zenvevel.ui.chat.video.video3;

import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.VideoLog;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

public interface VideoCallContract {

    /**
     * Implemented by VideoCallPresenter, which hands the inherited product and wallet queries to
     * separate sub-presenters.
     */
    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        /**
         * 创建视频通话
         */
        void createVideoOrder(String talkId, String name, String country);

        /**
         * 手动断开通话
         */
        void endVideoOrder(String channelName, int endCode, long videoTime);

        /**
         * 中断通话
         */
        void endErrorVideoOrder(String channelName, int endCode, long videoTime);

        /**
         * 插入视频埋点
         */
        void insertVideoLog(String orderNo, VideoLog videoLog, String userId);

        /**
         * 上报视频通话问题
         */
        void report(String path, String otherTalkId);

        /**
         * 拒绝视频通话
         */
        void refuseVideoOrder(String channelName);

        /**
         * 接听通话
         */
        void acceptVideoCall(int type, String orderNo);

        /**
         * 请求房间token
         */
        void queryAgoraToken(String chanenlName);

        /**
         * 设置房间token
         */
        void setAgoraToken(AgoraToken token);

        /**
         * 获取房间token
         */
        AgoraToken getAgoraToken();

        /**
         * 支付翻译
         */
        void payForTranslation(String productId, String otherTalkId);

        /**
         * 取消翻译
         */
        void endForTranslation();

        /**
         * 视频通话检测
         */
        void videoDetection();
    }

    /**
     * Implemented by VideoBaseActivity; the presenter calls these only while a view is attached.
     * Each callback answers a request: agoraTokenSuccess after queryAgoraToken, paySuccess after
     * payForTranslation, endTranslation after endForTranslation, and openSeppchText after the
     * speech-to-text start and leave calls.
     */
    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {
        /**
         * 接通成功
         */
        void acceptVideoSuccess();

        /**
         * 接通失败
         */
        void acceptVideoFail();

        /**
         * 拒绝视频通话
         */
        void refuseVideoOrderSucceed(int status);

        /**
         * 是否主叫
         */
        boolean isIsCaller();

        /**
         * 创建视频通话失败
         */
        void createVideoOrderFailed(int code);

        /**
         * 视频通话创建成功
         */
        void createVideoOrderSuccess(String orderNo, String channelName);

        /**
         * 视频通话结束
         */
        void endVideoSuccess(EndVideoOrderInfo videoOrderInfo);

        /**
         * 视频通话结束失败
         */
        void endVideoFail();

        /**
         * 获取声网token成功
         */
        void agoraTokenSuccess(boolean isSuccess);

        /**
         * 是否打开语音识别
         */
        void openVoiceRecognize(boolean open);

        /**
         * 翻译结束
         */
        void endTranslation();

        /**
         * 支付调用接口后返回
         */
        void paySuccess(boolean isSuccess);

        /**
         * 出口
         */
        int getOutType();

        /***
         * 实时对话中上报
         */
        void openSeppchText(int type);
    }
}
