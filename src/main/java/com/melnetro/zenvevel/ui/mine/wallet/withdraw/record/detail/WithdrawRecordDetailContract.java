/*
 * Pairs the view callback that receives a loaded withdrawal record with the presenter call that
 * requests one by record ID and state.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail;

import com.melnetro.zenvevel.data.WithdrawRecordDetailInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface WithdrawRecordDetailContract {
    interface WithdrawRecordDetailView extends IBaseView{
        void fillRecordDetail(WithdrawRecordDetailInfo data);
    }

    interface IWithdrawRecordDetail{
        void queryRecordDetail(String detailRecordID,int state);
    }
}
