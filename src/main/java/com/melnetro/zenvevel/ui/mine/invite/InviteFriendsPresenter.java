/*
 * Loads, 20 per page, the users invited by a talk id and passes them to the view. Friend requests
 * are delegated to an AddFriendPresenter registered as a request presenter. Three methods issue
 * the same API call: queryMyInviteUser fills the contract view with a page or an error,
 * loadUserList hands a page to an optional InviteListView, and searchUsers filters the first page
 * by keyword. Each call is composed with RxCommon's lifecycle transformer built from mProvider.
 */
package com.melnetro.zenvevel.ui.mine.invite;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.InviteUserWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.friends.add.AddFriendPresenter;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsPresenter extends WrapMvpBasePresenter<InviteFriendsContract.InviteFriendsView> implements InviteFriendsContract.IInviteFriends {

    /**
     * Sent as the request's page size and also passed back to the view, which compares it with the
     * row count of each page.
     */
    private static final int PAGE_SIZE = 20;
    private AddFriendPresenter mAddFriendPresenter;
    /** The screen that shows the first rows of the list (InviteFriendsActivity), when the owner is one. */
    private InviteFriendsAdapter.InviteListView mListView;

    public InviteFriendsPresenter(LifecycleOwner owner) {
        super(owner);
        // The owner doubles as the list view only if it implements InviteListView; otherwise
        // mListView stays null and loadUserList results are dropped.
        if (owner instanceof InviteFriendsAdapter.InviteListView) {
            mListView = (InviteFriendsAdapter.InviteListView) owner;
        }
        mAddFriendPresenter = new AddFriendPresenter(owner);
        // Built on the same owner and added as a request presenter; saveFriends forwards to it.
        addRequestPresenter(mAddFriendPresenter);
    }

    @Override
    public void queryMyInviteUser(String talkID, int page) {
        mApi.queryInviterFriendList(PAGE_SIZE, page, talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<InviteUserWrapInfo>() {
                    @Override
                    public void onSucceed(InviteUserWrapInfo inviteUserWrapInfo) {
                        super.onSucceed(inviteUserWrapInfo);
                        // ifViewAttached runs the update only while a view is attached, so a
                        // response that arrives after detach changes nothing. The second argument
                        // is PAGE_SIZE, not the page number.
                        ifViewAttached(view -> view.fillInviteList(inviteUserWrapInfo.users, PAGE_SIZE, inviteUserWrapInfo.total));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(InviteFriendsContract.InviteFriendsView::fillInviteListError);
                    }
                });
    }

    /**
     * A page of the invite list for an InviteListView, with the number of users invited.
     */
    public void loadUserList(String talkID, int page) {
        mApi.queryInviterFriendList(PAGE_SIZE, page, talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<InviteUserWrapInfo>() {
                    // No onError override here, so a failure leaves the InviteListView untouched
                    // beyond what RespObserver itself does.
                    @Override
                    public void onSucceed(InviteUserWrapInfo inviteUserWrapInfo) {
                        super.onSucceed(inviteUserWrapInfo);
                        if (mListView != null) {
                            // Here the requested page number is passed back, unlike
                            // queryMyInviteUser, which passes PAGE_SIZE in that slot.
                            mListView.showUserList(inviteUserWrapInfo.users, page, inviteUserWrapInfo.total);
                        }
                    }
                });
    }

    /**
     * The invited users whose name or talk id contains the keyword, from the first page of the
     * invite list.
     */
    public void searchUsers(String talkID, String keyword) {
        // Only page 1 is requested, so the search covers just what that page returns, e.g. with 45
        // invited users only the first 20 are searched.
        mApi.queryInviterFriendList(PAGE_SIZE, 1, talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<InviteUserWrapInfo>() {
                    @Override
                    public void onSucceed(InviteUserWrapInfo inviteUserWrapInfo) {
                        super.onSucceed(inviteUserWrapInfo);
                        List<UserInfo> found = new ArrayList<>();
                        if (inviteUserWrapInfo.users != null) {
                            for (UserInfo user : inviteUserWrapInfo.users) {
                                if (contains(user.getName(), keyword) || contains(user.getTalkId(), keyword)) {
                                    found.add(user);
                                }
                            }
                        }
                        // The match count replaces the server's total, so for 3 matches the view
                        // receives 3 rows and a total of 3.
                        ifViewAttached(view -> view.fillInviteList(found, PAGE_SIZE, found.size()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(InviteFriendsContract.InviteFriendsView::fillInviteListError);
                    }
                });
    }

    /**
     * Case-insensitive substring test in which a null text or a null keyword never matches.
     */
    private static boolean contains(String text, String keyword) {
        return text != null && keyword != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    @Override
    public void saveFriends(String talkId, String friendTalkId) {
        // The add-friend presenter performs the save, so its result reaches the view through the
        // AddFriendContract callbacks.
        mAddFriendPresenter.saveFriends(talkId, friendTalkId);
    }
}
