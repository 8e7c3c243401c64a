/*
 * Merges the chat-setting and friends contracts into one view interface and one presenter
 * interface, and adds chat-history clearing with its success and failure callbacks.
 */
package com.melnetro.zenvevel.ui.chat.option;

import com.melnetro.zenvevel.ui.chat.ChatSettingContract;
import com.melnetro.zenvevel.ui.friends.MyFriendsContract;

public interface ChatOptionContract {
    interface ChatOptionView extends ChatSettingContract.ChatSettingView, MyFriendsContract.MyFriendsView {
        void clearChatRecordSuccess();
        void clearChatRecordFail();
    }

    interface IChatOption extends ChatSettingContract.IChatSetting, MyFriendsContract.IMyFriends {
        void clearChatRecord(String talkId);
    }
}
