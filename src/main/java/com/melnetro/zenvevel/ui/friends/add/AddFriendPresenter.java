/*
 * Sends an add-friend request through the shared API and, after a successful response, tells the
 * attached view which friend was saved. The other friend presenters create it as a child and hand
 * their add requests to it.
 */
package com.melnetro.zenvevel.ui.friends.add;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class AddFriendPresenter extends WrapMvpBasePresenter<AddFriendContract.FriendView> implements AddFriendContract.IFriend {

    public AddFriendPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void saveFriends(String talkId, String friendTalkId) {

        mApi.sendAddFriend(talkId, friendTalkId)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        super.onSucceed(s);
                        // Passes friendTalkId rather than the server's string result, so the view
                        // learns which user was added.
                        ifViewAttached(view -> view.saveSuccess(friendTalkId));
                    }
                });
    }
}
