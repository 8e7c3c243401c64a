/*
 * Extends the wallet contracts for the income preview screen with a paged withdrawal query and
 * success and failure callbacks. Each callback carries a flag that is true for page one.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.preview;

import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;

import java.util.ArrayList;

/**
 * 充值 Contract
 *
 */

public interface IncomPreviewContract {

    interface IRecharge extends MineWalletContract.IMineWallet {
        void queryVideoWithdraw(int pageNo);
    }

    interface RechargeView extends MineWalletContract.MineWalletView {

        void queryVideoWithdrawalSucceed(ArrayList<VideoWithdrawInfo> mArrayList, boolean isRefresh);
        void queryVideoWithdrawalFailed(boolean isRefresh);
    }
}
