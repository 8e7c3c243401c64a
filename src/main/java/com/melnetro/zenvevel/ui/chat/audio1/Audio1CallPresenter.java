/*
 * Runs the network requests for the audio call screen and reports results to the attached view.
 * Product and wallet queries are passed to two child presenters registered through
 * addRequestPresenter. A paid translation session starts with payForTranslation, which stores the
 * server's orderNo. videoDetection and endForTranslation both need that order number, and
 * endForTranslation clears it on success. Other requests fetch and cache the Agora token, upload a
 * report image before submitting the report, load recharge prices, and send task, footprint and
 * end-of-call records. endVideoOrder needs setUserInfo to have been called first.
 */
package com.melnetro.zenvevel.ui.chat.audio1;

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
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

public class Audio1CallPresenter extends WrapMvpBasePresenter<Audio1CallContract.View> implements Audio1CallContract.VideoCall {
    private static final String TAG = "Audio1CallPresenter";

    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;
    /**
     * Set by startTrans and cleared by endTrans or by a failed parse. While it is null,
     * endForTranslation and videoDetection return without a request.
     */
    private String mOrderNo;
    private AgoraToken mAgoraToken;

    private PutObjectSamples mPutObjectSamples;
    private BizService mBizService;
    /**
     * The remote party. endVideoOrder dereferences it, so setUserInfo must come first.
     */
    private UserInfo mUserInfo;

    public Audio1CallPresenter(LifecycleOwner provider) {
        super(provider);
        mPayDrillProductPresenter = new PayDrillProductPresenter(provider);
        mMineWalletPresenter = new MineWalletPresenter(provider);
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

    @Override
    public void payForTranslation(String channelName, String talkId) {
        String senderTalkId = MyApp.getInstance().getTalkId();
        // Built from the local talk id, the channel and the remote talk id; the other constructor
        // arguments are fixed.
        TradeGatewayInfo payForTranslationInfo = new TradeGatewayInfo(1, senderTalkId, 13, channelName, talkId, null, null);
        Gson gson = MyApp.getInstance().getGson();

        String str = null;
        try {
            // The JSON is RSA-encoded, then wrapped and serialized again. If encoding throws, the
            // trace is printed and str stays null, and that null is then passed to
            // string2RequestBody.
            String encode = RSAUtils.encode(gson.toJson(payForTranslationInfo));
            str = gson.toJson(new TradeGatewayWrapInfo(encode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mApi.tradeGateway(RequestBodyUtils.string2RequestBody(str))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        // startTrans pulls orderNo out of the response body and tells the view
                        // whether a session started.
                        startTrans(s);
                    }
                });
    }

    @Override
    public void endForTranslation() {
        if (mOrderNo == null) {
            return;
        }
        mApi.endVideoTranslate(mOrderNo).compose(RxCommon.rxCommon()).subscribe(new RespObserver<String>() {
            @Override
            public void onSucceed(String s) {
                // On failure mOrderNo is left unchanged and the view is not told.
                endTrans();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void videoDetection() {
        if (mOrderNo == null) {
            return;
        }
        // A successful response is ignored; only the base observer's failure handling applies.
        mApi.videoOrderDetection(mOrderNo).compose(RxCommon.rxCommon()).subscribe(new RespObserver<String>() {
            @Override
            public void onSucceed(String s) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void queryAgoraToken(String channelName) {
        mApi.videoCallToken(channelName).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jo) {
                        super.onSucceed(jo);
                        // The token is read from the "accessToken" field and cached before the
                        // view is notified, so getAgoraToken is ready when agoraTokenSuccess(true)
                        // arrives.
                        mAgoraToken = RespUtil.getObject(jo, "accessToken", AgoraToken.class);
                        ifViewAttached(view -> view.agoraTokenSuccess(true));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        ifViewAttached(view -> view.agoraTokenSuccess(false));
                    }
                });
    }

    @Override
    public AgoraToken getAgoraToken() {
        return mAgoraToken;
    }

    @Override
    public void report(String imgPath, String reportTalkId) {
        // An empty path returns without uploading and without notifying the view.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // These fields must be set before executeOnExecutor hands mBizService to the upload task.
        mBizService.setSrcPath(imgPath);
        mBizService.typeEnum = BizService.TypeEnum.ReportingAndFeedback;
        mBizService.setFileId("image/" + File.separator + FileUtil.createRandomFileName(imgPath, 0));
        mPutObjectSamples = new PutObjectSamples("image/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> imageUrl) {
                // The report is submitted only when exactly one URL comes back. Upload errors and
                // progress are ignored.
                if (imageUrl != null && imageUrl.size() == 1) {
                    commitInfo(imageUrl.get(0), reportTalkId);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(long progress) {

            }
        });
        mPutObjectSamples.executeOnExecutor(mBizService);
    }

    @Override
    public void queryRechargeSort(int type) {
        // The country comes from the stored user info, the language from LanguageUtils, and the
        // channel and pay type from ReleaseUtils.
        RetrofitManager.getService()
                .queryPayPrice2(type, ReleaseUtils.getChannel(), ReleaseUtils.getPayType(), MyApp.getInstance().getUserInfo().getCountry(),LanguageUtils.getLanguage())
                .compose(RxCommon.rxCommon()).subscribe(new RespObserver<RechargeSortWrapInfo>() {
            @Override
            public void onSucceed(RechargeSortWrapInfo s) {
                super.onSucceed(s);
                ifViewAttached(v->v.fillRechargeSort(s.payPrices));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sends the report with fixed codes and a call time of 0. Unlike the other requests, the
     * subscription is added through addSubscribe.
     */
    private void commitInfo(String url, String reportTalkId) {
        String senderTalkId = MyApp.getInstance().getTalkId();
        Long callTime = 0l;
        com.melnetro.zenvevel.data.UserInfo userInfo = MyApp.getInstance().getUserInfo();

        addSubscribe(RetrofitManager.getService()
                .report("23", senderTalkId, reportTalkId, url, "", "3", callTime, userInfo.getName(), userInfo.getCountry(), SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        ToastUtil.showShortMessage(R.string.report_success);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                    }
                })
        );
    }

    private void startTrans(String result) {
        try {
            // If parsing throws, mOrderNo is cleared.
            JSONObject jb = JSONObject.parseObject(result);
            // If the key is missing, for example a response of {}, getString returns null and the
            // view gets paySuccess(false); a response of {"orderNo":"A1"} gives true.
            mOrderNo = jb.getString("orderNo");
        } catch (Exception e) {
            e.printStackTrace();
            mOrderNo = null;
        }
        boolean isSuccess = mOrderNo != null;
        ifViewAttached(view -> view.paySuccess(isSuccess));
    }

    private void endTrans() {
        mOrderNo = null;
        ifViewAttached(view -> view.endTranslation());
    }

    /**
     * Fills sender and receiver by role. When the local user placed the call, the local talk id is
     * sendTalkId and mTalkId is receivedTalkId; otherwise the two are swapped.
     */
    public void doneTaskGift(boolean mIsCaller, String mTalkId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskName", "voice");
        if (mIsCaller) {
            map.put("sendTalkId", MyApp.getInstance().getTalkId());
            map.put("receivedTalkId", mTalkId);
        } else {
            map.put("receivedTalkId", MyApp.getInstance().getTalkId());
            map.put("sendTalkId", mTalkId);
        }
        mApi.doneTaskGift(map).compose(processLoadAndCompleteAndLife()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                super.onSucceed(data);
            }
        });
    }

    /**
     * 添加用户足迹
     */
    public void addUserFootprint(String country) {
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // A preference flag keyed by the country string marks countries already sent. It is set
        // only on success, so a failed send is tried again on the next call.
        if(SpUtils.getBoolean(MyApp.getInstance(), country, false)) {
            return;
        }
        RetrofitManager.getService().addUserFootprint(MyApp.getInstance().getTalkId(), country).compose(RxCommon.rxCommon()).subscribe(new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                SpUtils.putBoolean(MyApp.getInstance(), country, true);
            }
        });
    }

    /**
     * 结束视频通话
     */
    public void endVideoOrder(String channelName, int orderType, long talkTime) {
        // Combines the local user's fields from MyApp with the remote party's fields from
        // mUserInfo, then posts them to createVideoCommon. The result is not passed to the view.
        Map<String, Object> dict = new HashMap<>();
        dict.put("sendTalkId", MyApp.getInstance().getTalkId());
        dict.put("name", MyApp.getInstance().getUserInfo().getName());
        dict.put("language", MyApp.getInstance().getUserInfo().getLanguage());

        dict.put("receiveTalkId", mUserInfo.getUserId());
        dict.put("receiveName", mUserInfo.getName());
        // The remote language and country come from TranslateManager rather than from mUserInfo.
        dict.put("receiveLanguage", TranslateManager.getInstance().getOtherLanguage());
        dict.put("receiveCountry", TranslateManager.getInstance().getOtherCountry());

        dict.put("talkTime", talkTime);
        dict.put("orderType", orderType);
        dict.put("receiveHeadPortrait", mUserInfo.getPortraitUri().toString());
        dict.put("country", MyApp.getInstance().getUserInfo().getCountry());
        dict.put("sex", MyApp.getInstance().getUserInfo().getSex());
        dict.put("headPortrait", MyApp.getInstance().getUserInfo().getHeadPortrait());
        dict.put("channelName", channelName);

        mApi.createVideoCommon(dict).compose(processLoadAndCompleteAndLife()).subscribe(new RespObserver<EndVideoOrderInfo>() {
            @Override
            public void onSucceed(EndVideoOrderInfo endVideoOrderInfo) {
                super.onSucceed(endVideoOrderInfo);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Must be called before endVideoOrder, which reads the id, name and portrait from this object.
     */
    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }
}
