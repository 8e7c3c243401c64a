/*
 * Presenter for the video-call screen that turns each contract request into a Retrofit call and
 * sends the result to the view only while one is attached. Requests use either RxCommon.rxCommon()
 * or the base class's processLoadAndCompleteAndLife() transformer, and RespObserver subclasses
 * pick which outcomes reach the view. State carries across calls: the Agora token, the translation
 * order number, a flag against ending the same call twice, and the agentId. payForTranslation sets
 * the order number, and endForTranslation and videoDetection need it. speechToText sets the
 * agentId, and leaveSpeechToText needs it. Product and wallet queries go to two sub-presenters
 * created in the constructor.
 */
package com.melnetro.zenvevel.ui.chat.video.video3;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AgoraToken;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.SpeechBean;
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
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductPresenter;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

public class VideoCallPresenter extends WrapMvpBasePresenter<VideoCallContract.View> implements VideoCallContract.VideoCall {
    private final static String TAG = VideoCallPresenter.class.getSimpleName();

    //支付翻译
    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;
    /**
     * Sent as the type argument of refuseVideoOrder.
     */
    public static final int TYPE_VIDEO_CALL = 11;

    //token
    private AgoraToken mAgoraToken;
    //翻译订单号
    private String mOrderNo;
    //结束视频
    private boolean isEndVideoOrder;

    public VideoCallPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mPayDrillProductPresenter = new PayDrillProductPresenter(lifecycleOwner);
        mMineWalletPresenter = new MineWalletPresenter(lifecycleOwner);
        // Both sub-presenters are built on the same LifecycleOwner and registered with the base
        // presenter.
        addRequestPresenter(mPayDrillProductPresenter,mMineWalletPresenter);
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
     * Exposes the wallet sub-presenter's subject so the view can subscribe to wallet results
     * directly.
     */
    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        return mMineWalletPresenter.getMineWalletInfoSubject();
    }

    @Override
    public void createVideoOrder(String talkId, String name, String country) {
        // Caller fields come from the signed-in user (talkId, name, language) and callee fields
        // from the arguments; the first and last constructor arguments are null.
        VideoOrderInfo info = new VideoOrderInfo(null,
                MyApp.getInstance().getUserInfo().getTalkId(), MyApp.getInstance().getUserInfo().getName(),
                MyApp.getInstance().getUserInfo().getLanguage(), talkId, name, country,null);
        // The create entrance is filled in only when a view is attached; otherwise the order is
        // sent without it.
        ifViewAttached(view -> info.setCreateEntrance(view.getOutType()));
        RetrofitManager.getService().createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(info))).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo videoOrderResultInfo) {
                        super.onSucceed(videoOrderResultInfo);
                        // A reply without an order number is treated as no result, and the view
                        // hears nothing.
                        if (TextUtils.isEmpty(videoOrderResultInfo.orderNo))
                            return;
                        ifViewAttached(view -> view.createVideoOrderSuccess(videoOrderResultInfo.orderNo, videoOrderResultInfo.channelName));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Codes 11, 99 and 9 are ignored completely, with no view callback and no
                        // base handling. For example, code 9 produces nothing, while code 5 calls
                        // createVideoOrderFailed(5) and then the base onFailed.
                        if (code != 11 && code != 99 && code != 9) {
                            ifViewAttached(view -> view.createVideoOrderFailed(code));
                            super.onFailed(code, msg);
                        }
                    }
                });

    }

    @Override
    public void payForTranslation(String productId, String otherTalkId) {
        String talkId = MyApp.getInstance().getTalkId();
        String encode = null;
        TradeGatewayInfo info = new TradeGatewayInfo(1, talkId, 13, productId, otherTalkId,null,null);
        Gson gson = MyApp.getInstance().getGson();
        try {
            // The trade info is serialized, RSA-encoded, wrapped and serialized again; if encoding
            // throws, the trace is printed and encode stays null.
            TradeGatewayWrapInfo gatewayInfo = new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(info)));
            encode = gson.toJson(gatewayInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mApi.tradeGateway(RequestBodyUtils.string2RequestBody(encode))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        // The response string is parsed for the translation order number, which
                        // decides paySuccess.
                        startTrans(s);
                    }
                });
    }

    @Override
    public void endForTranslation() {
        // Without an active translation order there is nothing to end.
        if (mOrderNo == null)
            return;
        mApi.endVideoTranslate(mOrderNo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // Only success clears mOrderNo; on failure the order number stays, so the
                        // call can be repeated.
                        endTrans();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void videoDetection() {
        // Detection runs only while a translation order is active; its result is not passed on.
        if (mOrderNo == null)
            return;
        mApi.videoOrderDetection(mOrderNo)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void insertVideoLog(String orderNo, VideoLog videoLog, String userId) {

    }

    @Override
    public void queryAgoraToken(String chanenlName) {
        mApi.videoCallToken(chanenlName).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // The token comes from the "accessToken" field and is kept for
                        // getAgoraToken.
                        mAgoraToken = RespUtil.getObject(jsonObject, "accessToken", AgoraToken.class);
                        ImUtils.sendTextErrorLog("获取声网token成功");
                        ifViewAttached(view -> view.agoraTokenSuccess(true));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ImUtils.sendTextErrorLog("获取声网token失败");
                        ifViewAttached(view -> view.agoraTokenSuccess(false));
                    }
                });
    }

    @Override
    public AgoraToken getAgoraToken() {
        return mAgoraToken;
    }

    @Override
    public void setAgoraToken(AgoraToken token) {
        mAgoraToken = token;
    }

    @Override
    public void acceptVideoCall(int callEntrance, String orderNumber) {
        // The view hears about success only; a failure gets just the base handling.
        mApi.callVideoOrder(callEntrance, MyApp.getInstance().getTalkId(), orderNumber)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(VideoCallContract.View::acceptVideoSuccess);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    /**
     * Integer division truncates, so the result is num rounded toward zero to a multiple of
     * baseNum: (12345, 1000) gives 12000, and (-1500, 1000) gives -1000. A non-positive base
     * returns 0 instead of dividing by zero.
     */
    public static long roundDownByBase(long num, int baseNum) {
        if (baseNum <= 0) return 0;
        return (num / baseNum) * baseNum;
    }

    @Override
    public void endVideoOrder(final String roomNo, final int endCode, long videoTime) {
        // Keeps a second end request from being sent; the flag resets only on failure, so after a
        // success any later call does nothing.
        if (isEndVideoOrder)
            return;
        isEndVideoOrder = true;
        // The call timer stops before the request, whatever the outcome.
        VideoCallManager3.getInstance().endTimer();
        // The duration is sent in whole thousands, for example 65432 becomes 65000.
        long end = roundDownByBase(videoTime, 1000);
        mApi.endVideoOrder(MyApp.getInstance().getTalkId(), roomNo, end).compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<EndVideoOrderInfo>() {
                    @Override
                    public void onSucceed(EndVideoOrderInfo videoOrderInfo) {
                        super.onSucceed(videoOrderInfo);
                        // The response is stamped with the end code and room number before the
                        // view receives it.
                        videoOrderInfo.type = endCode;
                        videoOrderInfo.orderNo = roomNo;
                        ifViewAttached(view -> view.endVideoSuccess(videoOrderInfo));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Clearing the flag allows a retry; finish status 2 marks a failed normal
                        // end.
                        isEndVideoOrder = false;
                        VideoCallManager3.getInstance().updateChatFinishStatus(2);
                        ifViewAttached(VideoCallContract.View::endVideoFail);
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void report(String images, String otherTalkId) {
        if (TextUtils.isEmpty(images)) return;
        commitInfo(images, otherTalkId);
    }

    @Override
    public void endErrorVideoOrder(final String channelName, final int endCode, long videoTime) {
        // No duplicate guard here; videoTime is sent unrounded, and a failure records finish
        // status 3.
        VideoCallManager3.getInstance().endTimer();
        mApi.endErrorVideoOrder(MyApp.getInstance().getTalkId(), channelName, videoTime).compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<EndVideoOrderInfo>() {
                    @Override
                    public void onSucceed(EndVideoOrderInfo videoOrderInfo) {
                        super.onSucceed(videoOrderInfo);
                        ifViewAttached(view -> view.endVideoSuccess(videoOrderInfo));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        VideoCallManager3.getInstance().updateChatFinishStatus(3);
                        ifViewAttached(VideoCallContract.View::endVideoFail);
                    }
                });
    }

    @Override
    public void refuseVideoOrder(final String channelName) {
        mApi.refuseVideoOrder(MyApp.getInstance().getTalkId(), channelName, TYPE_VIDEO_CALL)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // The status is read with fastjson getInteger and unboxed into an int.
                        final int orderStatus = jsonObject.getInteger("orderStatus");
                        ifViewAttached(view -> view.refuseVideoOrderSucceed(orderStatus));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    private void commitInfo(String images, String otherId) {
        String talkId = MyApp.getInstance().getTalkId();
        // Fixed report values: time order "23", source 3 sent as the string "3", duration 0, and
        // an empty string in the fifth argument.
        String timeOrder = "23";
        //举报来源 3视频通话
        int reportSource = 3;
        Long duration = 0L;
        UserInfo info = MyApp.getInstance().getUserInfo();
        // addSubscribe keeps the disposable with the presenter.
        addSubscribe(RetrofitManager.getService().report(timeOrder, talkId, otherId, images, "", reportSource + "",
                duration, info.getName(), info.getCountry(), SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        ToastUtil.showShortMessage(R.string.report_success);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                }));
    }

    /**
     * 获取orderNo
     */
    private void startTrans(String s) {
        try {
            // A parse error or a missing field leaves mOrderNo null, which the view receives as
            // paySuccess(false).
            mOrderNo = JSONObject.parseObject(s).getString("orderNo");
        } catch (Exception e) {
            e.printStackTrace();
            mOrderNo = null;
        }
        final boolean success = mOrderNo != null;
        ifViewAttached(view -> view.paySuccess(success));
    }

    /**
     * 移除mOrderNo
     */
    private void endTrans() {
        mOrderNo = null;
        ifViewAttached(view -> view.endTranslation());
    }

    /**
     * 每个国家只上报一次足迹
     */
    public void addUserFootprint(String country) {
        // The per-country flag in shared preferences is keyed by the country string and set only
        // after the server accepts it. A failed request leaves the flag unset, so the next call
        // tries again.
        if (TextUtils.isEmpty(country)) return;
        if (SpUtils.getBoolean(MyApp.getInstance(), country, false)) return;
        RetrofitManager.getService().addUserFootprint(MyApp.getInstance().getTalkId(), country)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        SpUtils.putBoolean(MyApp.getInstance(), country, true);
                    }
                });
    }


    /**
     * Set by speechToText when the reply type is not 1 and carries json; cleared on type 1;
     * leaveSpeechToText needs it to make its request.
     */
    private String agentId;

    public void speechToText(String mOrderNum, String mTalkId, final int type) {
        // The channel is the order number passed in. The target is the user's own language and
        // talkId, and the source is the other side's talkId with the language held by
        // TranslateManager.
        Map<String, Object> map = new HashMap<>();
        map.put("channelName", mOrderNum);
        map.put("type", type);
        map.put("targetLanguage", MyApp.getInstance().getUserInfo().getLanguage());
        map.put("targetTalkId",MyApp.getInstance().getTalkId());
        map.put("sourceTalkId",mTalkId);
        map.put("sourceLanguage", TranslateManager.getInstance().getOtherLanguage());
        addSubscribe(RetrofitManager.getService().speechToText(map)
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<SpeechBean>() {
                    @Override
                    public void onSucceed(SpeechBean speechBean) {
                        if (speechBean != null) {
                            // Type 1 clears agentId and reports 1; any other type needs json and
                            // then reports that type. A reply without json changes nothing.
                            if (speechBean.type == 1) {
                                agentId = null;
                                ifViewAttached(view -> view.openSeppchText(1));
                            } else {
                                if (speechBean.json != null) {
                                    agentId = speechBean.json.agent_id;
                                    ifViewAttached(view -> view.openSeppchText(speechBean.type));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Code 238 shows a toast instead of the default failure handling.
                        if (code == 238) {
                            ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.Both_sides_speak));
                        } else {
                            super.onFailed(code, msg);
                        }
                    }
                }));
    }

    public void leaveSpeechToText(String mTalkId) {
        // Recognition is switched off in the view before any request is made.
        ifViewAttached(view -> view.openVoiceRecognize(false));
        // With no agentId no request is sent, and the view is simply told 0.
        if (TextUtils.isEmpty(agentId)) {
            ifViewAttached(view -> view.openSeppchText(0));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", agentId);
        map.put("targetTalkId",MyApp.getInstance().getTalkId());
        map.put("sourceTalkId",mTalkId);
        addSubscribe(RetrofitManager.getService().leaveSpeechToText(map)
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<SpeechBean>() {
                    @Override
                    public void onSucceed(SpeechBean s) {
                        ifViewAttached(view -> view.openSeppchText(0));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                }));
    }
}
