/*
 * Looks up a user's profile and adds that user as a friend, for a view that handles both flows.
 * Adding starts by sending a CHECK_BLACKLIST command message in a Rong IM private conversation.
 * Only a successful send hands off to the child AddFriendPresenter, which posts the request and
 * calls saveSuccess. The profile lookup fetches an encrypted user string, decrypts it with
 * RSAUtils.decryptAES and parses it with the app's Gson, then reports querySuccess or queryFail.
 */
package com.melnetro.zenvevel.ui.friends.add;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.RSAUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

public class QueryAndAddFriendPresenter extends WrapMvpBasePresenter<QueryAndAddContract.QueryAddView> implements QueryAndAddContract.IQueryAdd {

    private AddFriendPresenter mAddFriendPresenter;

    public QueryAndAddFriendPresenter(LifecycleOwner provider) {
        super(provider);
        // The child is built on the same lifecycle owner and passed to addRequestPresenter;
        // saveFriends relies on it for the actual add request.
        mAddFriendPresenter = new AddFriendPresenter(provider);
        addRequestPresenter(mAddFriendPresenter);
    }

    @Override
    public void saveFriends(String talkId, String friendTalkId) {

        // The send result acts as the check: a successful send leads to the add request, and a
        // REJECTED_BY_BLACKLIST error leads to inBlackList.
        CommandMessage message = CommandMessage.obtain("CHECK_BLACKLIST", "");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, friendTalkId, message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                mAddFriendPresenter.saveFriends(talkId, friendTalkId);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                // Only the blacklist rejection reaches the view; any other send error ends here
                // without a view callback.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    ifViewAttached(view -> view.inBlackList());
                    return;
                }
            }
        });
    }

    @Override
    public void queryUserDetail(String talkID) {

        mApi.getUserDetailInfo(MyApp.getInstance().getTalkId(), talkID)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<UserInfoWrapResultInfo>() {

                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoWrapResultInfo) {
                        super.onSucceed(userInfoWrapResultInfo);

                        // Three cases end in queryFail: a null user field, an empty string, or
                        // decrypted text that Gson cannot turn into a UserInfo.
                        if (null == userInfoWrapResultInfo.user) {

                            ifViewAttached(QueryFriendContract.QUeryView::queryFail);
                        } else {

                            if (!TextUtils.isEmpty(userInfoWrapResultInfo.user)) {

                                String user = RSAUtils.decryptAES(userInfoWrapResultInfo.user);
                                UserInfo parsed = null;
                                // A JsonParseException leaves parsed null, and the null check
                                // below turns that into queryFail instead of letting the exception
                                // escape the observer.
                                try {
                                    parsed = MyApp.getInstance().getGson().fromJson(user, UserInfo.class);
                                } catch (JsonParseException ignored) {
                                }
                                // Copied into a final local so that the lambda below can capture
                                // it.
                                UserInfo info = parsed;
                                if (info != null) {
                                    ifViewAttached(view -> view.querySuccess(info));
                                } else {
                                    ifViewAttached(QueryFriendContract.QUeryView::queryFail);
                                }
                            } else {
                                ifViewAttached(QueryFriendContract.QUeryView::queryFail);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }
}
