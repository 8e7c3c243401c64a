/*
 * Pairs a view that receives the product wrapper with a presenter operation that queries it.
 */
package com.melnetro.zenvevel.ui.paydrill;

import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface PayDrillProductContract {
    interface PayDrillProductView extends IBaseView {

        void fillProduct(PayDrillProductInfoWrapInfo payDrillProductInfoWrapInfo);
    }

    interface IPayDrillProduct {

        void queryPayProduct();
    }


}
