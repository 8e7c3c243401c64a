/*
 * Declares the view callbacks for profile update results and name or avatar change checks, plus a
 * single-method updater that takes the edited UserInfo.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface EditPersonalInformationContract {

    interface EditPersonalInformationView extends IBaseView {
        void updateUserInfoSuccess(UserInfo userInfo);

        boolean isNickNameChanged();

        boolean isHeadPortraitChanged();

        void updateUserInfoFail(UserInfo userInfo);

        void uploadHeadPortraitSuccess(UserInfo userInfo);

    }

    interface IEditPersonalInformation {
        void updateUserInfo(UserInfo userInfo);
    }


}
