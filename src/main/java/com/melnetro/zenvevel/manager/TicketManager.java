/*
 * Decides whether the signed-in user must be sent to TicketActivity. A server review result with
 * status 31 marks the user as needing payment. updateTicketStatus and checkTicket cache that flag
 * per talk id in hashMap, and getTicketStatus turns it into a TicketStatus. check() then opens the
 * screen either straight from the cache or after a fresh server query.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.main.ticket.TicketActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;

import java.util.HashMap;

public class TicketManager {

    /**
     * Maps talk id to whether payment is needed; no entry means the status is not yet known.
     */
    private HashMap<String,Boolean> hashMap = new HashMap<>();
    private TicketManager(){
    }

    private static class SingleTonHoler {
        private static TicketManager INSTANCE = new TicketManager();
    }

    public static TicketManager getSharedInstance() {
        return TicketManager.SingleTonHoler.INSTANCE;
    }


    /**
     * NONE when the current talk id has no entry, NeedPaid for true, AlreadyPaid for false,
     * meaning any status other than 31.
     */
    private TicketStatus getTicketStatus(){
        TicketStatus ticketStatus = TicketStatus.NONE;
        if (hashMap.containsKey(MyApp.getInstance().getTalkId())) {
            boolean needShow = hashMap.get(MyApp.getInstance().getTalkId());
            if (needShow) {
                ticketStatus = TicketStatus.NeedPaid;
            } else {
                ticketStatus = TicketStatus.AlreadyPaid;
            }
        }
        return ticketStatus;
    }

    /**
     * A null result records false, and with no talk id nothing is recorded. A missing banned field
     * is filled in on the passed object itself.
     */
    public void updateTicketStatus(ReviewResultInfo reviewResultInfo) {
        boolean needPaid = false;
        if (reviewResultInfo != null) {
            if (reviewResultInfo.banned == null) {
                reviewResultInfo.banned = new BannedInfo();
            }
            // 状态 31 表示需要支付
            needPaid =  reviewResultInfo.status == 31;
        }
        String talkId = MyApp.getInstance().getTalkId();
        if (TextUtils.isEmpty(talkId)){
            return;
        }
        hashMap.put(talkId,needPaid);
    }


    public void check(boolean isMainStartUI){
        // Only the main-start path opens the screen straight from a cached NeedPaid. Every other
        // case except AlreadyPaid asks the server again.
        if (isMainStartUI) {
            if (getTicketStatus() == TicketStatus.NeedPaid) {
                startTicketActivity();
                return;
            }
        }

        if (getSharedInstance().getTicketStatus() != TicketStatus.AlreadyPaid) {
            getSharedInstance().checkTicket(new OnTicketListener() {
                @Override
                public void onNeedPay(boolean isNeed) {
                    if (isNeed) {
                        startTicketActivity();
                    }
                }
            });
        }
    }

    /**
     * On success the flag is cached and the listener told. onFailed does nothing, so the cache
     * keeps its previous value and no screen opens.
     */
    private void checkTicket(final OnTicketListener onTicketListener){
        RetrofitManager.getService()
                .getReviewIconNickNameResult(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.<ReviewResultInfo>rxCommon())
                .subscribe(new RespObserver<ReviewResultInfo>() {
                    @Override
                    public void onSucceed(ReviewResultInfo reviewResultInfo) {
                        super.onSucceed(reviewResultInfo);
                        boolean needPaid = false;
                        if (reviewResultInfo != null) {
                            if (reviewResultInfo.banned == null) {
                                reviewResultInfo.banned = new BannedInfo();
                            }
                            needPaid =  reviewResultInfo.status == 31;
                        }
                        hashMap.put(MyApp.getInstance().getTalkId(),needPaid);
                        if (onTicketListener != null) {
                            onTicketListener.onNeedPay(needPaid);
                        }
                    }
                    @Override
                    public void onFailed(int statusCode, String msg) {

                    }
                });
    }


    /**
     * Starts TicketActivity from whichever activity ActivityUtils reports as current.
     */
    public void startTicketActivity(){
        TicketActivity.start(ActivityUtils.currentActivity());
    }

    private interface OnTicketListener{
        void onNeedPay(boolean isNeed);
    }

    public enum TicketStatus {
        NONE,NeedPaid,AlreadyPaid
    }
}
