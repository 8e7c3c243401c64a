/*
 * Sends the LoginUser built by ReplacePhoneActivity to the replace-phone API, with the request
 * wrapped by the base presenter's processLoadAndCompleteAndLife transformer. Success is reported
 * back through ReplacePhoneContract.ReplacePhoneView, and failure is left to RespObserver's own
 * handling.
 */
package com.melnetro.zenvevel.ui.set.phone;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.LoginUser;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class ReplacePhonePresenter extends WrapMvpBasePresenter<ReplacePhoneContract.ReplacePhoneView>
        implements ReplacePhoneContract.IReplacePhone {

    public ReplacePhonePresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void replacePhone(LoginUser loginUser) {
        mApi.replacePhoneNumber(loginUser).compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // The new number passed to the view is taken from the request object
                        // rather than from the response, and the callback runs only while a view
                        // is attached.
                        ifViewAttached(view -> view.replacePhoneSucceed(loginUser.getPhone()));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);

                    }
                });
    }
}
