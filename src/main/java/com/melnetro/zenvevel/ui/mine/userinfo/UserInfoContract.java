/*
 * Declares the MVP contract for a user profile screen: the view callbacks for loaded info, error
 * states and ban or logout messages, and the single query entry point.
 */
package com.melnetro.zenvevel.ui.mine.userinfo;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface UserInfoContract {

    interface UserInfoView extends IBaseView {
        void fillUserInfo(UserInfo info);

        void fillIMUserInfoError();

        void showLogoutResult(String content);

        void showBanResult(String content);

        void showForeverBanResult(String content);

        void fillUserInfoError();
    }

    interface IUserInfo{
        void queryUserInfo(String userID, boolean needLoading);
    }
}
