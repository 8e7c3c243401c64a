/*
 * Pairs the record query, which takes a year-month string and a page index, with the view
 * callbacks for a loaded reward page or a failed load.
 */
package com.melnetro.zenvevel.ui.market.lucky.record;

import com.melnetro.zenvevel.data.UserGiftTaskRewardInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface LuckyRecordContract {


    interface ILuckyRecord {
        void queryRecord(String dateStr, int pageIndex);
    }

    interface LuckyRecordView extends IBaseView {
        void queryUserGiftTaskRewardListSuccess(UserGiftTaskRewardInfo giftBagTaskRewardRecord);

        void showRecordError();

    }
}
