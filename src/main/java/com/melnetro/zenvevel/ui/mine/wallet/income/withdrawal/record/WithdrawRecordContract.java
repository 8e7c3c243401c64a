/*
 * Declares the record screen's single paged query and its view callbacks. The isRefresh flag tells
 * the view whether a result or a failure belongs to page 1.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record;

import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.ArrayList;

public interface WithdrawRecordContract {

    interface IWithDrawRecord {

        void queryVideoWithdraw(int page);

    }

    interface WithdrawRecordView extends IBaseView {

        void queryVideoWithdrawalSucceed(ArrayList<VideoWithdrawInfo> list, boolean isRefresh);

        void queryVideoWithdrawalFailed(boolean isRefresh);
    }
}
