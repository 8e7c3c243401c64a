/*
 * Presenter for the home content list that turns API responses into calls on the attached view.
 * Card paging is resumed with weight values returned by the previous page and stored per alliance
 * in weightMap. Recommended lists instead take their weight from the caller. It also creates video
 * call orders, loads teenager data and queries recharge prices. Wallet queries go to a
 * RechargePresenter built with the same lifecycle owner.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HomeUserinfoWrapInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoFragmentInfo;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCacheRespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargePresenter;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeContentPresenter extends WrapMvpBasePresenter<HomeContentContract.HomeContentView> implements HomeContentContract.IHomeContent {

    /**
     * Captured once in the constructor, so requests keep using the id that was current when this
     * presenter was built.
     */
    private String mTalkID;
    private RechargePresenter mRechargePresenter;

    /**
     * One Weight per alliance; an empty or null alliance shares the key "all".
     */
    private Map<String,Weight> weightMap = new HashMap<>();

    /**
     * A missing entry yields a fresh default Weight that is not stored, so a lookup never changes
     * the map.
     */
    private Weight getWeight(String alliance){
        String key = TextUtils.isEmpty(alliance)?"all":alliance;

        Weight weight = weightMap.get(key);
        if(weight != null) {
            return weight;
        } else {
            return new Weight();
        }
    }

    private void updateWeight(String alliance,Weight weight){
        String key = TextUtils.isEmpty(alliance)?"all":alliance;
        weightMap.put(key,weight);
    }

    /**
     * Paging state returned by the server; the defaults 0, 10 and 0 match what the first page
     * sends.
     */
    public class Weight{
        public long statisticalWeight = 0;
        public int payType = 10;
        public long anchorStatisticalWeight = 0;

        public Weight() {
        }

        public Weight(long statisticalWeight, int payType,long anchorStatisticalWeight) {
            this.statisticalWeight = statisticalWeight;
            this.payType = payType;
            this.anchorStatisticalWeight = anchorStatisticalWeight;
        }
    }


    public HomeContentPresenter(LifecycleOwner provider) {
        super(provider);
        mTalkID = MyApp.getInstance().getTalkId();
        mRechargePresenter = new RechargePresenter(provider);
    }

    /**
     * Pages other than the first read the stored Weight three times for statistical weight, pay
     * type and anchor weight; the first page sends 0, 10 and 0 regardless of what is stored. Page
     * size is fixed at 15.
     */
    @Override
    public void getHomeCardDatas(long clickTime, int nextPage, int sex, long smallBirthDay, long bigBirthDay,String country , String alliance, int entranceType,boolean isReload) {

        // 第一页从零权重开始，之后沿用上一页返回的权重
        mApi.getHomeList(nextPage==1?0l:getWeight(alliance).statisticalWeight, nextPage, 15, mTalkID, sex, smallBirthDay, bigBirthDay, country,alliance, entranceType,nextPage==1?10:getWeight(alliance).payType, ApolloConfig.getRegisterTime(),nextPage != 1?getWeight(alliance).anchorStatisticalWeight:0)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RxCacheRespObserver<HomeUserinfoWrapInfo>() {

                    @Override
                    public void onSucceed(HomeUserinfoWrapInfo userinfoWrapInfo, boolean isEndLoading) {
                        if (userinfoWrapInfo != null && userinfoWrapInfo.users != null) {
                            // A zero next weight leaves the stored Weight as it was, so the
                            // following page repeats the previous weights.
                            if(userinfoWrapInfo.nextStatisticalWeight != 0){
                                HomeContentPresenter.this.updateWeight(alliance,new Weight(userinfoWrapInfo.nextStatisticalWeight,userinfoWrapInfo.nextPayType,userinfoWrapInfo.nextAnchorStatisticalWeight));
                            }
                            // Only advertPosition 1 enables autoplay; these results are never
                            // flagged as recommended.
                            ifViewAttached(view -> view.fillData(userinfoWrapInfo.users, userinfoWrapInfo.nextPage, isReload, isEndLoading,false,userinfoWrapInfo.advertPosition == 1));
                        } else {
                            // A null response or user list still reaches the view as an empty list
                            // with next page 1, so a loading state is closed.
                            ifViewAttached(view -> view.fillData(new ArrayList<>(),1, isReload, isEndLoading,false,false));
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        // Failure leaves the stored weights unchanged, so retrying a page resends
                        // the same values.
                        ifViewAttached(view -> view.loadFailed());
                    }

                });
    }

    @Override
    public void getHomeBannerInfo() {

    }

    @Override
    public void getHomeContentRecommend(boolean isReload, int pageSize, int nextPage, String talkId, int sex, long smallBirthDay, long bigBirthDay, String country, String alliance,long statisticalWeight) {

        // The weight comes from the caller, not from weightMap, and recommended results never
        // update it.
        mApi.getHomeListRecommend(statisticalWeight, pageSize, nextPage, talkId, sex, smallBirthDay, bigBirthDay, country,alliance)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<HomeUserinfoWrapInfo>() {
                    @Override
                    public void onSucceed(HomeUserinfoWrapInfo userinfoWrapInfo) {
                        if (userinfoWrapInfo != null && userinfoWrapInfo.users != null) {
                            ifViewAttached(view -> view.fillData(userinfoWrapInfo.users, userinfoWrapInfo.nextPage, isReload, false,true,userinfoWrapInfo.advertPosition == 1));
                        } else {
                            // Without a response the next page falls back to 1 and autoplay to
                            // false; the fourth fillData argument is true here, not false as on
                            // success.
                            int page = userinfoWrapInfo != null ? userinfoWrapInfo.nextPage : 1;
                            boolean canAutoPlay = userinfoWrapInfo != null && userinfoWrapInfo.advertPosition == 1;
                            ifViewAttached(view -> view.fillData(new ArrayList<>(),page, isReload, true,true,canAutoPlay));
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        // Default failure handling runs before the view is told loading failed.
                        super.onFailed(statusCode, msg);
                        ifViewAttached(view -> view.loadFailed());
                    }
                });
    }

    @Override
    public void createVideoCallOrder(UserInfo from, UserInfo to) {
        // The order runs from the first user to the second; the null first and last fields are
        // left for the server.
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, from.getTalkId(), from.getName(), from.getLanguage(), to.getTalkId(), to.getName(), to.getCountry(),null);
        // Marks the order with entrance 1.
        videoOrderInfo.setCreateEntrance(1);
        // Serialized with the application's Gson into a request body;
        // processLoadAndCompleteAndLife ties the request to loading state and lifecycle.
        mApi.createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo orderResultInfo) {
                        ifViewAttached(view -> {
                            view.createVideoCallOrderSucceed(orderResultInfo.orderNo, orderResultInfo.channelName);
                        });
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        // Failures get only the default handling; the view receives no callback.
                        super.onFailed(statusCode, msg);
                    }
                });
    }

    @Override
    public void getTeenagers() {
        // The fixed arguments 50 and 1 are sent on every call.
        mApi.queryTeenagers(50, 1)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<VideoFragmentInfo>() {
                    @Override
                    public void onSucceed(VideoFragmentInfo orderResultInfo) {
                        ifViewAttached(view -> {
                            view.setTeenagersData(orderResultInfo);
                        });
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        super.onFailed(statusCode, msg);
                    }
                });
    }

    @Override
    public void queryMineWalletInfo() {
        // Delegates to the RechargePresenter created in the constructor.
        mRechargePresenter.queryMineWalletInfo();
    }

    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        // A shared static subject owned by MineWalletPresenter, so subscribers here see the same
        // stream as any other subscriber to it.
        return MineWalletPresenter.WALLET_PUBLISH_SUBJECT;
    }

    @Override
    public void queryRechargeSort(int consumeType) {
        // Channel, current user's country and app language accompany the consume type.
        mApi.queryPayPrice(consumeType, ReleaseUtils.getChannel(), MyApp.getInstance().getUserInfo().getCountry(), LanguageUtils.getLanguage())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<RechargeSortWrapInfo>() {
                    @Override
                    public void onSucceed(RechargeSortWrapInfo s) {
                        super.onSucceed(s);
                        // Only the price list reaches the view; without an onFailed override,
                        // failures get only RespObserver's default handling.
                        ifViewAttached(view -> view.fillRechargeSort(s.payPrices));
                    }
                });
    }
}
