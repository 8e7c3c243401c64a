/*
 * Issues the server requests behind an audio call and reports their results to the attached view.
 * Each request is a retrofit Observable composed with RxCommon.rxCommon() or
 * processLoadAndCompleteAndLife(), and results reach the view only through ifViewAttached. Product
 * and wallet queries are delegated to two child presenters registered with addRequestPresenter.
 * mOrderNo carries the translation flow: payForTranslation sets it from the payment reply,
 * endForTranslation and videoDetection do nothing until it is set, and a successful end clears it.
 * A report uploads an image first and posts the report only after the upload finishes.
 */
package com.melnetro.zenvevel.ui.chat.audio;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoLog;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductPresenter;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

public class AudioCallPresenter extends WrapMvpBasePresenter<AudioCallContract.View> implements AudioCallContract
        .VideoCall {
    /**
     * Passed as the order type when refusing an order.
     */
    public static final int TYPE_VIDEO_CALL = 12;

    private BizService mBizService;
    private PutObjectSamples mPutObjectSamples;
    /**
     * Translation order number from the last payment reply; null means no translation is active.
     */
    private String mOrderNo;
    /**
     * Parsed in queryAgoraToken or injected through setAgoraToken; null until one of them runs.
     */
    private AgoraToken mAgoraToken;
    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;


    public AudioCallPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mPayDrillProductPresenter = new PayDrillProductPresenter(lifecycleOwner);
        mMineWalletPresenter = new MineWalletPresenter(lifecycleOwner);
        // Registers the child presenters with the base presenter; queryPayProduct and
        // queryMineWalletInfo only forward to them.
        addRequestPresenter(mPayDrillProductPresenter, mMineWalletPresenter);
        mBizService = BizService.getInstance(MyApp.getInstance());
    }


    @Override
    public void queryPayProduct() {
        mPayDrillProductPresenter.queryPayProduct();
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }

    /**
     * Exposes the wallet presenter's subject so the screen can subscribe to wallet results
     * directly.
     */
    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        return mMineWalletPresenter.getMineWalletInfoSubject();
    }

    /**
     * 创建语音订单
     */
    @Override
    public void createAudioOrder(String to_talk_id, String name, String country) {
        // The caller's talk id, name and language come from the stored user info; the other
        // party's talk id, name and country come from the arguments.
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, MyApp.getInstance().getUserInfo().getTalkId(), MyApp
                .getInstance().getUserInfo().getName(), MyApp.getInstance().getUserInfo().getLanguage(), to_talk_id,
                name, country, null);

        // The entry point is set only when a view is attached; otherwise the order is sent without
        // it.
        ifViewAttached(view -> videoOrderInfo.setCreateEntrance(view.getInType()));

        RetrofitManager.getService()
                .createAudioOrder(
                        RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(final VideoOrderResultInfo result) {
                        super.onSucceed(result);

                        // A reply without an order number is dropped, and the view gets neither
                        // success nor failure.
                        if (TextUtils.isEmpty(result.orderNo)) {
                            return;
                        }

                        ifViewAttached(view -> {
                            view.createAudioOrderSuccess(result.orderNo, result.channelName);
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Codes 11, 99 and 9 return before the view or the base onFailed hear of
                        // them; any other code goes to createAudioOrderFailed and then to the base
                        // handler.
                        if (code == 11 || code == 99 || code == 9) {
                            return;
                        }
                        ifViewAttached(view -> {
                            view.createAudioOrderFailed(code);
                        });
                        super.onFailed(code, msg);
                    }
                });

    }

    @Override
    public void payForTranslation(final String code, String otherTalkId) {
        String myTalkId = MyApp.getInstance().getTalkId();
        // The request carries the fixed values 1 and 13 with the product code; its Gson JSON is
        // encoded by RSAUtils and wrapped in TradeGatewayWrapInfo before sending.
        TradeGatewayInfo tradeGatewayInfo = new TradeGatewayInfo(1, myTalkId,
                13, code, otherTalkId, null, null);
        Gson gson = MyApp.getInstance().getGson();
        String dataJson;
        try {
            dataJson = gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(tradeGatewayInfo))));
        } catch (Exception e) {
            e.printStackTrace();
            dataJson = null;
        }

        mApi.tradeGateway(RequestBodyUtils.string2RequestBody(dataJson))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    // startTrans parses the reply, sets mOrderNo and tells the view whether the
                    // payment produced an order.
                    @Override
                    public void onSucceed(String result) {
                        super.onSucceed(result);
                        startTrans(result);
                    }
                });
    }

    @Override
    public void endForTranslation() {
        // Without an active translation order no request is sent.
        if (mOrderNo == null) {
            return;
        }
        mApi.endVideoTranslate(mOrderNo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    // Success clears mOrderNo through endTrans, so further end and detection calls
                    // do nothing until a new payment.
                    @Override
                    public void onSucceed(String result) {
                        endTrans();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }


    /**
     * 视频订单检测
     */
    @Override
    public void videoDetection() {
        // Runs only while a translation order is active; a successful reply is ignored.
        if (mOrderNo == null) {
            return;
        }
        mApi.videoOrderDetection(mOrderNo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String result) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    //查询agora视频通话token
    @Override
    public void queryAgoraToken(String mChannelName) {
        mApi.videoCallToken(mChannelName)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject result) {
                        super.onSucceed(result);
                        // The token is kept for later getAgoraToken calls; the view only learns
                        // that the lookup succeeded.
                        mAgoraToken = RespUtil.getObject(result, "accessToken", AgoraToken.class);
                        ifViewAttached(view -> view.agoraTokenSuccess(true));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(view -> view.agoraTokenSuccess(false));
                    }
                });
    }

    @Override
    public AgoraToken getAgoraToken() {
        return mAgoraToken;
    }

    @Override
    public void setAgoraToken(AgoraToken agoraToken) {
        mAgoraToken = agoraToken;
    }

    // 接受来电视频订单
    @Override
    public void acceptVideoCall(int type, String orderNo) {
        // Sends the call type, the user's talk id and the order number; the view gets
        // acceptVideoSuccess or acceptVideoFail with no payload.
        mApi.callVoiceOrder(type, MyApp.getInstance().getTalkId(), orderNo)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(AudioCallContract.View::acceptVideoSuccess);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(AudioCallContract.View::acceptVideoFail);
                    }
                });
    }


    /**
     * 结束视频通话订单
     */
    @Override
    public void endVideoOrder(String orderNo) {
        // The normal and error end requests both report success through endVideoSuccess with the
        // server's EndVideoOrderInfo.
        mApi.endVoiceOrder(MyApp.getInstance().getTalkId(), orderNo)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<EndVideoOrderInfo>() {
                    @Override
                    public void onSucceed(final EndVideoOrderInfo endVideoOrderInfo) {
                        super.onSucceed(endVideoOrderInfo);
                        ifViewAttached(view -> {
                            view.endVideoSuccess(endVideoOrderInfo);
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // The call manager gets finish status 2 before the view gets endVideoFail;
                        // endErrorVideoOrder passes 3 at the same point.
                        VideoCallManager3.getInstance().updateChatFinishStatus(2);
                        ifViewAttached(AudioCallContract.View::endVideoFail);
                    }
                });
    }

    /**
     * 举报
     */
    @Override
    public void report(String path, String otherUserId) {
        // An empty path sends nothing. Otherwise the image is uploaded through BizService under
        // image/ with a random name from FileUtil.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mBizService.setSrcPath(path);
        mBizService.typeEnum = BizService.TypeEnum.ReportingAndFeedback;
        mBizService.setFileId("image/" + File.separator + FileUtil.createRandomFileName(path, 0));
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE,
                new PutObjectSamples.onUpLoadListener() {
                    @Override
                    public void onProgress(long progress) {
                    }

                    @Override
                    public void onFinish(List<String> list) {
                        // Progress and errors are ignored; a list of any size but one skips the
                        // report.
                        if (list != null && list.size() == 1) {
                            commitInfo(list.get(0), otherUserId);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                    }
                });
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    @Override
    public void endErrorVideoOrder(String orderNo) {
        mApi.endErrorVoiceOrder(MyApp.getInstance().getTalkId(), orderNo)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<EndVideoOrderInfo>() {
                    @Override
                    public void onSucceed(final EndVideoOrderInfo endVideoOrderInfo) {
                        super.onSucceed(endVideoOrderInfo);
                        ifViewAttached(view -> {
                            view.endVideoSuccess(endVideoOrderInfo);
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        VideoCallManager3.getInstance().updateChatFinishStatus(3);
                        ifViewAttached(AudioCallContract.View::endVideoFail);
                    }
                });
    }

    @Override
    public void refuseVideoOrder(String orderNo) {
        // Sends TYPE_VIDEO_CALL as the type and passes the reply's integer orderStatus to the
        // view.
        mApi.refuseVoiceOrder(MyApp.getInstance().getTalkId(), orderNo, TYPE_VIDEO_CALL)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(final JSONObject data) {
                        super.onSucceed(data);
                        int orderStatus = data.getInteger("orderStatus");
                        ifViewAttached(view -> view.refuseVideoOrderSucceed(orderStatus));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    /**
     * Posts the report for the uploaded URL. The values "23", an empty comment, version "3" and 0L
     * are fixed. The reporter's id, name and country come from the stored user, and the signature
     * string comes from SiginManager.
     */
    private void commitInfo(String urls, String otherUserId) {
        String comment = "";
        String version = "3";

        String uid = MyApp.getInstance().getTalkId();
        Long talId = 0L;
        UserInfo userInfo = MyApp.getInstance().getUserInfo();

        // addSubscribe takes the disposable that subscribeWith returns.
        addSubscribe(RetrofitManager.getService()
                .report("23", uid, otherUserId, urls, comment, version,
                        talId, userInfo.getName(), userInfo.getCountry(), SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        ToastUtil.showShortMessage(R.string.report_success);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                }));

    }

    /**
     * A reply without an orderNo field also leaves mOrderNo null.
     */
    private void startTrans(String data) {
        try {
            // If parsing fails, mOrderNo is cleared. The view's paySuccess reflects whether an
            // order number is held.
            mOrderNo = JSONObject.parseObject(data).getString("orderNo");
        } catch (Exception e) {
            e.printStackTrace();
            mOrderNo = null;
        }
        final boolean success = mOrderNo != null;
        ifViewAttached(view -> view.paySuccess(success));
    }

    /**
     * Clears the active translation order before telling the view the translation ended.
     */
    private void endTrans() {
        mOrderNo = null;
        ifViewAttached(view -> {
            view.endTranslation();
        });
    }

    @Override
    public void insertVideoLog(String orderNo, VideoLog videoLog, String talkId) {
    }

    /**
     * Records each country at most once: an empty country is skipped, and a stored boolean keyed
     * by the country name stops repeat requests. The flag is written only after the server accepts
     * the request. Example: the first call for a country sends the request and stores true, and
     * later calls return at the flag check.
     */
    public void addUserFootprint(String country) {
        if (TextUtils.isEmpty(country)){
            return;
        }
        if (SpUtils.getBoolean(MyApp.getInstance(), country, false)) {
            return;
        }
        RetrofitManager.getService().addUserFootprint(MyApp.getInstance().getTalkId(), country).compose(RxCommon
                .rxCommon()).subscribe(new RespObserver<Void>() {
            @Override
            public void onSucceed(Void result) {
                SpUtils.putBoolean(MyApp.getInstance(), country, true);
            }
        });
    }
}
