/*
 * Sends the become-chatter screen's server requests and passes their results to the attached view.
 * Each request shows the progress view and calls mApi with the talk id, country, language or
 * channel it needs. It hides the progress view on both the success and the failure path, then
 * hands parsed data to the matching view callback. Responses are read as fastjson JSONObject,
 * except the pay-price query, which yields a RechargeSortWrapInfo. Every view call goes through
 * ifViewAttached.
 */
package com.melnetro.zenvevel.ui.chatter;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

public class BecomeChatterPresenter extends WrapMvpBasePresenter<BecomeChatterContract.BecomeChatterView> implements BecomeChatterContract.IBecomeChatter {


    public BecomeChatterPresenter(LifecycleOwner owner) {
        super(owner);
    }


    /**
     * 查询主播认证结果
     */
    @Override
    public void queryAnchorIdent() {
        ifViewAttached(BecomeChatterContract.BecomeChatterView::showProgressView);
        mApi.queryAnchorIdent(MyApp.getInstance().getTalkId())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached(BecomeChatterContract.BecomeChatterView::hideProgressView);
                        try {
                            JSONObject anchorIdent = jsonObject.getJSONObject("anchorIdent");
                            int status = anchorIdent.getIntValue("status");
                            // Defaults to 0 when the key is absent.
                            int identReason = 0;
                            if (anchorIdent.containsKey("identReason")) {
                                identReason = anchorIdent.getIntValue("identReason");

                            }
                            // Copied into final locals so that the lambda can capture them.
                            final int finalStatus = status;
                            final int finalIdentReason = identReason;
                            ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.queryAnchorIdentSucceed(finalStatus, finalIdentReason));
                        } catch (Exception e) {
                            // Any exception while reading the response still reaches the view, as
                            // status 0 and reason 0. The view then shows no steps unless its
                            // user-type override applies.
                            ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.queryAnchorIdentSucceed(0, 0));
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // On failure only the progress view is hidden; the view gets no status
                        // callback and keeps its last display.
                        ifViewAttached(BecomeChatterContract.BecomeChatterView::hideProgressView);
                    }
                });
    }

    /**
     * 查询充值价格列表
     */
    @Override
    public void queryPayPrice() {
        ifViewAttached(IBaseView::showProgressView);
        // The resulting prices go to fillRechargeSort, which opens a payment screen for the first
        // entry.
        mApi.queryPayPrice2(11, ReleaseUtils.getChannel(), ReleaseUtils.getPayType(), MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo wrapInfo) {
                        super.onSucceed(wrapInfo);
                        ifViewAttached(IBaseView::hideProgressView);
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.fillRechargeSort(wrapInfo.payPrices));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ifViewAttached(IBaseView::hideProgressView);
                    }
                });
    }

    @Override
    public void queryAnchorRule() {
        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.showProgressView());
        mApi.queryAnchorRule(LanguageUtils.getLanguage(), ReleaseUtils.getChannel(), "V6.5.1")
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {

                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.hideProgressView());
                        // anchorRule may be missing or empty; queryAnchorRuleSuccess ignores empty
                        // text.
                        String anchorRule = jsonObject.getString("anchorRule");
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.queryAnchorRuleSuccess(anchorRule));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.hideProgressView());
                    }
                });
    }

    /**
     * 更改聊天主播状态
     *
     * @param userType 1-普通用户，2-聊天主播
     */
    @Override
    public void updateAnchorStatus(int userType) {
        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.showProgressView());
        // Uses RxCommon.rxCommon() instead of processLoadAndCompleteAndLife, and handles failure
        // in onError rather than onFailed.
        mApi.updateAnchorStatus(userType, MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.hideProgressView());
                        // The response body is not read; the requested userType is echoed back as
                        // the new state.
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.updateAnchorStatusSuccess(userType));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.hideProgressView());
                        // Lets the view fall back to the cached user type.
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.updateAnchorStatusFailed());
                    }
                });

    }

    /**
     * 注销主播资格
     */
    @Override
    public void deleteAnchorIdent() {
        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.showProgressView());
        mApi.deleteAnchorIdent(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.hideProgressView());
                        // The view posts a BecomeChatterEvent and closes the screen on this
                        // callback.
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.deleteAnchorIdentSucceed());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // On failure the screen stays open, and no further callback is made.
                        ifViewAttached((BecomeChatterContract.BecomeChatterView view) -> view.hideProgressView());

                    }
                });
    }
}
