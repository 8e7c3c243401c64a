/*
 * Declares the contract between the registration screen and its presenter: what the view provides
 * and the one action the presenter performs.
 */
package com.melnetro.zenvevel.ui.register;

import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface RegisterContract {

    interface View extends BaseView {

        UserInfo getUserInfo();

        void showBanDialog(BannedInfo bannedInfo);

        /**
         * Called to complete the flow; RegisterActivity answers by treating it as a successful
         * login.
         */
        void loginIM();
    }

    abstract class Presenter extends BasePresenter<RegisterContract.View> {
        public Presenter(RegisterContract.View view) {
            super(view);
        }

        /**
         * Package-private, so only classes in this package, such as RegisterActivity, can start a
         * registration.
         */
        abstract void register(LoginInfo loginInfo);
    }
}
