/*
 * Sends the password change for the current user to the server and, on success, tells the attached
 * view to finish.
 */
package com.melnetro.zenvevel.ui.set.password;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class ResetPasswordPresenter extends WrapMvpBasePresenter<ResetPasswordContract.ResetPasswordView> implements ResetPasswordContract.IResetPassword {

    public ResetPasswordPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void changePassword(String passwordOld, String passwordNew) {
        // The user id is read from MyApp's current user info at call time. changeSuccess runs only
        // if a view is still attached, and any other outcome is left to RespObserver's own
        // handling.
        mApi.updateUserPassword(MyApp.getInstance().getUserInfo().getTalkId(), passwordOld, passwordNew)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(ResetPasswordContract.ResetPasswordView::changeSuccess);
                    }
                });
    }
}
