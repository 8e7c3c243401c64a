/*
 * Declares the view callbacks and presenter queries for the fan and follow list, both built on the
 * unread-message contract. The init flag set to true asks for the first page and false for the
 * next. Results come back through fillListSucceed or fillListFailed with the same flag.
 */
package com.melnetro.zenvevel.ui.fans;

import com.melnetro.zenvevel.data.FansInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.ui.unread.UnreadMessageContract;

import java.util.List;

public interface FansListContract {

    interface FansListView extends IBaseView, UnreadMessageContract.UnreadMessageView{

        void fillListSucceed(List<FansInfo> list, boolean init, int type);

        void fillListFailed(boolean init);

    }

    interface IFansList extends UnreadMessageContract.IUnreadMessage {

        void queryFansList(boolean init);

        void queryFollowList(boolean init);

    }
}
