/*
 * Serves the withdraw screen by passing wallet queries to an inner MineWalletPresenter and
 * building the withdrawal option list itself. The inner presenter shares this presenter's
 * lifecycle owner and is registered through addRequestPresenter; its result reaches the view
 * through the inherited wallet view callbacks.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.WithDrawSortInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;

import java.util.ArrayList;
import java.util.List;

public class WithDrawPresenter extends WrapMvpBasePresenter<WithDrawContract.WithDrawView> implements WithDrawContract.IWithDraw{

    private MineWalletPresenter mMineWalletPresenter;

    public WithDrawPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mMineWalletPresenter = new MineWalletPresenter(lifecycleOwner);
        addRequestPresenter(mMineWalletPresenter);
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }

    @Override
    public void queryWithDrawSortInfo() {
        // Builds six entries with identical values, only the first marked selected, and hands the
        // list to the view through ifViewAttached.
        List<WithDrawSortInfo> dataList = new ArrayList<>();
        dataList.add(new WithDrawSortInfo("10000","100",true));
        dataList.add(new WithDrawSortInfo("10000","100",false));
        dataList.add(new WithDrawSortInfo("10000","100",false));
        dataList.add(new WithDrawSortInfo("10000","100",false));
        dataList.add(new WithDrawSortInfo("10000","100",false));
        dataList.add(new WithDrawSortInfo("10000","100",false));
        ifViewAttached(view -> view.fillWithDrawSortInfo(dataList));
    }
}
