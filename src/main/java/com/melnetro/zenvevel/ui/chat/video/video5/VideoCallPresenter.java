/*
 * Issues the network requests behind a video call screen and reports each outcome back to the
 * attached view. Product and wallet queries are forwarded to two sub-presenters built with the
 * same lifecycle owner. Several requests share state held here. payForTranslation stores an order
 * number that endForTranslation and videoDetection need and that endTrans clears. queryAgoraToken
 * caches the token that getAgoraToken returns, speechToText stores an agent id that
 * leaveSpeechToText uses, and endVideoOrder needs the peer set by setUserInfo. Other calls upload
 * a report image and then submit it, fetch recharge prices, and record a country footprint until
 * one request succeeds.
 */
package com.melnetro.zenvevel.ui.chat.video.video5;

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
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.SpeechBean;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductPresenter;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

/**
 * 视频聊天的界面逻辑
 */
public class VideoCallPresenter extends WrapMvpBasePresenter<VideoCallContract.View> implements VideoCallContract.VideoCall {

    private static final String TAG = VideoCallPresenter.class.getSimpleName();

    /**
     * Set by a successful speechToText and read by leaveSpeechToText; null when no speech session
     * agent is known.
     */
    private String agentId;
    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;
    private AgoraToken mAgoraToken;
    private BizService mBizService;
    private PutObjectSamples mPutObjectSamples;
    /**
     * Order number of the current paid translation; null before payment succeeds and after
     * endTrans.
     */
    private String mOrderNo;
    /**
     * The other party's user info; endVideoOrder dereferences it, so setUserInfo must be called
     * first.
     */
    private UserInfo mUserInfo;


    public VideoCallPresenter(LifecycleOwner provider) {
        super(provider);
        mPayDrillProductPresenter = new PayDrillProductPresenter(provider);
        mMineWalletPresenter = new MineWalletPresenter(provider);
        addRequestPresenter( mPayDrillProductPresenter,mMineWalletPresenter);
        // BizService is a shared instance, and report reconfigures it before each upload.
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

    @Override
    public void payForTranslation(String productCode,String targetTalkId) {
        String talkId = MyApp.getInstance().getTalkId();
        // The numeric arguments are fixed codes; the payer's talk id, the product code and the
        // target's talk id are the parts that vary.
        TradeGatewayInfo tradeGatewayInfo = new TradeGatewayInfo(
                1,
                talkId,
                13,
                productCode,
                targetTalkId,
                null,
                null);
        Gson mGson = MyApp.getInstance().getGson();
        String encryptStr = null;
        try {
            // The order is serialized to JSON, RSA-encoded, wrapped, and serialized again to form
            // the request body; an encoding exception is only printed.
            encryptStr = mGson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(mGson.toJson(tradeGatewayInfo))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mApi.tradeGateway(RequestBodyUtils.string2RequestBody(encryptStr))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        super.onSucceed(data);
                        // startTrans parses the response text for the order number.
                        startTrans(data);
                    }
                });

    }

    @Override
    public void endForTranslation() {
        // With no order there is no paid translation to end, so no request is sent.
        if (mOrderNo == null){
            return;
        }
        mApi.endVideoTranslate(mOrderNo).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }

                    @Override
                    public void onSucceed(String data) {
                        // Only a successful end clears mOrderNo; on failure the order stays set
                        // and the call can be repeated.
                        endTrans();
                    }
                });
    }


    /**
     * 检测当前的视频翻译订单
     */
    @Override
    public void videoDetection() {
        // Like endForTranslation, the check needs the order number from a successful payment.
        if (mOrderNo == null){
            return;
        }
        mApi.videoOrderDetection(mOrderNo).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }

                    @Override
                    public void onSucceed(String data) {

                    }
                });
    }

    @Override
    public void queryAgoraToken(String channelName) {
        mApi.videoCallToken(channelName).
                compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jo) {
                super.onSucceed(jo);
                // The token is read from the accessToken field and cached before the view is told,
                // so getAgoraToken already returns it inside agoraTokenSuccess(true).
                mAgoraToken = RespUtil.getObject(jo, "accessToken", AgoraToken.class);
                ifViewAttached(view -> {
                    view.agoraTokenSuccess(true);
                });
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // On failure any token cached earlier is kept.
                ifViewAttached(view->view.agoraTokenSuccess(false));
            }
        });
    }

    @Override
    public AgoraToken getAgoraToken() {
        // Null until queryAgoraToken succeeds or setAgoraToken is called.
        return mAgoraToken;
    }

    public void setAgoraToken(AgoraToken agoraToken){
        mAgoraToken = agoraToken;
    }

    @Override
    public void report(String localPath, String targetTalkId) {
        // An empty path means there is no image to upload, so no report is sent.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        // The shared BizService gets the source path, type and a randomly named file id before the
        // upload task starts.
        mBizService.setSrcPath(localPath);
        mBizService.typeEnum = BizService.TypeEnum.ReportingAndFeedback;
        mBizService.setFileId("image/" + File.separator + FileUtil.createRandomFileName(localPath, 0));
        mPutObjectSamples = new PutObjectSamples(
                "image/", PutObjectSamples.PUT_TYPE.SAMPLE,
                new PutObjectSamples.onUpLoadListener() {
                    @Override
                    public void onFinish(List<String> list) {
                        // Only a result of exactly one URL deletes the local image and submits the
                        // report; any other count, an error or a progress update changes nothing.
                        if (list != null && list.size() == 1) {
                            new File(localPath).delete();
                            commitInfo(list.get(0),targetTalkId);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onProgress(long position) {

                    }
                });
        // Starts the upload with BizService passed as its executor.
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    @Override
    public void queryRechargeSort(int chargeType) {

        // Prices are requested for the given charge type with the build's channel and pay type,
        // the user's country and the app language.
        RetrofitManager.getService().queryPayPrice2(chargeType,
                ReleaseUtils.getChannel(),
                ReleaseUtils.getPayType(),
                MyApp.getInstance().getUserInfo().getCountry(),
                LanguageUtils.getLanguage()).
                compose(RxCommon.rxCommon()).
                subscribe(new RespObserver<RechargeSortWrapInfo>() {

                    @Override
                    public void onSucceed(RechargeSortWrapInfo data) {
                        super.onSucceed(data);
                        // Only the payPrices list reaches the view; failures use the default
                        // handling.
                        ifViewAttached(view->view.fillRechargeSort(data.payPrices));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                });
    }

    private void commitInfo(String url,String targetTalkId) {
        String talkId = MyApp.getInstance().getTalkId();
        String targetUserId = targetTalkId;
        String reason = "";
        String reportType = "3";
        Long reportedTime = 0L;
        com.melnetro.zenvevel.data.UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The report uses fixed values: category 23, report type 3, an empty reason and time 0. It
        // adds the reporter's name, country and sign string.
        addSubscribe(RetrofitManager.getService().report("23",
                talkId,
                targetUserId,
                url,
                reason,
                reportType,
                reportedTime,
                userInfo.getName(),
                userInfo.getCountry(),
                SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<String>() {

                    @Override
                    public void onSucceed(String data) {
                        // Success only shows a toast; the view is not notified.
                        ToastUtil.showShortMessage(R.string.report_success);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                }));
    }

    private void startTrans(String data) {
        try {
            // A response such as {"orderNo":"A1"} stores A1; a missing key or unparsable text
            // leaves null.
            mOrderNo = JSONObject.parseObject(data).getString("orderNo");
        } catch (Exception e) {
            e.printStackTrace();
            mOrderNo = null;
        }
        // The view learns whether payment succeeded only from whether an order number was
        // obtained.
        boolean isSuccess = mOrderNo != null;
        ifViewAttached(view -> view.paySuccess(isSuccess));
    }

    private void endTrans() {
        // Clearing the order number turns later endForTranslation and videoDetection calls into
        // no-ops.
        mOrderNo = null;
        ifViewAttached(view->view.endTranslation());
    }

    public void addUserFootprint(String country){
        LogUtils.e("--------------getCountry:" + country);
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // The country string itself is the preference key; once it is true, the footprint is not
        // sent again.
        if (SpUtils.getBoolean(MyApp.getInstance(),country,false)){
            return;
        }
        RetrofitManager.getService().addUserFootprint(MyApp.getInstance().getTalkId(),
                country).compose(RxCommon.rxCommon()).subscribe(new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                // The flag is written only on success, so a failed request is retried on the next
                // call. For example, the first call with US sends a request and marks US, and
                // later calls with US return early.
                SpUtils.putBoolean(MyApp.getInstance(),country,true);
            }
        }
        );
    }

    //开启语音转文字
    public void speechToText(String channelName,String sourceTalkId,int channelInfo){
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("channelName",channelName);
        // The user's own language is the target, and the other party's language from
        // TranslateManager is the source.
        hashMap.put("targetLanguage", MyApp.getInstance().getUserInfo().getLanguage());
        hashMap.put("targetTalkId", MyApp.getInstance().getTalkId());
        hashMap.put("sourceTalkId", sourceTalkId);
        hashMap.put("type", channelInfo);
        hashMap.put("sourceLanguage", TranslateManager.getInstance().getOtherLanguage());
        addSubscribe(RetrofitManager.getService().speechToText(hashMap).compose(RxCommon.rxCommon()).subscribeWith(new RespObserver<SpeechBean>() {
            @Override
            public void onSucceed(SpeechBean data) {
                if(data != null){
                    // Type 1 clears the agent id and opens mode 1. Any other type is forwarded
                    // only when json is present, and its agent id is stored. A null response
                    // changes nothing.
                    if(data.type == 1){
                        agentId = null;
                        ifViewAttached(view->view.openSeppchText(1));
                    }else if (data.json != null) {
                        agentId = data.json.agent_id;
                        ifViewAttached(view->view.openSeppchText(data.type));
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Codes 239 and 240 ask the user to buy translation, and 238 shows a toast; any
                // other code falls back to the default failure handling.
                if(code == 239 || code == 240){//提示购买翻译
                    ifViewAttached(view->view.showBuyTranslationDialog(true));
                }else if(code == 238){
                    ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.Both_sides_speak));
                }else{
                    super.onFailed(code, message);
                }
            }
        }));
    }


    public void leaveSpeechToText(String sourceTalkId){
        // Recognition is switched off in the view before any request is made.
        ifViewAttached(view->view.openVoiceRecognize(false));
        // Without an agent id there is no server session to leave, so the view is reset to 0
        // locally.
        if(TextUtils.isEmpty(agentId)){
            ifViewAttached(view->view.openSeppchText(0));
            return;
        }
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("agentId", agentId);
        hashMap.put("targetTalkId", MyApp.getInstance().getTalkId());
        hashMap.put("sourceTalkId", sourceTalkId);
        addSubscribe(RetrofitManager.getService().leaveSpeechToText(hashMap).compose(RxCommon.rxCommon()).subscribeWith(new RespObserver<SpeechBean>() {
            @Override
            public void onSucceed(SpeechBean data) {
                // The view is reset to 0 only after the server confirms; on failure it keeps its
                // current mode.
                ifViewAttached(view->view.openSeppchText(0));
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
            }
        }));
    }

    public void endVideoOrder(String mOrderNum,int endReason,long duration){
        // The body pairs the user's own fields with the peer's fields from mUserInfo and
        // TranslateManager. The given order number is sent as the channel name, and orderType is
        // fixed at 2.
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("sendTalkId",MyApp.getInstance().getTalkId());
        hashMap.put("name",MyApp.getInstance().getUserInfo().getName());
        hashMap.put("language",MyApp.getInstance().getUserInfo().getLanguage());
        hashMap.put("receiveTalkId",mUserInfo.getUserId());
        hashMap.put("receiveName",mUserInfo.getName());
        hashMap.put("receiveLanguage", TranslateManager.getInstance().getOtherLanguage());
        hashMap.put("receiveCountry",TranslateManager.getInstance().getOtherCountry());
        hashMap.put("talkTime",duration);
        hashMap.put("orderType",2);
        // The peer's portrait uri must be non-null, since toString is called on it.
        hashMap.put("receiveHeadPortrait",mUserInfo.getPortraitUri().toString());
        hashMap.put("country",MyApp.getInstance().getUserInfo().getCountry());
        hashMap.put("sex",MyApp.getInstance().getUserInfo().getSex());
        hashMap.put("headPortrait",MyApp.getInstance().getUserInfo().getHeadPortrait());
        hashMap.put("channelName",mOrderNum);
        mApi.createVideoCommon(hashMap).compose(processLoadAndCompleteAndLife()).subscribe(new RespObserver<EndVideoOrderInfo>(){

            @Override
            public void onSucceed(EndVideoOrderInfo data) {
                super.onSucceed(data);
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
            }
        });
    }

    public void setUserInfo(UserInfo userInfo){
        mUserInfo = userInfo;
    }

    public void doneTaskGift(boolean isCaller,String channelName){

    }
}
