/*
 * Pairs the presenter's changePassword request with the view's changeSuccess callback, so the
 * activity and presenter interact only through these interfaces.
 */
package com.melnetro.zenvevel.ui.set.password;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface ResetPasswordContract {

    interface IResetPassword {

        /**
         * 重置密码
         *
         * @param passwordOld 旧密码
         * @param passwordNew 新密码
         */
        void changePassword(String passwordOld, String passwordNew);
    }

    interface ResetPasswordView extends IBaseView {

        void changeSuccess();
    }
}
