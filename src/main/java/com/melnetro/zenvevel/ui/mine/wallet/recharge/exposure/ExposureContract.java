/*
 * Joins the pay-product and wallet contracts and adds an exposure purchase request with its
 * success callback on the view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure;

import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

public interface ExposureContract {

    interface IExposure extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet{

        void buyExposure(String productId, int type, int channel);
    }

    interface ExposureView extends PayDrillProductContract.PayDrillProductView,MineWalletContract.MineWalletView{

        void buySuccess();
    }

}
