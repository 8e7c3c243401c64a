/*
 * Supplies the pay product list to its view and keeps the first successful response in a static
 * field. That field is shared by every presenter instance for the life of the process. Later
 * queries hand the stored result straight to the view without another request.
 */
package com.melnetro.zenvevel.ui.paydrill;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class PayDrillProductPresenter extends WrapMvpBasePresenter<PayDrillProductContract.PayDrillProductView> implements PayDrillProductContract.IPayDrillProduct {

    /**
     * This field is set only in onSucceed and never cleared in this class. A failed request leaves
     * it null, so the next queryPayProduct call tries the network again.
     */
    private static PayDrillProductInfoWrapInfo sPayDrillProductInfoWrapInfo;

    public PayDrillProductPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void queryPayProduct() {
        if (sPayDrillProductInfoWrapInfo == null) {
            // The request goes through processLoadAndCompleteAndLife. The result is pushed to the
            // view only through ifViewAttached, so a response that arrives with no view attached
            // is still stored for later calls.
            mApi.queryProductPrice()
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<PayDrillProductInfoWrapInfo>() {
                        @Override
                        public void onSucceed(PayDrillProductInfoWrapInfo payDrillProductInfoWrapInfo) {
                            super.onSucceed(payDrillProductInfoWrapInfo);
                            sPayDrillProductInfoWrapInfo = payDrillProductInfoWrapInfo;
                            ifViewAttached(view -> {
                                view.fillProduct(sPayDrillProductInfoWrapInfo);
                            });
                        }
                    });
        } else {
            // A cached result is delivered right away, and no loading step or network call
            // happens.
            ifViewAttached(view -> {
                view.fillProduct(sPayDrillProductInfoWrapInfo);
            });
        }
    }
}
