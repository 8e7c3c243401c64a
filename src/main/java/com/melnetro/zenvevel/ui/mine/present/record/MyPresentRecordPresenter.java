/*
 * Turns the fragment's requests into API calls for gift records and totals, and passes each
 * successful response back to the view if it is still attached. queryRecord and queryGiftTradeBlue
 * fetch one page of 20 records and hand the gift list and next page number to fillRecord or
 * fillRecordBlue. queryAllCount fetches the per-channel totals for fillAllCount. View methods are
 * called only from onSucceed.
 */
package com.melnetro.zenvevel.ui.mine.present.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.GiftTradeAllInfoWrapInfo;
import com.melnetro.zenvevel.data.GiftTradeInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class MyPresentRecordPresenter extends WrapMvpBasePresenter<MyPresentRecordContract.MyPresentRecordView>
        implements MyPresentRecordContract.IMyPresentRecord {

    /**
     * Talk id cached at construction. queryRecord and queryAllCount use this copy, while
     * queryGiftTradeBlue reads the current id from MyApp on each call.
     */
    private String mTalkID;
    /**
     * Channel filters are sent as comma-separated strings, chat covering 15 and 14 and circle 12,
     * the same values fillAllCount groups by.
     */
    private String mChatChannel = "15,14";
    private String mCircleChannel = "12";

    private static final int PAGE_SIZE = 20;

    public MyPresentRecordPresenter(LifecycleOwner owner) {
        super(owner);
        mTalkID = MyApp.getInstance().getTalkId();
    }

    @Override
    public void queryRecord(int page, int giftType, boolean isChat, String date) {
        //聊天 15、14   秀圈 12
        mApi.queryGiftTrade(mTalkID, date, giftType, isChat ? mChatChannel : mCircleChannel, PAGE_SIZE, page)
                .compose(RxCommon.<GiftTradeInfoWrapInfo>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<GiftTradeInfoWrapInfo>() {
                    @Override
                    public void onSucceed(GiftTradeInfoWrapInfo giftTradeAllInfoWrapInfo) {
                        super.onSucceed(giftTradeAllInfoWrapInfo);
                        // isChat is captured from the request, so the response goes back to the
                        // section that asked for it.
                        ifViewAttached(view -> view.fillRecord(isChat, giftTradeAllInfoWrapInfo.gifts, giftTradeAllInfoWrapInfo.nextPage));
                    }
                });
    }

    @Override
    public void queryGiftTradeBlue(int status, int pageNum) {
        // The literal 20 equals PAGE_SIZE.
        mApi.queryGiftTradeBlue(MyApp.getInstance().getTalkId(),status,20,pageNum)
                .compose(RxCommon.<GiftTradeInfoWrapInfo>rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<GiftTradeInfoWrapInfo>() {
                    @Override
                    public void onSucceed(GiftTradeInfoWrapInfo giftTradeAllInfoWrapInfo) {
                        super.onSucceed(giftTradeAllInfoWrapInfo);
                        ifViewAttached(view -> view.fillRecordBlue(giftTradeAllInfoWrapInfo.gifts, giftTradeAllInfoWrapInfo.nextPage));
                    }
                });
    }


    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void queryAllCount(int type) {
        // The null argument sends no date. This call uses processLoadAndCompleteAndLife rather
        // than the lifecycle-only transformer of the paged queries.
        mApi.queryGiftTradeAll(mTalkID, null, type)
                .compose(this.<GiftTradeAllInfoWrapInfo>processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<GiftTradeAllInfoWrapInfo>() {
                    @Override
                    public void onSucceed(GiftTradeAllInfoWrapInfo giftTradeAllInfoWrapInfo) {
                        super.onSucceed(giftTradeAllInfoWrapInfo);
                        ifViewAttached(view -> view.fillAllCount(giftTradeAllInfoWrapInfo.dias));
                    }
                });
    }

    /**
     * Maps the flag to the API's status codes: 1 for received, 2 for sent.
     */
    public int getType(boolean isReceiver) {
        return isReceiver ? 1 : 2;
    }
}
