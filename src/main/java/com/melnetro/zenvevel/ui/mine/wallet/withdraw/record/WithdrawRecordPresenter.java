/*
 * Presenter for WithdrawRecordActivity, created with the activity as its LifecycleOwner and passed
 * to WrapMvpBasePresenter; it adds no members of its own.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

public class WithdrawRecordPresenter extends WrapMvpBasePresenter<WithdrawRecordContract.WithdrawRecordView> implements WithdrawRecordContract.IWithDrawRecord {

    public WithdrawRecordPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
