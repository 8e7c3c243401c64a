/*
 * Joins the personal-information editing contract and the avatar contract, and adds one save call
 * covering both; the view learns the outcome through saveUserInfoAvatarSuccess or
 * saveUserInfoAvatarFail.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.ui.mine.avatar.AvatarContract;

import java.util.List;

public interface EditPersonalInfoAndAvatarContract {
    interface EditPersonalInfoAndAvatarView extends EditPersonalInformationContract.EditPersonalInformationView, AvatarContract.AvatarView {
        void saveUserInfoAvatarSuccess(UserInfo userInfo, List<AvatarInfo> AvatarInfos);

        void saveUserInfoAvatarFail();
    }

    interface IEditPersonalInfoAndAvatar extends EditPersonalInformationContract.IEditPersonalInformation, AvatarContract.IAvatar {
        void saveUserInfoAvatar(UserInfo userInfo, List<AvatarInfo> AvatarInfos);
    }
}
