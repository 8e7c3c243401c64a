/*
 * Drives the turntable lottery screen. Each method sends one request through activityModel,
 * registers the returned subscription with addSubscribe, and turns the JSON reply into data
 * objects for the view. Most requests show the progress view before subscribing and hide it again
 * when the reply or an error arrives. queryLotteryActivity and queryPayActivity show no progress
 * view. Callbacks check mView before touching it, because the view may have been cleared by the
 * time the reply arrives.
 */
package com.melnetro.zenvevel.ui.market.turntableLottery;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.LotteryRecordInfo;
import com.melnetro.zenvevel.data.PanInfo;
import com.melnetro.zenvevel.data.PanSingleInfo;
import com.melnetro.zenvevel.data.PayactivitysInfo;
import com.melnetro.zenvevel.data.PrizeInfo;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.main.home.ActivityModel;
import com.melnetro.zenvevel.ui.register.VerifyModel;

import java.util.ArrayList;
import java.util.List;

public class TurntableLotteryPresenter extends TurntableLotteryContract.Presenter {

    /**
     * Created in the constructor and used by every request below, so it is never null once the
     * presenter exists.
     */
    private ActivityModel activityModel;
    private VerifyModel mVerifyModel;


    public TurntableLotteryPresenter(TurntableLotteryContract.View view) {
        super(view);
        activityModel = new ActivityModel();
    }

    @Override
    void getLottery() {
        // The progress view is hidden in onSucceed and again in onError, so whichever callback
        // fires closes it.
        mView.showProgressView();
        addSubscribe(activityModel.getLottery(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                // The reply can arrive after the view has been cleared, so the check stops the
                // callback from dereferencing a null view.
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
                JSONObject prizeJson = jsonObject.getJSONObject("prize");
                // If the reply has no "prize" object, prizeInfo stays null and the view is still
                // called with null.
                PrizeInfo prizeInfo = null;
                if (prizeJson != null) {
                    prizeInfo = prizeJson.toJavaObject(PrizeInfo.class);
                }
                mView.getLottery(prizeInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) {
                    return;
                }
                // On error only the progress view is hidden and no result callback reaches the
                // view, so the view keeps whatever it showed before.
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void getMyLotteryRecord() {
        mView.showProgressView();
        addSubscribe(activityModel.getMyLotteryRecord(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
                // The list is always non-null, so the view gets an empty list when "records" is
                // missing or empty.
                List<LotteryRecordInfo> lotteryRecordInfoList = new ArrayList<>();
                JSONArray periodInfoArray = jsonObject.getJSONArray("records");
                if (periodInfoArray != null && periodInfoArray.size() > 0) {
                    lotteryRecordInfoList.addAll(periodInfoArray.toJavaList(LotteryRecordInfo.class));
                }
                mView.getMyLotteryRecord(lotteryRecordInfoList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void getAllLotteryRecord() {
        mView.showProgressView();
        addSubscribe(activityModel.getAllLotteryRecord(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
                // This follows the same parsing as getMyLotteryRecord but calls a different
                // endpoint and a different view callback.
                List<LotteryRecordInfo> lotteryRecordInfoList = new ArrayList<>();
                JSONArray periodInfoArray = jsonObject.getJSONArray("records");
                if (periodInfoArray != null && periodInfoArray.size() > 0) {
                    lotteryRecordInfoList.addAll(periodInfoArray.toJavaList(LotteryRecordInfo.class));
                }
                mView.getAllLotteryRecord(lotteryRecordInfoList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void queryLotteryActivity() {
        // This background query shows no progress view, and it has no error handler here.
        addSubscribe(activityModel.queryLotteryActivity(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                JSONArray activitysJSONArray = jsonObject.getJSONArray("activitys");
                // When there are no activities, the view is not called at all.
                if (activitysJSONArray != null && activitysJSONArray.size() > 0) {
                    // Only the first activity in the array is used and any others are ignored.
                    PanInfo activitysInfo = activitysJSONArray.toJavaList(PanInfo.class).get(0);
                    if (mView == null) {
                        return;
                    }

                    List<PanSingleInfo> list = null;
                    // The gifts field is itself a JSON array stored as a string, so it is parsed
                    // in a second step. If it is empty or fails to parse, the list stays null.
                    if (!TextUtils.isEmpty(activitysInfo.getGifts())) {
                        // A malformed gifts string is swallowed here, so the activity still
                        // reaches the view, with a null gift list.
                        try {
                            JSONArray parseArray = JSONObject.parseArray(activitysInfo.getGifts());
                            if (parseArray != null) {
                                list = parseArray.toJavaList(PanSingleInfo.class);
                            }
                        } catch (Exception e) {
                        }
                    }
                    mView.queryLotteryActivitySuccess(activitysInfo, list);
                }
            }
        }));
    }

    @Override
    void updateSendStatus(int id) {
        mView.showProgressView();
        // The id is passed to the model unchanged.
        addSubscribe(activityModel.updateSendStatus(id,new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
                mView.updateSendStatusSuccess();
            }
            // This request handles onFailed, which receives a code and a message, rather than
            // onError. The progress view is hidden on that path.
            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);
                if (mView == null) {
                    return;
                }
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void  queryPayActivity(){
        // The request uses a fixed argument of 1. Only the first activity in the reply reaches the
        // view, and none does when the array is empty.
        addSubscribe(activityModel.queryPayActivity(1,new RespObserver<JSONObject>(){
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                if (mView == null) {
                    return;
                }
                JSONArray activitysJSONArray = jsonObject.getJSONArray("activitys");
                if (activitysJSONArray != null && activitysJSONArray.size() > 0) {
                    PayactivitysInfo payactivitysInfo=activitysJSONArray.toJavaList(PayactivitysInfo.class).get(0);
                    mView.queryPayActivitySuccess(payactivitysInfo);
                }
            }
        }));
    }

}
