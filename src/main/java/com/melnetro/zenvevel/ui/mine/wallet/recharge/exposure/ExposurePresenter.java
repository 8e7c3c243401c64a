/*
 * Drives the exposure purchase screen by passing product and wallet queries to two child
 * presenters and posting purchases to the trade gateway itself. buyExposure builds a
 * TradeGatewayInfo and turns it into JSON. It RSA-encodes that JSON, wraps the result in
 * TradeGatewayWrapInfo, turns the wrapper into JSON again and sends it as the request body. A
 * successful response triggers buySuccess on the view.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductPresenter;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

public class ExposurePresenter extends WrapMvpBasePresenter<ExposureContract.ExposureView> implements ExposureContract.IExposure {

    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;

    public ExposurePresenter(LifecycleOwner owner) {
        super(owner);

        mPayDrillProductPresenter = new PayDrillProductPresenter(owner);

        mMineWalletPresenter = new MineWalletPresenter(owner);

        // Both children are built with the same lifecycle owner and registered with the base class
        // through addRequestPresenter.
        addRequestPresenter(mPayDrillProductPresenter,mMineWalletPresenter);
    }



    @Override
    public void buyExposure(String productId, int type, int channel) {

        // The talk id from MyApp fills two separate constructor positions, and the last two
        // arguments are null.
        TradeGatewayInfo tradeGatewayInfo = new TradeGatewayInfo(
                type,
                MyApp.getInstance().getTalkId(),
                channel,
                productId,
                MyApp.getInstance().getTalkId(),
                null,
                null
        );


        Gson gson = MyApp.getInstance().getGson();

        // Any exception thrown while the body is being built or encrypted is printed and dropped,
        // so the view gets no callback for that attempt.
        try {
            mApi.tradeGateway(RequestBodyUtils.string2RequestBody(gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(tradeGatewayInfo))))))
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<String>() {
                        @Override
                        public void onSucceed(String data){
                            super.onSucceed(data);
                            // buySuccess runs only if a view is attached when the response
                            // arrives.
                            ifViewAttached(ExposureContract.ExposureView::buySuccess);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryPayProduct() {
        mPayDrillProductPresenter.queryPayProduct();
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }
}
