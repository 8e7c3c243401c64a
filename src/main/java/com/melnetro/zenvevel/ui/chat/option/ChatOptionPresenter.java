/*
 * Serves the chat option screen by forwarding blacklist, remark, user-info and friend-deletion
 * calls to a ChatSettingPresenter and a MyFriendsPresenter. Both are built with the same lifecycle
 * owner, and their results reach the view through the view's own callbacks. Clearing chat history
 * is the one action handled here directly, through the IM client, and it reports back through the
 * clear-record callbacks this contract adds.
 */
package com.melnetro.zenvevel.ui.chat.option;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.chat.ChatSettingPresenter;
import com.melnetro.zenvevel.ui.friends.MyFriendsPresenter;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

public class ChatOptionPresenter extends WrapMvpBasePresenter<ChatOptionContract.ChatOptionView> implements ChatOptionContract.IChatOption {

    private ChatSettingPresenter mChatSettingPresenter;
    private MyFriendsPresenter mMyFriendsPresenter;

    public ChatOptionPresenter(LifecycleOwner provider) {
        super(provider);
        // Both delegates share this presenter's lifecycle owner and are handed to
        // addRequestPresenter together.
        mChatSettingPresenter = new ChatSettingPresenter(provider);
        mMyFriendsPresenter = new MyFriendsPresenter(provider);
        addRequestPresenter(mChatSettingPresenter, mMyFriendsPresenter);
    }

    @Override
    public void addBlackList(String blackTalkId) {
        mChatSettingPresenter.addBlackList(blackTalkId);
    }

    @Override
    public void removeBlackList(String blackTalkId) {
        mChatSettingPresenter.removeBlackList(blackTalkId);
    }

    @Override
    public void saveRemark(String friendTalkId, String remark) {
        mChatSettingPresenter.saveRemark(friendTalkId, remark);
    }

    @Override
    public void queryUserInfo(String userId, boolean showLoading) {
        mChatSettingPresenter.queryUserInfo(userId, showLoading);
    }

    @Override
    public void queryMyFriendsRequest(int page, String userId) {

    }

    public void insertImpeachrecord(IMUserInfo imUserInfo, String toTalkId, int type, String reason, String reasonDesc) {

    }

    @Override
    public void processFriendRequest(String talkId, int type) {

    }


    @Override
    public void queryMyFriends(int page, String talkId) {

    }

    @Override
    public void deleteFriend(String talkId, String friendTalkId) {
        mMyFriendsPresenter.deleteFriend(talkId, friendTalkId);
    }

    @Override
    public void clearChatRecord(String talkId) {
        // Shows progress, then asks the IM client to clean the private conversation with talkId up
        // to the current time. Either callback hides the progress before telling the view, and
        // ifViewAttached skips both steps if the view has gone.
        ifViewAttached(IBaseView::showProgressView);
        Conversation.ConversationType conversationType  = Conversation.ConversationType.PRIVATE;
        long currentTimeMs = System.currentTimeMillis();
        if(currentTimeMs==0L){
            currentTimeMs = System.currentTimeMillis();
        }
        long l = currentTimeMs;
        RongCoreClient.getInstance().  cleanHistoryMessages(conversationType, talkId,l,true,new IRongCoreCallback.OperationCallback(){

            @Override
            public void onSuccess() {  // 清空聊天归档
                ifViewAttached(IBaseView::hideProgressView);
                ifViewAttached(ChatOptionContract.ChatOptionView::clearChatRecordSuccess);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                ifViewAttached(IBaseView::hideProgressView);
                ifViewAttached(ChatOptionContract.ChatOptionView::clearChatRecordFail);
            }

        });
    }
}
