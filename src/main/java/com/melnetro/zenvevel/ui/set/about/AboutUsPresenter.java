/*
 * Sends the about screen's version check to the server and hands a non-empty reply back to the
 * view. checkUpdate builds the request from the current user's info in MyApp, the device brand and
 * model, and the lowercased app name. It then applies the shared RxCommon transform, and on
 * success it calls checkVersionSucceed only if a view is still attached.
 */
package com.melnetro.zenvevel.ui.set.about;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class AboutUsPresenter extends WrapMvpBasePresenter<AboutUsContract.AboutUsView> implements AboutUsContract.IAboutUs {


    public AboutUsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void checkUpdate(String channel, String versionName) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        mApi.getAppVersion(channel, versionName, userInfo.getPhone(), userInfo.getTalkId(), userInfo.getCountry(),
                Build.BRAND, Build.MODEL, 1, MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String verInfo) {
                        // Empty or null replies are dropped, so the view is told only when there
                        // is version info to save.
                        if (TextUtils.isEmpty(verInfo)) return;

                        ifViewAttached(view -> view.checkVersionSucceed(verInfo));
                    }
                });


    }
}
