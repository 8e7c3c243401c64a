/*
 * Declares the invite-list view and presenter on top of the add-friend contract: the presenter
 * fetches one page of invited users, and the view gets rows or an error.
 */
package com.melnetro.zenvevel.ui.mine.invite;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.ui.friends.add.AddFriendContract;

import java.util.List;

public interface InviteFriendsContract {

    interface InviteFriendsView extends AddFriendContract.FriendView {
        void fillInviteList( List<UserInfo> datas, int pageSize, int total);
        void fillInviteListError();
    }

    interface IInviteFriends extends AddFriendContract.IFriend {
        void queryMyInviteUser(String talkID, int page);
    }
}
