/*
 * Drives the match card screen. It keeps a local queue of user cards in the same order the view
 * shows them, pages more cards from the server, and turns each swipe into a server call and a view
 * update. requestUserCardList fills the queue, processDismissBegin pops its head and acts on the
 * swipe type, and processUndoPass can push the last passed card back on top. Most requests go
 * through MatchModel or UnreadMessageModel and are registered with addSubscribe. The video order,
 * trade gateway and wallet requests call the Retrofit service directly and are not registered.
 * Results reach the screen through mView.
 */
package com.melnetro.zenvevel.ui.match;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ExposureEndInfo;
import com.melnetro.zenvevel.data.LightCountInfo;
import com.melnetro.zenvevel.data.MatchUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.data.UnreadCountResultInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.MatchTimesManager;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.unread.UnreadMessageModel;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.WalletDecoder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class MatchPresenter extends MatchContract.Presenter {

    private static final String TAG = MatchPresenter.class.getSimpleName();

    /**
     * Page index for the next card request; replaced after each successful load by
     * RespUtil.getNextPage.
     */
    private int mNextPage = 1;
    /**
     * Guards against overlapping card requests: cleared when a request starts and set again when
     * it succeeds or fails, so repeated scroll triggers while one is in flight are dropped.
     */
    private boolean mCanLoadMore = true;
    private MineWalletPresenter mMineWalletPresenter;
    /**
     * Paging cursors returned by the server as nextAnchorStatisticalWeight and
     * nextStatisticalWeight; both start at 0 and are sent back unchanged on the next card request.
     */
    private long anchorStatisticalWeight = 0;
    private long statisticalWeight = 0;

    /**
     * Light count shown after a successful trade gateway purchase in createExposurOrder.
     */
    public static final int MATCH_VIP_MAX_LIGHT_COUNT = 5;

    /**
     * 60 * 30 * 1000 = 1,800,000 ms, i.e. 30 minutes.
     */
    public static final long EXPOSURE_DURATION = 60 * 30 * 1000;

    private MatchModel mModel = new MatchModel();
    private UnreadMessageModel mUnreadMessageModel = new UnreadMessageModel();

    /*用户缓存临时状态*/
    private List<MatchUserInfo> mUserInfos = new ArrayList<>();
    /**
     * Talk ids of cards dismissed since the last clear. processDismissBegin appends to it and
     * empties it whenever a super like is refused and the card is put back.
     */
    private List<String> mRemovedIds = new ArrayList<>();

    /**
     * Most recent passed card, kept so one undo can restore it; set to null once used.
     */
    private MatchUserInfo mLastPassUser;

    /**
     * Returns MineWalletPresenter's static subject, so every caller shares the same wallet update
     * stream.
     */
    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject(){
        return MineWalletPresenter.WALLET_PUBLISH_SUBJECT;
    }

    public MatchPresenter(MatchContract.View view) {
        super(view);
    }

    @Override
    void superLove(final String matchingTalkId) {
        // On success the displayed light count drops by one, read back from the view rather than
        // from the server.
        addSubscribe(mModel.superLove(matchingTalkId, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                mView.fillLightCount(mView.getLightCount() - 1);
            }

            @Override
            public void onFailed(int code, String error) {
            }
        }));
    }

    @Override
    void saveMatchStatus(String matchingTalkId, int status) {
        addSubscribe(mModel.saveMatchStatus(matchingTalkId, status, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
            }

            @Override
            public void onFailed(int code, String error) {
            }
        }));
    }

    @Override
    void processDismissBegin(int type) {
        // An empty queue means the view dismissed a card the presenter no longer holds, so nothing
        // is removed or sent.
        if (mUserInfos == null || mUserInfos.size() <= 0) {
            LogUtils.e(TAG, "processDismissBegin but no userInfo.");
            return;
        }

        // The head of the queue is the card on top of the view's stack; it is removed before the
        // type is checked and put back at index 0 in the branches that refuse the action.
        MatchUserInfo matchUserInfo = mUserInfos.remove(0);

        LogUtils.e(TAG, "remove id list:" + mRemovedIds.size());
        mRemovedIds.add(matchUserInfo.getTalkId());

        // 1: super like, 8: like, 4: pass
        if (type == 1) {
            // VIP users are limited by the view's light count; other users by the locally stored
            // Match_Light times. When either runs out the card returns to the front and the whole
            // removed id list is emptied, not only this card's id.
            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                if (mView.hasLightCount()) {
                    mView.viewMatched(matchUserInfo);
                    superLove(matchUserInfo.getTalkId());
                } else {
                    mUserInfos.add(0, matchUserInfo);
                    mRemovedIds.clear();
                    mView.showNoMoreLightCount();
                }

            } else if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light) > 0) {
                mView.viewMatched(matchUserInfo);
                superLove(matchUserInfo.getTalkId());
            } else {
                mUserInfos.add(0, matchUserInfo);
                mRemovedIds.clear();
                mView.viewLightDelayed(matchUserInfo);
                mView.viewShowVIPDialog();
            }
        } else if (type == 8) {

            // A like shows the match screen only when the card already has status 1; the like is
            // saved with status 1 either way. Any type other than 1, 8 or 4 just drops the card
            // without a request.
            if (matchUserInfo.getStatus() == 1) {
                AppCountInfoManage.addMatchSidesLikedPairingCount();
                mView.viewMatched(matchUserInfo);
            }
            saveMatchStatus(matchUserInfo.getTalkId(), 1);

        } else if (type == 4) {

            // Only the latest pass is remembered, so a second pass overwrites the first and only
            // that one can be undone.
            mLastPassUser = matchUserInfo;
            saveMatchStatus(matchUserInfo.getTalkId(), 2);
        }
    }

    @Override
    void processRemoveCover(int type, UserInfo userInfo) {

    }

    @Override
    void processUndoPass() {
        // Restores the card at the head of the queue, matching the view which puts it back on top,
        // then clears it so undo works once per pass.
        if (mLastPassUser != null) {
            AppCountInfoManage.addMatchUndoSuccessCount();
            mUserInfos.add(0, mLastPassUser);
            mView.viewUndoPass(mLastPassUser);

            mLastPassUser = null;
        }
    }

    @Override
    void requestUserCardList(long nextStatisticalWeight) {
        // The nextStatisticalWeight argument is not sent; the stored cursors from the last
        // response are used instead.
        if(!mCanLoadMore)
        {
            return;
        }
        mCanLoadMore = false;
        addSubscribe(mModel.getMatchUserList(mNextPage, statisticalWeight, anchorStatisticalWeight, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                List<MatchUserInfo> matchUserInfos = RespUtil.getList(jsonObject, "users", MatchUserInfo.class);
                // An empty page is reported as no more data, but cursors and page are still
                // updated and loading is re-enabled, so a later call asks again.
                if (!matchUserInfos.isEmpty()) {
                    mUserInfos.addAll(matchUserInfos);
                    mView.appendUserInfoList(matchUserInfos);
                }else
                {
                    mView.showNoMoreData();
                }

                // getLongValue yields 0 when a key is absent, which resets that cursor to its
                // starting value.
                anchorStatisticalWeight = jsonObject.getLongValue("nextAnchorStatisticalWeight");
                statisticalWeight = jsonObject.getLongValue("nextStatisticalWeight");
                mNextPage = RespUtil.getNextPage(jsonObject);
                mCanLoadMore = true;
            }

            @Override
            public void onFailed(int code, String error) {
                super.onFailed(code, error);
                mCanLoadMore = true;
                // The page number passed is the one that failed, since mNextPage is left unchanged
                // on failure.
                mView.appendUserInfoListError(mNextPage);
            }
        }));
    }

    @Override
    public void createVideoCallOrder(UserInfo selfUserInfo, UserInfo otherUserInfo) {
        UserInfo callerUser = selfUserInfo;
        UserInfo calledUser = otherUserInfo;
        VideoOrderInfo info = new VideoOrderInfo(null, callerUser.getTalkId(), callerUser.getName(), callerUser.getLanguage(),
                calledUser.getTalkId(), calledUser.getName(), calledUser.getCountry(), null);
        mView.showProgressView();
        // The order is tagged with create entrance 10 before the view receives its order number
        // and channel name.
        info.setCreateEntrance(10);
        RetrofitManager.getService().createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(info)))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo videoOrderResultInfo) {
                        // This request is not registered with addSubscribe, so the view may
                        // already be detached when the response arrives; the null check stops the
                        // callback there.
                        if (mView == null) {
                            return;
                        }
                        mView.hideProgressView();
                        mView.createVideoCallOrderSuccess(otherUserInfo, videoOrderResultInfo.orderNo, videoOrderResultInfo.channelName);
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                        if (mView == null) {
                            return;
                        }
                        mView.hideProgressView();
                        mView.createVideoCallOrderFailed(code);
                    }
                });
    }

    @Override
    void createExposurOrder() {
        //新建订单
        TradeGatewayInfo tradeGatewayInfo = new TradeGatewayInfo(25, MyApp.getInstance().getTalkId(), 25, "SUPER_LOVE",MyApp.getInstance().getTalkId(),null,null);

        Gson gson = MyApp.getInstance().getGson();
        try {
            mView.showProgressView();
            // The order is serialized to JSON, passed through RSAUtils.encode, wrapped in
            // TradeGatewayWrapInfo and serialized again as the request body; the surrounding catch
            // covers failures of that encoding.
            RetrofitManager.getService().tradeGateway(RequestBodyUtils.string2RequestBody(gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(tradeGatewayInfo))))))
                    .compose(RxCommon.rxCommon())
                    .subscribe(new RespObserver<String>(){
                        @Override
                        public void onSucceed(String s) {
                            super.onSucceed(s);
                            if (mView == null) {
                                return;
                            }
                            mView.hideProgressView();
                            // A successful purchase sets the light count to
                            // MATCH_VIP_MAX_LIGHT_COUNT (5) instead of adding to the current
                            // value.
                            mView.fillLightCount(MATCH_VIP_MAX_LIGHT_COUNT);
                        }

                        @Override
                        public void onFailed(int code, String error) {
                            super.onFailed(code, error);
                            if (mView == null) {
                                return;
                            }
                            mView.hideProgressView();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void queryMineWalletInfo() {
        RetrofitManager.getService().getWallet(MyApp.getInstance().getTalkId(), 1).compose(RxCommon.rxCommon()).subscribe(new RespObserver<WalletData>(){
            @Override
            public void onSucceed(WalletData encryptedWalletData) {
                super.onSucceed(encryptedWalletData);
                try {
                    // The wallet arrives encoded and WalletDecoder turns it into MineWalletInfo
                    // with the app's Gson; if decoding throws, the exception is ignored and the
                    // view is left unchanged.
                    MineWalletInfo walletInfo = WalletDecoder.decode(encryptedWalletData, MyApp.getInstance().getGson());
                    mView.hideProgressView();
                    mView.showMineWalletInfo(walletInfo);
                } catch (Exception e) {
                }
            }
        });
    }

    public void fillReadState() {
        addSubscribe(mModel.updateSearchEdgeUser(new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                super.onSucceed(aVoid);
            }
        }));
    }

    @Override
    public void queryExposureState(int timesToken, boolean useTimes) {
        addSubscribe(mModel.queryExposureEndDate(timesToken, new RespObserver<ExposureEndInfo>() {
            @Override
            public void onSucceed(ExposureEndInfo exposureEndInfo) {
                if (useTimes) {

                    // Progress is computed only when times are used, an end time is set and it
                    // lies in the future. It is the elapsed share of the 1,800,000 ms window in
                    // per mille, e.g. 900,000 ms left gives 1000 - 500 = 500; more than 30 minutes
                    // left gives a negative value, clamped to 0.
                    if (exposureEndInfo.endTime != 0) {
                        long lastTime = exposureEndInfo.endTime - System.currentTimeMillis();
                        if (lastTime > 0) {
                            // elapsed share of the exposure time, in per mille
                            int progress = 1000 - (int) (lastTime * 1000L / 1.0F / 1.8E06F);
                            if (progress < 0) {
                                progress = 0;
                            }
                            mView.fillExposureLastTime(progress);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
            }
        }));
    }

    @Override
    void queryUnreadMessage(int type) {
        addSubscribe(mUnreadMessageModel.queryUnreadMessage(type, new RespObserver<UnreadCountResultInfo>() {
            @Override
            public void onSucceed(UnreadCountResultInfo unreadCountResultInfo) {
                super.onSucceed(unreadCountResultInfo);
                mView.fillUnreadMessage(unreadCountResultInfo.number);
            }
        }));
    }

    @Override
    void clearUnreadMessage(int type) {
        addSubscribe(mUnreadMessageModel.clearUnreadMessage(type, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                super.onSucceed(aVoid);
            }
        }));
    }

    @Override
    void getLightCount() {
        addSubscribe(mModel.getLightCount(new RespObserver<LightCountInfo>() {
            @Override
            public void onSucceed(LightCountInfo lightCountInfo) {
                super.onSucceed(lightCountInfo);
                mView.fillLightCount(lightCountInfo.superLoveNum);
            }
        }));
    }

    @Override
    UserInfo getTopUser() {
        // Returns the head of the queue, i.e. the top card, or null when no cards are loaded.
        if (mUserInfos != null && mUserInfos.size() > 0) {
            return mUserInfos.get(0);
        }
        return null;
    }

    @Override
    List<String> getRemovedIds() {
        // The live list is returned, so callers see later additions and clears.
        return mRemovedIds;
    }

    public static long getExposureDuration() {
        return EXPOSURE_DURATION;
    }
}
