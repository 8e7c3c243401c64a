/*
 * Declares the callbacks the system-message screen receives and the operations its presenter
 * offers: a paged query, mark as read, delete by id, and delete all, which is the no-argument
 * deleteMessage.
 */
package com.melnetro.zenvevel.ui.chat.system;

import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface SystemMessageContract {
    interface SystemMessageView extends IBaseView {
        void deleteAllSystemMessageSuccess();

        void readSystemMessageSuccess(Long messageID);

        void deleteSystemMessageSuccess(Long id);

        void fillSystemMessageData(List<SystemMessageInfo> datas, int pageSize);

        void fillSystemMessageDataError();
    }

    interface ISystemMessage {

        void queryMessage(int page);

        void readMessage(Long msgID);

        void deleteMessage(Long id);

        void deleteMessage();
    }
}
