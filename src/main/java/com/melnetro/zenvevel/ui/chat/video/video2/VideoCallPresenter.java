package com.melnetro.zenvevel.ui.chat.video.video2;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.WalletDecoder;

/**
 * Presenter of the user-to-user video call (VideoCallActivity2): the channel token, the wallet and
 * translation product the paid translation needs, and the translation order itself (paid through
 * the trade gateway, checked each minute, ended when translation stops).
 */
public class VideoCallPresenter extends WrapMvpBasePresenter<BaseVideoCallActivity> {

    /** Trade gateway product type of the call translation. */
    private static final int TRADE_TYPE_TRANSLATION = 13;

    private AgoraToken mToken;
    /** The running translation order; null when none is paid. */
    private String mOrderNo;

    public VideoCallPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Fetches the token of the call's channel; the view hears onDataReady once it is there.
     */
    public void requestToken(String channelName) {
        mApi.videoCallToken(channelName)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        mToken = RespUtil.getObject(jsonObject, "accessToken", AgoraToken.class);
                        ifViewAttached(BaseVideoCallActivity::onDataReady);
                    }
                });
    }

    public AgoraToken getToken() {
        return mToken;
    }

    /**
     * Loads what the paid translation is decided on: the wallet and the translation product.
     */
    public void resetState() {
        mApi.getWallet(MyApp.getInstance().getTalkId(), 1)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<WalletData>() {
                    @Override
                    public void onSucceed(WalletData walletData) {
                        super.onSucceed(walletData);
                        MineWalletInfo wallet;
                        try {
                            wallet = WalletDecoder.decode(walletData, MyApp.getInstance().getGson());
                        } catch (Exception e) {
                            return;
                        }
                        ifViewAttached(view -> view.onWalletLoaded(wallet));
                    }
                });
        mApi.queryProductPrice()
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<PayDrillProductInfoWrapInfo>() {
                    @Override
                    public void onSucceed(PayDrillProductInfoWrapInfo info) {
                        super.onSucceed(info);
                        ifViewAttached(view -> view.onTranslateProductLoaded(info));
                    }
                });
    }

    /**
     * Pays the translation product for this call; the view hears whether an order came back.
     */
    public void payForTranslation(String productCode, String otherTalkId) {
        TradeGatewayInfo info = new TradeGatewayInfo(1, MyApp.getInstance().getTalkId(), TRADE_TYPE_TRANSLATION,
                productCode, otherTalkId, null, null);
        Gson gson = MyApp.getInstance().getGson();
        String body;
        try {
            body = gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(info))));
        } catch (Exception e) {
            ifViewAttached(view -> view.onOrderChecked(false));
            return;
        }
        mApi.tradeGateway(RequestBodyUtils.string2RequestBody(body))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        super.onSucceed(data);
                        try {
                            mOrderNo = JSONObject.parseObject(data).getString("orderNo");
                        } catch (Exception e) {
                            mOrderNo = null;
                        }
                        final boolean ok = mOrderNo != null;
                        ifViewAttached(view -> view.onOrderChecked(ok));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(view -> view.onOrderChecked(false));
                    }
                });
    }

    /**
     * A new minute of translation began: the server checks the order still covers it; when it
     * does not, the view is asked to stop.
     */
    public void startTimeoutCheck() {
        if (mOrderNo == null) {
            return;
        }
        mApi.videoOrderDetection(mOrderNo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(view -> view.onCallFinishRequested(true));
                    }
                });
    }

    /**
     * Ends the paid translation order on the server.
     */
    public void endSession() {
        if (mOrderNo == null) {
            return;
        }
        mApi.endVideoTranslate(mOrderNo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        mOrderNo = null;
                    }
                });
    }

    /**
     * Forgets the translation order; the next translation needs a new payment.
     */
    public void clearSession() {
        mOrderNo = null;
    }
}
