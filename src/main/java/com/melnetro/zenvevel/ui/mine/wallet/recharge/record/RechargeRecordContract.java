/*
 * Pairs the recharge-record view callbacks, which receive results, load errors and delete success,
 * with the requests the view sends to query a page for a year-month or delete an order.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.record;

import com.melnetro.zenvevel.data.RechargeRecordGroupInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface RechargeRecordContract {

    interface RechargeRecordView extends IBaseView {

        void showRecord(RechargeRecordGroupInfo datas);

        void showRecordError();

        void updateUserStatusSucceed();
    }

    interface IRechargeRecord {

        void queryRecord(String date, int page);

        void deleteInfo(String id, int position);

    }
}
