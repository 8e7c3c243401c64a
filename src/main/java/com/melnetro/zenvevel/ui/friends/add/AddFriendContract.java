/*
 * Pairs the add-friend action with the view callback that receives the added friend's ID after a
 * successful save.
 */
package com.melnetro.zenvevel.ui.friends.add;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface AddFriendContract {

    interface IFriend {

        void saveFriends(String talkId,String friendTalkId);
    }

    interface FriendView extends IBaseView {
        void saveSuccess(String talkId);
    }
}
