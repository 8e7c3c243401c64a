/*
 * Declares the interfaces for the chat area's combined message lists. IRongIM merges the request
 * methods of five list contracts and adds a say-hi page query. RongIMView merges their view
 * callbacks and adds fill methods for the say-hi page, chat exposure, unread counts and the
 * conversation list, so one view object serves every list.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import com.melnetro.zenvevel.data.ChatExposureInfo;
import com.melnetro.zenvevel.data.InteractionMessageInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.ui.chat.rongim.like.LikeMeContract;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorContract;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageContract;
import com.melnetro.zenvevel.ui.friends.MyFriendsContract;
import com.melnetro.zenvevel.ui.unread.UnreadMessageContract;

import java.util.List;

/**
 * The message lists of the chat area (friend requests, say-hi trail, visitors, likes, system
 * notices) through one presenter: each list keeps its own contract, merged here.
 */
public interface RongIMConversationContract {

    interface IRongIM extends MyFriendsContract.IMyFriends, VisitorContract.IVisitor, LikeMeContract.ILikeMe,
            SystemMessageContract.ISystemMessage, UnreadMessageContract.IUnreadMessage {

        /**
         * The say-hi trail kept on this device, page 1 first.
         */
        void getSayHiList(boolean isRefresh, int page);
    }

    interface RongIMView extends MyFriendsContract.MyFriendsView, VisitorContract.VisitorView,
            LikeMeContract.LikeMeView, SystemMessageContract.SystemMessageView,
            UnreadMessageContract.UnreadMessageView {

        void loadError(boolean refresh);

        /**
         * RongIMConversationPresenter calls this with a list that is never null and
         * SayHiListManager.PAGE_NUM as pageSize; isRefresh is passed through unchanged from
         * getSayHiList.
         */
        void fillSayHiList(List<SayHiUserInfo> data, int pageSize, boolean isRefresh);

        void fillChatExposure(List<ChatExposureInfo> chatExposureInfos, int nextPage, boolean refresh);

        void fillChatExposureLastTime(int lastTime);

        /**
         * Takes one count per list, in the order friends, visitors, likes, system messages.
         */
        void fillUnreadCount(int friendNum, int visitorNum, int likeMeNum, int systemMessageNum);

        void fillUnreadMessagesCount(List<InteractionMessageInfo> infoList);

        void fillConversationList(boolean refresh, List<UIConversation> list);
    }
}
