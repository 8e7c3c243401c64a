/*
 * Pairs the lottery screen with its presenter: the activity calls the Presenter's request methods
 * and implements the View methods to receive results such as records, a prize or the wheel
 * activity. The abstract methods are package-private, so only classes in this package can override
 * or call them.
 */
package com.melnetro.zenvevel.ui.market.turntableLottery;

import com.melnetro.zenvevel.data.LotteryRecordInfo;
import com.melnetro.zenvevel.data.PanInfo;
import com.melnetro.zenvevel.data.PanSingleInfo;
import com.melnetro.zenvevel.data.PayactivitysInfo;
import com.melnetro.zenvevel.data.PrizeInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

import java.util.List;

public interface TurntableLotteryContract {
    interface View extends BaseView {
        void getAllLotteryRecord(List<LotteryRecordInfo> lotteryRecordInfos);
        void getMyLotteryRecord(List<LotteryRecordInfo> lotteryRecordInfos);
        void getLottery(PrizeInfo prizeInfo);
        void queryLotteryActivitySuccess(PanInfo paninfo, List<PanSingleInfo> panSingleInfos);
        void updateSendStatusSuccess();
        void queryPayActivitySuccess(PayactivitysInfo payactivitysInfo);
    }
    /**
     * Binds to its View through the BasePresenter constructor.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }
        abstract void queryLotteryActivity();
        abstract void getAllLotteryRecord();
        abstract void getMyLotteryRecord();
        abstract void getLottery();
        /**
         * Takes the id of the prize the wheel just landed on.
         */
        abstract void updateSendStatus(int id);
        abstract void queryPayActivity();
    }
}
