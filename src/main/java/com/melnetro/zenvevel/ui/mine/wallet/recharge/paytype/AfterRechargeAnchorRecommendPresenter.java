/*
 * Requests recommended anchors through CircleModel.queryAnchorsRecommend with the arguments 2 and
 * 0L and registers the subscription with addSubscribe. On success it reads the "users" array,
 * converts it to a list of AnchorInfo with fastjson and passes the list to the attached view. A
 * null response or a missing array ends quietly, and parse exceptions are printed. onError is
 * overridden with an empty body, so failures produce no view callback.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.circle.CircleModel;

import java.util.List;

public class AfterRechargeAnchorRecommendPresenter extends WrapMvpBasePresenter<AfterRechargeAnchorRecommendContract.View> implements AfterRechargeAnchorRecommendContract.AnchorRecommend {

    private CircleModel mModel = new CircleModel();
    public AfterRechargeAnchorRecommendPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getAnchorRecommend() {
        addSubscribe(mModel.queryAnchorsRecommend(2, 0L, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject data) {
                super.onSucceed(data);
                // A null response returns before any parsing and sends nothing to the view.
                if (data == null)
                    return;
                try {
                    // Only the "users" field is read; any other fields in the response are
                    // ignored.
                    JSONArray jsonArray = data.getJSONArray("users");
                    if (jsonArray == null)
                        return;
                    List<AnchorInfo> anchorInfoList = jsonArray.toJavaList(AnchorInfo.class);
                    if (anchorInfoList != null) {

                        // The view receives the list only if it is still attached when parsing
                        // finishes.
                        ifViewAttached(view ->
                                view.getAnchorRecommendSuccess(anchorInfoList)
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The empty body replaces RespObserver's onError without calling super, so a failed
            // request leaves the screen's list as it was.
            @Override
            public void onError(Throwable ex) {
            }
        }));
    }
}
