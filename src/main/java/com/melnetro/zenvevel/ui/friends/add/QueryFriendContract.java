/*
 * Defines the user-detail lookup by talk ID, with view callbacks for a found user, a failed lookup
 * and a blacklisted target.
 */
package com.melnetro.zenvevel.ui.friends.add;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface QueryFriendContract {

    interface IQuery {

        void queryUserDetail(String talkID);
    }

    interface QUeryView extends IBaseView {

        void querySuccess(UserInfo info);

        void queryFail();

        void inBlackList();
    }
}
