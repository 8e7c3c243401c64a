/*
 * Unlocks a photo through the trade gateway and passes pay-product and wallet queries on to two
 * child presenters built on the same lifecycle owner. unlock builds a TradeGatewayInfo, serializes
 * it with the app's shared Gson, encodes that JSON with RSAUtils, wraps the result in a
 * TradeGatewayWrapInfo and posts it as the request body. On success the attached view gets
 * unlockSuccess with the ids from the call.
 */
package com.melnetro.zenvevel.ui.image.unlock;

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

public class UnlockImagePresenter extends WrapMvpBasePresenter<UnlockImageContract.UnlockImageView> implements UnlockImageContract.IUnlockImage {

    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;

    public UnlockImagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mPayDrillProductPresenter = new PayDrillProductPresenter(lifecycleOwner);
        mMineWalletPresenter  = new MineWalletPresenter(lifecycleOwner);
        // Hands both children to the base presenter; queryPayProduct and queryMineWalletInfo below
        // only delegate to them.
        addRequestPresenter(mPayDrillProductPresenter, mMineWalletPresenter);
    }


    @Override
    public void queryPayProduct() {
        mPayDrillProductPresenter.queryPayProduct();
    }

    @Override
    public void unlock(long dynamicId, long imageId, String toTalkId , String pageFrom,String amountId , String currencyType) {
        // The numeric arguments 2 and 11 are the same for every unlock; only the ids, talk id,
        // page source, amount id and currency change per call.
        TradeGatewayInfo info = new TradeGatewayInfo(2, toTalkId, 11, amountId, pageFrom, dynamicId, imageId,currencyType);
        Gson gson = MyApp.getInstance().getGson();
        try {
            mApi.tradeGateway(RequestBodyUtils.string2RequestBody(gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(info))))))
                    .compose(processLoadAndCompleteAndLife()).subscribe(
                    new RespObserver<String>(){
                        @Override
                        public void onSucceed(String result) {
                            super.onSucceed(result);
                            // Reports the ids captured from the call, not anything parsed from
                            // result, and only if a view is attached.
                            ifViewAttached(view -> view.unlockSuccess(dynamicId,imageId));
                        }
                    }
            );

        } catch (Exception e) {
            // If serializing or encoding throws, the trace is printed and no request is sent, so
            // the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }
}
