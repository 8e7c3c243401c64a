/*
 * Sends and checks SMS verification codes for the attached view. Before a send, it fetches
 * ApolloConfig.ipJson if that static field is still null and caches the result there. The send
 * runs whether the fetch succeeds or fails; a failed fetch only means an empty string goes out in
 * its place. Failure codes 151 and 155 get their own toasts, and every other failure falls back to
 * RespObserver's handling.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.verifycode;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.functions.Consumer;

import melnetro.basecode.utils.ToastUtil;

public class SendVerifyCodePresenter extends WrapMvpBasePresenter<SendVerifyCodeContract.SendVerifyCodeView>
        implements SendVerifyCodeContract.ISendVerifyCode {

    public SendVerifyCodePresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void sendVerifyCode(String nationCode, String phone, int status) {
        // Only a send that finds the cache empty pays for the fetch; later calls find the cached
        // value and go straight to the request.
        if (ApolloConfig.ipJson == null) {

            RetrofitManager.getService().ipJson(true).compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ApolloConfig.ipJson = o;
                            registerSendCodePhone(nationCode, phone, status);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On error ipJson stays null, so this send passes an empty string and
                            // the next send tries the fetch again.
                            registerSendCodePhone(nationCode, phone, status);
                        }
                    });

        } else {
            registerSendCodePhone(nationCode, phone, status);
        }

    }

    public void registerSendCodePhone(String nationCode, String phone, int status) {
        // The app name is read from resources and lowercased. A null ipJson is replaced by "" so
        // the request always gets a value for that argument.
        mApi.registerSendCodePhone(nationCode, phone, status, MyApp.getInstance().getString(R.string.app_name).toLowerCase(), ApolloConfig.ipJson == null ? "" : ApolloConfig.ipJson)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        ifViewAttached(SendVerifyCodeContract.SendVerifyCodeView::sendSuccess);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (code == 151) {
                            // Shown through the view, so this toast is dropped if no view is
                            // attached.
                            ifViewAttached(baseView -> baseView.showToast(MyApp.getInstance().getString(R.string.this_mobile)));
                        } else if (code == 155) {
                            // Unlike 151, this toast goes through ToastUtil directly and appears
                            // even when no view is attached.
                            ToastUtil.showShortMessage(R.string.Verification_hour);
                        } else {
                            super.onFailed(code, message);
                        }
                    }
                });
    }

    @Override
    public void checkVerifyCodePhone(String nationCode, String phone, String verifyCode, int status) {
        mApi.checkVerifyCodePhone(nationCode, phone, verifyCode, status)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        ifViewAttached(SendVerifyCodeContract.SendVerifyCodeView::checkVerifyCodePhoneSuccess);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Only 151 is special-cased here; 155 is not, so it reaches the default
                        // handling.
                        if (code == 151) {
                            ifViewAttached(baseView -> baseView.showToast(MyApp.getInstance().getString(R.string.this_mobile)));
                        } else {
                            super.onFailed(code, message);
                        }
                    }
                });
    }
}
