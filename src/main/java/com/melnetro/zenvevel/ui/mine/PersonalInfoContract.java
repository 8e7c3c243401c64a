/*
 * Declares the view and presenter contracts for the profile screen. Each extends the friend,
 * match-option and user-info contracts, so a single presenter and view cover those flows plus
 * follow state, light count and super-love.
 */
package com.melnetro.zenvevel.ui.mine;

import com.melnetro.zenvevel.ui.friends.add.AddFriendContract;
import com.melnetro.zenvevel.ui.mine.match.MatchOptionContract;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoContract;

public interface PersonalInfoContract {

    interface PersonalInfoView extends AddFriendContract.FriendView, MatchOptionContract.MatchOptionView, UserInfoContract.UserInfoView {

        void toggleConcernState(boolean isConcern);

        void fillLightCount(int lightCount);

        void superLoveSuccess();

        int getLightCount();

    }

    interface IPersonalInfo extends AddFriendContract.IFriend, MatchOptionContract.IMatchOption, UserInfoContract.IUserInfo {

        void toggleConcernState(boolean isConcern, String matchingTalkId);

        void getLightCount();

        void superLove(String matchingTalkId);
    }

}
