/*
 * Defines the contract between the quick-chat presenter and its view: one request for quick-chat
 * users, and view callbacks for its error, its user list and an anchor match list.
 */
package com.melnetro.zenvevel.ui.chat.grapChat;

import com.melnetro.zenvevel.data.AnchorsMatch;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface GrapChatContract {

    interface IGrapChat{
        void queryFastChat(int countryId,int sex);
    }

    interface  GrapChatView extends IBaseView{
        void queryFastChaError(int code);

        void queryFastChatSuccess(List<IMUserInfo> list);

        void  anchorsMatchList(List<AnchorsMatch.AnchorsMatchData> anchorsMatchList);
    }
}
