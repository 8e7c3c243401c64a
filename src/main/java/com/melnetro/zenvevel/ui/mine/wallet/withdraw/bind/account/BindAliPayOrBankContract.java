/*
 * Declares the view callback that reports a successful binding, plus an empty presenter contract.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface BindAliPayOrBankContract {

    interface BindAliPayOrBankView extends IBaseView {
        /**
         * 绑定成功 通知上一级页面
         */
        void bindSuccess();
    }

    interface IBindAliPayOrBank {

    }
}
