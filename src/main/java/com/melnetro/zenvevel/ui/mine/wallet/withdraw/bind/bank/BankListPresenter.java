/*
 * Builds the bank choices from two parallel arrays in BankUtils, one of names and one of icons,
 * and hands the list to the attached view. No network or storage is involved.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.bank;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.BankSelectInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.utils.BankUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListPresenter extends WrapMvpBasePresenter<BankListContract.BankListView> implements BankListContract.IBankList {
    private int[] mIcons = BankUtils.BANK_ICONS;
    private String[] mBankName = BankUtils.BANK_NAMES;

    public BankListPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void fillBankList() {
        List<BankSelectInfo> bankInfo = new ArrayList<>();
        // The loop runs over the names, so the icon array needs at least as many entries. Each
        // item's id is its index as a string, so the third bank gets the id "2".
        for (int i = 0, size = mBankName.length; i < size; i++) {
            BankSelectInfo info = new BankSelectInfo(mBankName[i], mIcons[i], String.valueOf(i));
            bankInfo.add(info);
        }
        // The list reaches the view only if one is attached at this point. Otherwise it is
        // dropped.
        ifViewAttached(view -> view.showBankList(bankInfo));
    }
}
