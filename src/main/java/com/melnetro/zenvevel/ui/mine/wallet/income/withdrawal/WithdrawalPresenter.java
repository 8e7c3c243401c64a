/*
 * Handles the network calls behind the withdrawal screen. It loads and decodes the user's wallet,
 * fetches the exchange rate, and submits a withdrawal built from the form values plus the current
 * user's talk id, country and broker id. Every response goes through a RespObserver and reaches
 * the view only through ifViewAttached. The wallet and rate requests are bound to the lifecycle
 * owner; the withdrawal request is not. The decoded wallet is also handed to
 * MineWalletPresenter.setmMineWalletInfo so other screens can read it.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.data.params.WitdraParams;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.WalletDecoder;

import melnetro.basecode.utils.ToastUtil;

public class WithdrawalPresenter extends WrapMvpBasePresenter<WithdrawalContract.RechargeView> implements WithdrawalContract.IRecharge {

    public WithdrawalPresenter(LifecycleOwner mProvider) {
        super(mProvider);
    }

    @Override
    public void queryMineWalletInfo() {
        // The wallet is requested by the current talk id and the user type.
        RetrofitManager.getService().getWallet(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getUserType())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<WalletData>() {
                    @Override
                    public void onSucceed(WalletData walletData) {
                        super.onSucceed(walletData);
                        try {

                            // If decoding yields null, the method ends without updating the view
                            // or the shared wallet value. Any exception from decoding or from the
                            // view call is caught and dropped, so the screen keeps what it already
                            // showed.
                            MineWalletInfo mineWalletInfo = WalletDecoder.decode(walletData, MyApp.getInstance().getGson());
                            if (mineWalletInfo == null) {
                                return;
                            }
                            ifViewAttached(baseView -> baseView.showMineWalletInfo(mineWalletInfo));
                            //设置值给其他页面使用
                            MineWalletPresenter.setmMineWalletInfo(mineWalletInfo);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Codes 11, 99 and 9 return before the base failure handling, so nothing
                        // from super.onFailed runs for them; every other code falls through to it.
                        if (code == 11 || code == 99 || code == 9) {
                            return;
                        }
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void getExchangeRate() {
        RetrofitManager.getService().getExchangeRate()
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<WalletData>() {
                    @Override
                    public void onSucceed(WalletData walletData) {
                        super.onSucceed(walletData);
                        // A null response becomes a null rate, so showExchangeRate must accept
                        // null.
                        ifViewAttached(baseView -> baseView.showExchangeRate(walletData == null ? null : walletData.exchangeRate));

                    }


                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the view also gets a null rate, the same as an empty
                        // response, and then the base failure handling runs.
                        ifViewAttached(baseView -> baseView.showExchangeRate(null));
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void insertVideoWithdrawal(String realName, String withdrawalAccount, String withdrawalMoney, int withdrawalType, String withdrawalTypeName) {
        // The progress view is shown before the request, and each success or failure path below
        // hides it again.
        ifViewAttached(baseView -> baseView.showProgressView());
        // The constructor takes the type before the account and money, an order that differs from
        // this method's parameters, so keep the argument order in step with WitdraParams.
        RetrofitManager.getService().insertVideoWithdrawal(
                new WitdraParams(realName, withdrawalType, withdrawalAccount, withdrawalMoney, MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry(), MyApp.getInstance().getUserInfo().getBrokerId(), withdrawalTypeName))
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ifViewAttached(baseView -> baseView.insertVideoWithdrawalSucceed());
                        ifViewAttached(baseView -> baseView.hideProgressView());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Code 146 shows the "too frequent" toast from resources and skips the
                        // base failure handling; the progress view is hidden first so the screen
                        // does not stay blocked.
                        if (code == 146) {
                            ifViewAttached(baseView -> baseView.hideProgressView());
                            ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.withdraw_too_frequent_retry));
                            return;
                        }
                        // All other codes get the base handling, and then the progress view is
                        // hidden.
                        super.onFailed(code, msg);
                        ifViewAttached(baseView -> baseView.hideProgressView());
                    }
                });
    }
}
