/*
 * Loads a user's friend list and incoming friend requests page by page, accepts or rejects
 * requests, and deletes friends, passing each server result to the attached MyFriendsView. Every
 * request is an Rx chain from mApi, composed with lifecycle handling built from the LifecycleOwner
 * given to the constructor. Each result reaches the view only through ifViewAttached, so a
 * detached view gets nothing. The current user's talk ID is read once at construction and used
 * when answering requests.
 */
package com.melnetro.zenvevel.ui.friends;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserinfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCacheRespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.ImUtils;

import java.util.ArrayList;

public class MyFriendsPresenter extends WrapMvpBasePresenter<MyFriendsContract.MyFriendsView>  implements MyFriendsContract.IMyFriends {

    /**
     * Fixed page size, sent to both list queries and passed along with every page delivered to the
     * view.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Current user's talk ID, captured once; processFriendRequest sends it as the acting user
     * instead of taking it as a parameter.
     */
    private String mTalkID;

    public MyFriendsPresenter(LifecycleOwner provider) {
        super(provider);
        mTalkID = MyApp.getInstance().getTalkId();
    }

    @Override
    public void queryMyFriends(int page,String talkID) {
        mApi.queryFriendListForCache(PAGE_SIZE, page, talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RxCacheRespObserver<UserinfoWrapInfo>() {
                    @Override
                    public void onSucceed(UserinfoWrapInfo userinfoWrapInfo,boolean noEndLoading) {
                        // A null wrapper or null user list still reaches the view as an empty
                        // list. So on success the view always gets a fillFriends call, together
                        // with the noEndLoading flag.
                        if (userinfoWrapInfo!=null&&userinfoWrapInfo.users!=null){
                            ifViewAttached(view -> view.fillFriends(userinfoWrapInfo.users,PAGE_SIZE,noEndLoading));
                        }else{
                            ifViewAttached(view -> view.fillFriends(new ArrayList<>(),PAGE_SIZE,noEndLoading));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ifViewAttached(view -> view.fillFriendsFailed());
                    }
                });
    }

    @Override
    public void queryMyFriendsRequest(int page,String talkID) {
        mApi.queryAddFriendList(PAGE_SIZE,page,talkID).compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<UserinfoWrapInfo>() {
                    @Override
                    public void onSucceed(UserinfoWrapInfo userinfoWrapInfo) {
                        super.onSucceed(userinfoWrapInfo);
                        ifViewAttached(view -> view.fillFriendRequests(userinfoWrapInfo.users,PAGE_SIZE));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(MyFriendsContract.MyFriendsView::fillFriendRequestsError);
                    }
                });
    }

    @Override
    public void processFriendRequest(String talkID, int state) {
        // Here talkID is the requester. State is passed through unchanged and echoed back to the
        // view on success, so the view can update that one entry. No failure handler is added, so
        // errors get only the base observer's handling.
        mApi.disposeFriendRequest(state, mTalkID,talkID)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.processFriendRequestSuccess(talkID,state));
                    }
                });
    }

    @Override
    public void deleteFriend(String talkID, String friendTalkID) {
        mApi.deleteFriend(talkID, friendTalkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void userinfoWrapInfo) {
                        super.onSucceed(userinfoWrapInfo);
                        // Both IM notifications for friendTalkID go out only after the server
                        // confirms the deletion, and before the view is updated.
                        ImUtils.sendDeleteFriendMessage(friendTalkID);
                        ImUtils.sendDeleteFriendEvent(friendTalkID);
                        ifViewAttached(view -> view.deleteFriendSuccess(friendTalkID));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(view -> view.deleteFriendFail(friendTalkID));
                    }
                });
    }
}
