/*
 * Pairs the chat settings screen with its presenter. The view side adds callbacks for blacklist
 * and remark results and for the IM profile, and the presenter side adds the matching blacklist
 * and remark requests, both on top of the user-info contract.
 */
package com.melnetro.zenvevel.ui.chat;

import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoContract;

public interface ChatSettingContract {

    interface ChatSettingView extends IBaseView, UserInfoContract.UserInfoView {
        void addBlackListSuccess();

        void addBlackListError();

        void deleteBlackListSuccess();

        void deleteBlackListError();

        void saveRemarkSuccess(String remark);

        void saveRemarkFail();

        void fillIMUserInfo(IMUserInfo userInfo);
    }

    interface IChatSetting extends UserInfoContract.IUserInfo {
        void addBlackList(String blackTalkID);

        void removeBlackList(String blackTalkID);

        void saveRemark(String talkID,String remark);
    }
}
