/*
 * Loads the current user's blacklist page by page and deletes entries through the app's API,
 * reporting results to the attached BlackListView. Both requests use the talk id read once at
 * construction and list type 2. Paging state lives in mNextPage. After a successful delete, a
 * CHECK_BLACKLIST command message goes through the Rong IM client to the unblocked user before the
 * view removes the row.
 */
package com.melnetro.zenvevel.ui.set.blacklist;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BlackFriendStateBean;
import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.List;

public class BlackListPresenter extends WrapMvpBasePresenter<BlackListContract.BlackListView>
        implements BlackListContract.IBlackList{



    private static final int TYPE_BLACK = 2;
    /**
     * Page to request next; it starts at 1 and only advances on success, so a failed load-more
     * retries the same page.
     */
    private int mNextPage = 1;
    private String mTalkId;

    public BlackListPresenter(LifecycleOwner provider) {
        super(provider);
        mTalkId = MyApp.getInstance().getTalkId();
    }

    @Override
    public void queryBlackList(boolean isRefresh) {
        // Example: a refresh requests page 1 of 20 rows, success makes mNextPage 2, and the next
        // load-more requests page 2. The server's own next-page value is only passed through to
        // the view.
        mNextPage = isRefresh ? 1 : mNextPage;
        mApi.queryBlackList(mTalkId, null, TYPE_BLACK, 20, mNextPage)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        int nextPage = RespUtil.getNextPage(data);
                        List<BlackListInfo> dataList = RespUtil.getList(data, "blackLists",
                                BlackListInfo.class);
                        ifViewAttached(view -> view.fillBlackListSucceed(dataList, nextPage, isRefresh));
                        mNextPage++;
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ifViewAttached(view -> view.fillBlackListFailed(isRefresh));
                    }
                });
    }

    @Override
    public void removeFromList(String blackTalkId) {
        mApi.deleteBlackList(mTalkId,blackTalkId,TYPE_BLACK)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void unused) {
                        super.onSucceed(unused);
                        // The peer is notified before the view drops the row; the outcome of that
                        // send does not affect the view update.
                        nofifyOtherHasRemovedFromBlackList(blackTalkId);
                        ifViewAttached(view -> view.removeSuccess(blackTalkId));
                    }
                });
    }



    /**
     * 通知其他人已经移除黑名单了
     */
    private void nofifyOtherHasRemovedFromBlackList(String toId) {
        // The payload is a BlackFriendStateBean with blackFriend false, serialized with the app's
        // Gson and sent as a private-conversation CommandMessage to toId; none of the send
        // callbacks changes any state.
        BlackFriendStateBean blackFriendSignal = new BlackFriendStateBean();
        blackFriendSignal.setBlackFriend(false);

        String toJson = MyApp.getInstance().getGson().toJson(blackFriendSignal);
        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", toJson);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, toId, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                RongIMClient.ErrorCode code = RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
            }
        });
    }
}
