/*
 * Implements the merged message-list contract by holding one sub-presenter per list and forwarding
 * each request to it with the same arguments. The five sub-presenters are built in the constructor
 * and registered with addRequestPresenter before any call can reach them. getSayHiList is the one
 * request answered here: it reads a page synchronously from SayHiListManager and hands it to the
 * view if one is attached.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.manager.SayHiListManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.chat.rongim.like.LikeMePresenter;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorPresenter;
import com.melnetro.zenvevel.ui.chat.system.SystemMessagePresenter;
import com.melnetro.zenvevel.ui.friends.MyFriendsPresenter;
import com.melnetro.zenvevel.ui.unread.UnreadMessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade presenter of the message lists. Each call is forwarded to the presenter of its list,
 * built on the same lifecycle owner and attached to the same view; only the say-hi trail, which
 * is kept on this device, is read here.
 */
public class RongIMConversationPresenter extends WrapMvpBasePresenter<RongIMConversationContract.RongIMView>
        implements RongIMConversationContract.IRongIM {

    /**
     * Final and set in the constructor, so every forwarding method below can call its target
     * without a null check; each list's requests go to exactly one of these five.
     */
    private final MyFriendsPresenter mMyFriendsPresenter;
    private final VisitorPresenter mVisitorPresenter;
    private final LikeMePresenter mLikeMePresenter;
    private final SystemMessagePresenter mSystemMessagePresenter;
    private final UnreadMessagePresenter mUnreadMessagePresenter;

    public RongIMConversationPresenter(LifecycleOwner provider) {
        super(provider);
        mMyFriendsPresenter = new MyFriendsPresenter(provider);
        mVisitorPresenter = new VisitorPresenter(provider);
        mLikeMePresenter = new LikeMePresenter(provider);
        mSystemMessagePresenter = new SystemMessagePresenter(provider);
        mUnreadMessagePresenter = new UnreadMessagePresenter(provider);
        // Every sub-presenter built above is passed here; a list presenter added as a new field
        // needs adding to this call too, or it is never registered with the base presenter.
        addRequestPresenter(mMyFriendsPresenter, mVisitorPresenter, mLikeMePresenter, mSystemMessagePresenter,
                mUnreadMessagePresenter);
    }

    @Override
    public void getSayHiList(boolean isRefresh, int page) {
        // Runs on the calling thread; isRefresh plays no part in the read and is only passed on to
        // the view.
        List<SayHiUserInfo> list = SayHiListManager.getSharedInstance().getSayHiList(page);
        // A null page from the manager becomes an empty list, so the view always receives a
        // non-null list.
        List<SayHiUserInfo> data = list == null ? new ArrayList<>() : list;
        // ifViewAttached skips the callback when no view is attached, so a page read while the
        // view is gone is dropped.
        ifViewAttached(view -> view.fillSayHiList(data, SayHiListManager.PAGE_NUM, isRefresh));
    }

    @Override
    public void queryMyFriends(int page, String talkID) {
        mMyFriendsPresenter.queryMyFriends(page, talkID);
    }

    @Override
    public void queryMyFriendsRequest(int page, String talkID) {
        mMyFriendsPresenter.queryMyFriendsRequest(page, talkID);
    }

    @Override
    public void processFriendRequest(String talkID, int state) {
        mMyFriendsPresenter.processFriendRequest(talkID, state);
    }

    @Override
    public void deleteFriend(String talkID, String friendTalkID) {
        mMyFriendsPresenter.deleteFriend(talkID, friendTalkID);
    }

    @Override
    public void getVisitorList(boolean refresh, int pageNumber) {
        mVisitorPresenter.getVisitorList(refresh, pageNumber);
    }

    @Override
    public void deleteVisitor(String recordID) {
        mVisitorPresenter.deleteVisitor(recordID);
    }

    @Override
    public void getLikeMeList(boolean isRefresh, int page) {
        mLikeMePresenter.getLikeMeList(isRefresh, page);
    }

    @Override
    public void matchUser(String otherTalkID, int status) {
        mLikeMePresenter.matchUser(otherTalkID, status);
    }

    /**
     * Both matchUser overloads forward to the overload of the same shape on mLikeMePresenter.
     */
    @Override
    public void matchUser(String otherUserTalkID) {
        mLikeMePresenter.matchUser(otherUserTalkID);
    }

    @Override
    public void deleteLikeRecord(String otherTalkID, Long searchID) {
        mLikeMePresenter.deleteLikeRecord(otherTalkID, searchID);
    }

    @Override
    public void queryMessage(int page) {
        mSystemMessagePresenter.queryMessage(page);
    }

    @Override
    public void readMessage(Long msgID) {
        mSystemMessagePresenter.readMessage(msgID);
    }

    @Override
    public void deleteMessage(Long id) {
        mSystemMessagePresenter.deleteMessage(id);
    }

    /**
     * The no-argument deleteMessage goes to the no-argument method on mSystemMessagePresenter,
     * distinct from the id-based one above.
     */
    @Override
    public void deleteMessage() {
        mSystemMessagePresenter.deleteMessage();
    }

    @Override
    public void queryUnreadMessage(int type) {
        mUnreadMessagePresenter.queryUnreadMessage(type);
    }

    @Override
    public void clearUnreadMessage(int type) {
        mUnreadMessagePresenter.clearUnreadMessage(type);
    }

    @Override
    public void queryCircleMsgNum() {
        mUnreadMessagePresenter.queryCircleMsgNum();
    }
}
