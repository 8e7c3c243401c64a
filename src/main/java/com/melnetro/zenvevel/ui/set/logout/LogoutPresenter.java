/*
 * Sends the account-deletion request through mApi, passing every argument through unchanged. The
 * request is wrapped with the base class's loading, completion and lifecycle handling. On success,
 * the view is notified if it is still attached.
 */
package com.melnetro.zenvevel.ui.set.logout;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class LogoutPresenter extends WrapMvpBasePresenter<LogoutContract.LogoutView> implements LogoutContract.ILogout {

    public LogoutPresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void userLogout(String phone, int sex, String name, String country, String headPortrait, String talkId, String systemVersion, String packageName,
                           String systemType, long createTime, int logoutReason) {
        mApi.userLogout(phone, sex, name, country, headPortrait, talkId, systemVersion, packageName, systemType, createTime, logoutReason)
                .compose(processLoadAndCompleteAndLife()).subscribe(new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                super.onSucceed(aVoid);
                // Calls userLogoutSucceed only while a view is attached, so a closed screen is
                // never called back.
                ifViewAttached(LogoutContract.LogoutView::userLogoutSucceed);
            }
        });
    }
}
