package com.melnetro.zenvevel.ui.friends;

import com.melnetro.zenvevel.ui.friends.add.QueryAndAddContract;
import com.melnetro.zenvevel.ui.friends.search.SearchFriendContract;

/**
 * The friends screen: its friend list, the search among friends and conversations, and the
 * lookup and add of a user by talk id, through one presenter and one view.
 */
public interface MyFriendAndSearchFriendContract {

    interface IMyFriendAndSearchFriend extends MyFriendsContract.IMyFriends, SearchFriendContract.ISearchFriend {
    }

    interface MyFriendAndSearchFriendView extends MyFriendsContract.MyFriendsView,
            SearchFriendContract.SearchFriendView, QueryAndAddContract.QueryAddView {
    }
}
