/*
 * Pairs the friends presenter's operations with the view callbacks that report their results. Each
 * query or action in IMyFriends answers through a success or failure method on MyFriendsView, so
 * an implementation of either side should expect the other's calls in return.
 */
package com.melnetro.zenvevel.ui.friends;

import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface MyFriendsContract {

    interface IMyFriends {

        void queryMyFriends(int page, String talkID);

        void queryMyFriendsRequest(int page,String talkID);

        void processFriendRequest(String talkID, int state);

        void deleteFriend(String talkID, String friendTalkID);
    }

    interface MyFriendsView extends IBaseView {

        void fillFriendRequests(List<UserInfo> datas, int pageSize);

        void fillFriendRequestsError();

        void processFriendRequestSuccess(String talkID, int state);

        void fillFriends(List<UserInfo> datas, int pageSize,boolean noEndLoading);

        void fillFriendsFailed();

        void deleteFriendSuccess(String friendTalkID);

        void deleteFriendFail(String friendTalkID);
    }
}
