/*
 * Extends the add-friend contract with a search that takes a talk ID plus the current
 * conversations. Its view callbacks receive either the merged list of matching users or a failure.
 */
package com.melnetro.zenvevel.ui.friends.search;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.ui.friends.add.AddFriendContract;

import java.util.List;

public interface SearchFriendContract {

    interface ISearchFriend extends AddFriendContract.IFriend {

        void searchFriend(String friendTalkID, List<UIConversation> conversations);
    }

    interface SearchFriendView extends AddFriendContract.FriendView {

        void searchFriendByIMFailed();

        void searchFriendByIMSuccess(List<UserInfo> infos);
    }
}
