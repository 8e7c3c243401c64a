/*
 * Carries the chat settings requests for its view: blocking and unblocking a peer, saving a remark
 * and loading the peer's IM profile. Blocking and unblocking each combine two steps, a
 * CHECK_BLACKLIST command message sent to the peer over RongIMClient and a server call through
 * mApi, run in opposite orders. In both, the server result decides which view callback fires.
 * Every server call starts with the own talk id captured at construction, and each reply reaches
 * the view only through ifViewAttached.
 */
package com.melnetro.zenvevel.ui.chat;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BlackFriendStateBean;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoPresenter;
import com.melnetro.zenvevel.utils.RSAUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

public class ChatSettingPresenter extends WrapMvpBasePresenter<ChatSettingContract.ChatSettingView>
        implements ChatSettingContract.IChatSetting {
    /**
     * Own talk id, read once when the presenter is built; it is the first id in every server call
     * here.
     */
    private String mTalkID;

    private UserInfoPresenter mUserInfoPresenter;

    public ChatSettingPresenter(LifecycleOwner owner) {
        super(owner);
        mTalkID = MyApp.getInstance().getTalkId();
        mUserInfoPresenter = new UserInfoPresenter(owner);
        addRequestPresenter(mUserInfoPresenter);
    }

    @Override
    public void addBlackList(String blackTalkID) {
        // The peer is told first: the JSON of a BlackFriendStateBean with the black-friend flag
        // set goes to the peer's private conversation, and the server save runs only once the send
        // resolves.
        BlackFriendStateBean element = new BlackFriendStateBean();
        element.setBlackFriend(true);
        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", MyApp.getInstance().getGson().toJson(element));
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, blackTalkID, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                saveBlackList(blackTalkID);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                // REJECTED_BY_BLACKLIST means the peer already blocks this user, and the save
                // still goes ahead. Other errors skip the save and are reported to the view as an
                // add failure.
                if (e == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    saveBlackList(blackTalkID);
                } else {
                    ifViewAttached(ChatSettingContract.ChatSettingView::addBlackListError);
                }
            }
        });
    }

    private void saveBlackList(String blackTalkID) {
        // Stores the block on the server; either outcome ends in an add callback, so the switch is
        // confirmed on or turned back off.
        mApi.saveBlackList(mTalkID, blackTalkID, 2)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(ChatSettingContract.ChatSettingView::addBlackListSuccess);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(ChatSettingContract.ChatSettingView::addBlackListError);
                    }
                });
    }

    @Override
    public void removeBlackList(String blackTalkID) {

        // Unblocking runs the other way round: the server delete comes first and the peer is told
        // afterwards.
        mApi.deleteBlackList(mTalkID, blackTalkID, 2)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        BlackFriendStateBean element = new BlackFriendStateBean();
                        element.setBlackFriend(false);
                        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", MyApp.getInstance().getGson().toJson(element));
                        // The command send does not hold up the view: deleteBlackListSuccess is
                        // called right after sendMessage returns, without waiting for the send
                        // result, so a failed send still leaves the switch off.
                        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, blackTalkID,
                                commandMessage, null, null,
                                new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode e) {
                                        if (e == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                                        }
                                    }
                                });
                        ifViewAttached(ChatSettingContract.ChatSettingView::deleteBlackListSuccess);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(ChatSettingContract.ChatSettingView::deleteBlackListError);
                    }
                });
    }

    @Override
    public void saveRemark(String friendTalkID, String remarks) {
        // Saves the remark for the pair of own id and friend id along with the own user's country;
        // on success the view receives the same remarks string, which can be empty.
        mApi.updateUserRemark(mTalkID, friendTalkID, remarks, MyApp.getInstance().getUserInfo().getCountry())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.saveRemarkSuccess(remarks));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(view -> view.saveRemarkFail());
                    }
                });
    }

    @Override
    public void queryUserInfo(String userTalkID, boolean first) {

        // Requests the peer's details along with the own user's country, language and user type.
        mApi.getUserDetailInfoIM(mTalkID, userTalkID, MyApp.getInstance().getUserInfo().getCountry(), MyApp.getInstance().getUserInfo().getLanguage(), MyApp.getInstance().getUserInfo().getUserType())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // The profile arrives as an encrypted string under userIm; it is decrypted
                        // with RSAUtils.decryptAES and parsed into IMUserInfo by Gson.
                        String imuserInfo = jsonObject.getString("userIm");
                        // A missing or empty userIm, or a null parse result, ends the request
                        // quietly: neither fillIMUserInfo nor fillIMUserInfoError is called.
                        if (!TextUtils.isEmpty(imuserInfo)) {
                            String js = RSAUtils.decryptAES(imuserInfo);
                            final IMUserInfo userInfo = MyApp.getInstance().getGson().fromJson(js, IMUserInfo.class);
                            if (userInfo == null) return;
                            ifViewAttached(view -> view.fillIMUserInfo(userInfo));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(ChatSettingContract.ChatSettingView::fillIMUserInfoError);
                    }
                });
    }
}
