/*
 * Coordinates the friend list and friend search screens by forwarding list, delete and search
 * calls to sub-presenters built on the same lifecycle owner, and adds two flows of its own. Saving
 * a friend first sends a private command message through the RongIM client to the other user, and
 * only a successful send lets the search presenter save the friendship, while a blacklist
 * rejection is reported to the view. A user detail query fetches an AES-encrypted user string,
 * decrypts it and parses it with the app's Gson into UserInfo, then reports success or failure to
 * the view if one is attached.
 */
package com.melnetro.zenvevel.ui.friends;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.friends.add.QueryAndAddContract;
import com.melnetro.zenvevel.ui.friends.add.QueryAndAddFriendPresenter;
import com.melnetro.zenvevel.ui.friends.search.SearchFriendPresenter;
import com.melnetro.zenvevel.utils.RSAUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.List;

/**
 * 我的好友和搜索好友
 */

public class MyFriendAndSearchFriendPresenter extends
        WrapMvpBasePresenter<MyFriendAndSearchFriendContract.MyFriendAndSearchFriendView>
        implements MyFriendAndSearchFriendContract.IMyFriendAndSearchFriend, QueryAndAddContract.IQueryAdd {

    private MyFriendsPresenter mMyFriendsPresenter;
    private SearchFriendPresenter mSearchFriendPresenter;
    private QueryAndAddFriendPresenter queryAndAddFriendPresenter;

    public MyFriendAndSearchFriendPresenter(LifecycleOwner provider) {
        super(provider);
        mMyFriendsPresenter = new MyFriendsPresenter(provider);
        mSearchFriendPresenter = new SearchFriendPresenter(provider);
        queryAndAddFriendPresenter = new QueryAndAddFriendPresenter(provider);
        addRequestPresenter(mMyFriendsPresenter, mSearchFriendPresenter);
    }

    @Override
    public void queryMyFriends(int page, String talkID) {
        mMyFriendsPresenter.queryMyFriends(page, talkID);
    }

    @Override
    public void deleteFriend(String talkID, String friendTalkID) {
        mMyFriendsPresenter.deleteFriend(talkID, friendTalkID);
    }

    @Override
    public void searchFriend(String friendTalkID, List<UIConversation> conversations) {
        mSearchFriendPresenter.searchFriend(friendTalkID, conversations);
    }

    @Override
    public void saveFriends(final String talkId, final String friendTalkId) {

        // The message works as a probe: whether the send succeeds, not its empty data string,
        // decides whether saving goes ahead.
        CommandMessage message = CommandMessage.obtain("CHECK_BLACKLIST", "");

        // The two nulls are the push content and push data, so the probe carries no push
        // notification text.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, friendTalkId, message, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // Runs only after the probe is delivered, so a user whose blacklist rejects the
                // sender never reaches the save call.
                mSearchFriendPresenter.saveFriends(talkId, friendTalkId);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Every other error code ends the flow silently, with neither a save nor a view
                // callback.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {

                    ifViewAttached(view -> view.inBlackList());
                }
            }

        });


    }

    @Override
    public void queryUserDetail(final String talkID) {
        // The first argument is the signed-in user's talk id from the app singleton, and the
        // second is the user being looked up.
        mApi.getUserDetailInfo(MyApp.getInstance().getTalkId(), talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<UserInfoWrapResultInfo>() {
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoWrapResultInfo) {
                        super.onSucceed(userInfoWrapResultInfo);

                        if (userInfoWrapResultInfo.user == null) {
                            ifViewAttached(view -> {
                                view.queryFail();
                            });
                            return;
                        }

                        // Outcomes traced: a null user string fails at the check above, an empty
                        // string fails in the else branch below, and JSON that Gson cannot parse
                        // throws JsonParseException, which is swallowed so that parsed stays null
                        // and the view gets queryFail.
                        if (!TextUtils.isEmpty(userInfoWrapResultInfo.user)) {
                            String json = RSAUtils.decryptAES(userInfoWrapResultInfo.user);
                            UserInfo parsed = null;
                            try {
                                parsed = MyApp.getInstance().getGson().fromJson(json, UserInfo.class);
                            } catch (JsonParseException ignored) {
                            }
                            // parsed is reassigned inside the try, so it is not effectively final;
                            // this copy is what lets the lambdas below capture the result.
                            UserInfo userInfo = parsed;
                            if (userInfo != null) {
                                ifViewAttached(view -> {
                                    view.querySuccess(userInfo);
                                });
                            } else {
                                ifViewAttached(view -> {
                                    view.queryFail();
                                });
                            }
                        } else {
                            ifViewAttached(view -> {
                                view.queryFail();
                            });
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Failures are left to the base observer, and this override sends no
                        // queryFail to the view.
                        super.onFailed(code, message);
                    }
                });

    }

    @Override
    public void queryMyFriendsRequest(int page, String talkID) {
    }

    @Override
    public void processFriendRequest(String talkID, int state) {
    }
}
