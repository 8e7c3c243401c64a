/*
 * Defines the contract between the login screens and their presenter. View lists the callbacks the
 * presenter drives. Presenter is bound to a View through its constructor and declares the
 * password, code, one-key and third-party logins along with the status, phone-token, user-info and
 * review queries. Its abstract methods are package-private, so implementations must live in this
 * package.
 */
package com.melnetro.zenvevel.ui.login;

import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface LoginContract {

    interface View extends BaseView {

        void loginIM();

        void showBanDialog(BannedInfo banInfo);


        void getLoginPhoneSuccess(String phone);
    }

    abstract class Presenter extends BasePresenter<LoginContract.View> {
        public Presenter(View view) {
            super(view);
        }

        abstract void login(String areaCode, String phone, String password);

        abstract void codeLogin(String areaCode, String phone, String code);

        abstract void queryRegisterStatus(String areaCode, String mobile, int type);

        abstract void getLoginPhone(String token);

        abstract void onekeyLogin(String areaCode, String phone);


        abstract void getUserInfo();

        abstract void thirdLogin(ThirdLoginInfo thirdLoginInfo);

        abstract void getReviewResult();
    }
}
