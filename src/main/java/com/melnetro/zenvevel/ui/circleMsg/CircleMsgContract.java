/*
 * Sets out the calls between the moment-message screen and its presenter: the view gets pages,
 * load failures and clear results, and the presenter loads pages, clears history and resets unread
 * counts by message type. Both sides extend the unread-message contract.
 */
package com.melnetro.zenvevel.ui.circleMsg;

import com.melnetro.zenvevel.data.CircleMessageInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.ui.unread.UnreadMessageContract;

import java.util.List;

public interface CircleMsgContract {
    interface CircleMsgView extends IBaseView, UnreadMessageContract.UnreadMessageView {

        void fillListSucceed(List<CircleMessageInfo> list, int nextPage, boolean isRefresh, int queryType);

        void fillListFailed(boolean isRefresh);

        //显示历史消息已清空
        void viewHistoryMsgCleaned(int type, boolean isSuccess);
    }

    interface ICircleMsgList extends UnreadMessageContract.IUnreadMessage {

        //加载消息数据
        void queryCircleMsgList(int type, boolean isFirst);

        //清除对应历史消息
        void clearHistoryMsg(int type);

        //清空对应未读消息数
        void clearUnreadMsgNum(int type);
    }

}
