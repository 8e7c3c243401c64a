/*
 * Declares the calls between the payment screen and its presenter: the view receives payment
 * payloads, outcomes and the Google-unsupported notice, and the presenter takes the pay request
 * and result handling.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.content.Intent;

import com.melnetro.zenvevel.mvp.IBaseView;

import melnetro.basecode.data.PayGateWayInfo;

public interface SelectPayTypeContract {
    interface SelectPayTypeView extends IBaseView {
        void transferPay(String requestInfo, int payType);
        void paySuccess(String payType);
        void payFail();
        void fillNotSupportGooglePay();
    }

    interface ISelectPayType {
        void pay(PayGateWayInfo payGateWayInfo);
        /**
         * Receives the activity result forwarded from the screen's onActivityResult.
         */
        boolean handleActivityResult(int requestCode, int resultCode, Intent data);
        void verifyPayPalResult(String paymentId,String payerID);
    }
}
