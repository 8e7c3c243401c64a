/*
 * Declares the view and presenter contracts for unlocking a photo in a dynamic post, each
 * extending both the pay-product and wallet contracts so one presenter and one view serve all
 * three flows.
 */
package com.melnetro.zenvevel.ui.image.unlock;

import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

public interface UnlockImageContract {
    interface UnlockImageView extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {
        void unlockSuccess(long dynamicId, long photoId);
    }

    interface IUnlockImage extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {
        void unlock(long dynamicId , long photoId , String tradeTalkId, String pageFrom , String amountId, String currencyType);
    }
}
