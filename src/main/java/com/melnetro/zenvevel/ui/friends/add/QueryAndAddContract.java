/*
 * Merges the query and add-friend contracts so that one presenter and one view can serve both
 * flows.
 */
package com.melnetro.zenvevel.ui.friends.add;

public interface QueryAndAddContract {

    interface QueryAddView extends QueryFriendContract.QUeryView, AddFriendContract.FriendView {
    }

    interface IQueryAdd extends AddFriendContract.IFriend, QueryFriendContract.IQuery {
    }
}
