/*
 * Holds the presenter and view interfaces for the withdraw record screen; neither declares its own
 * methods.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface WithdrawRecordContract {

    interface IWithDrawRecord {

    }

    interface WithdrawRecordView extends IBaseView {

    }
}
