/*
 * Loads gift price lists, sends gift payments through the trade gateway, and sends the second gift
 * type through sendGiftBlue, passing results to the view. Wallet balance queries go to a
 * MineWalletPresenter that is created and registered with this presenter in the constructor. The
 * gift list is cached after the first successful load. Every result reaches the view only if it is
 * still attached when the response arrives.
 */
package com.melnetro.zenvevel.ui.circle.reward;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.data.RewardGiftInfoWrapInfo;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.BalanceChangeEvent;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleRewardPresenter extends WrapMvpBasePresenter<CircleRewardContract.CircleRewardView> implements CircleRewardContract.ICircleReward {

    /**
     * Cache of the first successful price list; it is filled by either endpoint and is not keyed
     * by userType.
     */
    private List<RewardGiftInfo> mDatas;

    private MineWalletPresenter mMineWalletPresenter;

    public CircleRewardPresenter(LifecycleOwner provider) {
        super(provider);
        // Shares the same lifecycle owner, so balance results go to the view through the wallet
        // contract.
        mMineWalletPresenter = new MineWalletPresenter(provider);
        addRequestPresenter(mMineWalletPresenter);
    }

    @Override
    public void queryGift(int userType) {
        // A cached, non-empty list is served without a request, even when it came from the other
        // endpoint.
        if (mDatas != null && mDatas.size() > 0) {
            ifViewAttached(view -> view.fillGift(mDatas));
        } else {
            if (userType == 2) {
                mApi.queryGiftPrice2()
                        .compose(this.<RewardGiftInfoWrapInfo>processLoadAndCompleteAndLife())
                        .subscribe(new RespObserver<RewardGiftInfoWrapInfo>() {
                            @Override
                            public void onSucceed(RewardGiftInfoWrapInfo rewardGiftInfoWrapInfo) {
                                super.onSucceed(rewardGiftInfoWrapInfo);
                                // Cached before the view is told, so the next call is served even
                                // if the view has gone.
                                mDatas = rewardGiftInfoWrapInfo.prices;
                                ifViewAttached(view -> view.fillGift(rewardGiftInfoWrapInfo.prices));
                            }
                        });
            } else {
                mApi.queryGiftPrice()
                        .compose(this.<RewardGiftInfoWrapInfo>processLoadAndCompleteAndLife())
                        .subscribe(new RespObserver<RewardGiftInfoWrapInfo>() {
                            @Override
                            public void onSucceed(RewardGiftInfoWrapInfo rewardGiftInfoWrapInfo) {
                                super.onSucceed(rewardGiftInfoWrapInfo);
                                mDatas = rewardGiftInfoWrapInfo.prices;
                                ifViewAttached(view -> view.fillGift(rewardGiftInfoWrapInfo.prices));
                            }
                        });
            }
        }
    }

    public static final int CHANNEL_CHAT = 14;
    public static final int CHANNEL_VIDEO = 21;

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }

    @Override
    public void rewardGift(final RewardGiftInfo rewardGiftInfo, final int channel, String tradeTalkId, final Long momentsID) {
        // Built from the current user's talk id, the channel, the gift code, the moment owner's
        // talk id and the moment id.
        final TradeGatewayInfo tradeGatewayInfo = new TradeGatewayInfo(3, MyApp.getInstance().getUserInfo().getTalkId(), channel, rewardGiftInfo.code,
                tradeTalkId, momentsID, null);
        if (momentsID != null) {
            tradeGatewayInfo.country = MyApp.getInstance().getUserInfo().getCountry();
            // The image url is filled only if the view is attached right now; otherwise the field
            // keeps its initial value.
            ifViewAttached(view -> tradeGatewayInfo.imageUrl = view.getCircleImageUrl());
        }
        // Errors thrown while building the request body or subscribing are printed, and the view
        // gets neither success nor failure.
        try {
            mApi.tradeGateway(TradeGatewayWrapInfo.getRequestBody(tradeGatewayInfo))
                    .compose(CircleRewardPresenter.this.<String>processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<String>() {

                        @Override
                        public void onSucceed(String response) {
                            super.onSucceed(response);
                            // Posted for every successful reply, before parsing, so balance
                            // listeners refresh even if the order number cannot be read.
                            EventBus.getDefault().post(new BalanceChangeEvent());
                            // An empty reply still triggers the balance event, but no
                            // rewardSuccess.
                            if (!TextUtils.isEmpty(response)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A reply without an "id" key throws JSONException, which is
                                    // caught, so the view is not told of the success.
                                    final String orderNo = jsonObject.getString("id");// 订单号

                                    //奖励成功
                                    ifViewAttached(view -> view.rewardSuccess(momentsID, rewardGiftInfo.price, rewardGiftInfo.code, orderNo));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // After the base handling, the view is told the reward failed so the
                            // failure count can be recorded.
                            super.onFailed(code, message);
                            //奖励失败
                            ifViewAttached(view -> view.rewardFail(momentsID));
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rewardGiftBlue(int sendGiftNumber, String sendTalkId, String receiverId, String tradeFlowNo, String giftCode, String receiverNickname, String receiverImage, int channel) {
        // Adds the current user's name and head portrait as the sender's details in the request.
        final UserInfo userInfo = MyApp.getInstance().getUserInfo();
        mApi.sendGiftBlue(sendGiftNumber, sendTalkId, receiverId, tradeFlowNo, giftCode,
                userInfo.getName(), userInfo.getHeadPortrait(), receiverNickname,
                receiverImage, channel)
                .compose(CircleRewardPresenter.this.<com.alibaba.fastjson.JSONObject>processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onSucceed(com.alibaba.fastjson.JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // Hands the order id from the reply to the view.
                        ifViewAttached(view -> view.rewardGiftBlueSucceed(jsonObject.getString("id")));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                    }
                });
    }
}
