package com.melnetro.zenvevel.ui.unread;

import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

/**
 * Unread counters kept by the server per message type, shared by the screens that show a red dot
 * or a number for them. Types: 2 system, 14 likes, 15 friends, 21 fans, 22 rewards, 23 comments,
 * 24 moment likes, 31 visitors.
 */
public interface UnreadMessageContract {

    interface UnreadMessageView extends IBaseView {

        /**
         * The unread count of one message type.
         */
        void fillUnreadMessage(int type, int count);

        /**
         * All counters at once.
         */
        void fillCircleMsgNum(CircleMsgNumInfo info);
    }

    interface IUnreadMessage {

        void queryUnreadMessage(int type);

        /**
         * Marks every message of the type read.
         */
        void clearUnreadMessage(int type);

        void queryCircleMsgNum();
    }
}
