/*
 * Pairs the bank-list screen with its presenter: fillBankList on the presenter side leads to
 * showBankList on the view side.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.bank;

import com.melnetro.zenvevel.data.BankSelectInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface BankListContract {
    interface BankListView extends IBaseView {
        void showBankList(List<BankSelectInfo> datas);
    }

    interface IBankList {
        void fillBankList();
    }
}
